// Stand-in for the host IDE: lists the known application servers, optionally of one platform.
package oracle.jdevimpl.deploy.dt.wizard;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListModel;

import oracle.jdeveloper.deploy.dt.wizard.spi.DeployAppServersToolkit;
import oracle.jdeveloper.deploy.meta.Platform;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdeveloper.server.connection.AppServerManager;

public class DefaultDeployAppServersToolkit implements DeployAppServersToolkit
{
  private final Platform _platform;
  private final List<AppServer> _servers = new ArrayList<>();

  /** A null platform lists every server. */
  public DefaultDeployAppServersToolkit(Platform platform)
  {
    _platform = platform;
    refresh();
  }

  public JList createJList()
  {
    DefaultListModel<AppServer> model = new DefaultListModel<>();
    _servers.forEach(model::addElement);
    JList<AppServer> list = new JList<>(model);
    list.setCellRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList l, Object v, int i, boolean s, boolean f)
      {
        AppServer a = (AppServer)v;
        String text = a == null ? "" : a.getName() + " (" + a.getPlatform() + ")";
        return super.getListCellRendererComponent(l, text, i, s, f);
      }
    });
    return list;
  }

  public void setSelectedAppServer(JComponent component, AppServer server)
  {
    JList list = findList(component);
    if (list == null)
    {
      return;
    }
    ListModel model = list.getModel();
    for (int i = 0; i < model.getSize(); i++)
    {
      AppServer a = (AppServer)model.getElementAt(i);
      if (a == server || (a != null && server != null && a.getName().equals(server.getName())))
      {
        list.setSelectedIndex(i);
        return;
      }
    }
    list.clearSelection();
  }

  public AppServer getSelectedAppServer(JComponent component)
  {
    JList list = findList(component);
    return list == null ? null : (AppServer)list.getSelectedValue();
  }

  public void refresh()
  {
    _servers.clear();
    AppServer[] all = AppServerManager.getInstance().getAppServers();
    for (AppServer a : all == null ? new AppServer[0] : all)
    {
      Platform p = a.getPlatform();
      if (_platform == null || (p != null && p.getType() == _platform.getType()))
      {
        _servers.add(a);
      }
    }
  }

  private static JList findList(Component c)
  {
    if (c instanceof JList)
    {
      return (JList)c;
    }
    if (c instanceof Container)
    {
      for (Component k : ((Container)c).getComponents())
      {
        JList l = findList(k);
        if (l != null)
        {
          return l;
        }
      }
    }
    return null;
  }
}
