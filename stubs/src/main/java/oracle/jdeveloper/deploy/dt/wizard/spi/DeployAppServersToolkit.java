// Stand-in for the host IDE: lists the known application servers for a wizard page.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import javax.swing.JComponent;
import javax.swing.JList;

import oracle.jdeveloper.server.connection.AppServer;

public interface DeployAppServersToolkit
{
  /** A fresh list of the known servers. */
  JList createJList();

  /** Selects the server in the list (the component or the list inside it). */
  void setSelectedAppServer(JComponent list, AppServer server);

  /** The selected server, or null. */
  AppServer getSelectedAppServer(JComponent list);

  /** Reloads the known servers. */
  void refresh();
}
