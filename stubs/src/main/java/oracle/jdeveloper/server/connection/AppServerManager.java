// Stand-in for the host IDE: the registry of application server connections (a settings file).
package oracle.jdeveloper.server.connection;

import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.rc.asadapter.connection.ConnectionException;

/**
 * The application server connections, read from a Java properties file: the system property
 * {@code ide.appservers}, else {@code <system folder>/appservers.properties}. Format:
 * <pre>
 * servers=wls1,jb1
 * server.&lt;name&gt;.platform=weblogic|websphere|jboss
 * server.&lt;name&gt;.folder=&lt;server folder&gt;   (default &lt;system folder&gt;/servers/&lt;name&gt;;
 *                                    a relative path is taken from the settings file's folder)
 * # WebLogic
 * server.&lt;name&gt;.instances=AdminServer,ms1
 * server.&lt;name&gt;.instance.&lt;inst&gt;.cluster=cluster1
 * server.&lt;name&gt;.instance.&lt;inst&gt;.status=RUNNING|SHUTDOWN
 * # WebSphere
 * server.&lt;name&gt;.servername=server1
 * server.&lt;name&gt;.node=node1
 * server.&lt;name&gt;.cell=cell1
 * </pre>
 * The file is read again by {@link #reload()} and whenever it (or the property) changes.
 * Servers with an unknown platform are left out.
 */
public class AppServerManager
{
  private static AppServerManager _instance;

  private File _file;
  private long _stamp;
  private Map<String, AppServer> _servers = new LinkedHashMap<String, AppServer>();
  private ConnectionException _error;

  private AppServerManager()
  {
  }

  public static synchronized AppServerManager getInstance()
  {
    if (_instance == null)
    {
      _instance = new AppServerManager();
      _instance.reload();
    }
    return _instance;
  }

  /** Reads the settings file again. */
  public synchronized void reload()
  {
    _file = settingsFile();
    _stamp = _file.lastModified() ^ (_file.length() << 20);
    _error = null;
    Map<String, AppServer> servers = new LinkedHashMap<String, AppServer>();
    try
    {
      Properties p = read(_file);
      for (String name : p.getProperty("servers", "").split(","))
      {
        name = name.trim();
        PlatformType type = PlatformType.fromName(p.getProperty("server." + name + ".platform"));
        if (name.isEmpty() || type == null)
          continue;
        String path = p.getProperty("server." + name + ".folder");
        File folder = path == null ? new File(new File(Ide.getSystemFolder(), "servers"), name)
                                   : new File(path.trim());
        if (path != null && !folder.isAbsolute())
          folder = new File(_file.getAbsoluteFile().getParentFile(), path.trim());
        servers.put(name, new AppServer(name, type, folder, p));
      }
    }
    catch (IOException e)
    {
      _error = new ConnectionException("Cannot read the server settings " + _file + ": "
                                       + e.getMessage(), e);
    }
    _servers = servers;
  }

  /** The server of that name, or null when none is registered. */
  public synchronized AppServer getAppServer(String name) throws ConnectionException
  {
    refresh();
    if (_error != null)
      throw _error;
    return _servers.get(name);
  }

  /** Every registered server, in the order of the {@code servers} setting. */
  public synchronized AppServer[] getAppServers()
  {
    refresh();
    return _servers.values().toArray(new AppServer[0]);
  }

  /**
   * Asks for a name and a platform and adds the server to the settings file. Null when cancelled
   * and when the host has no screen.
   */
  public AppServer runNewAppServerWizardDialog()
  {
    if (GraphicsEnvironment.isHeadless())
      return null;
    JTextField name = new JTextField(20);
    JComboBox<String> platform = new JComboBox<String>(new String[] { "weblogic", "websphere",
                                                                      "jboss" });
    JPanel panel = new JPanel(new GridLayout(0, 2, 6, 6));
    panel.add(new JLabel("Connection name:"));
    panel.add(name);
    panel.add(new JLabel("Platform:"));
    panel.add(platform);
    if (JOptionPane.showConfirmDialog(null, panel, "New Application Server Connection",
                                      JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE)
        != JOptionPane.OK_OPTION)
      return null;
    String n = name.getText().trim();
    if (!n.matches("[A-Za-z0-9_.-]+"))
      return null;
    synchronized (this)
    {
      try
      {
        File file = settingsFile();
        Properties p = read(file);
        List<String> names = new ArrayList<String>();
        for (String s : p.getProperty("servers", "").split(","))
          if (!s.trim().isEmpty())
            names.add(s.trim());
        if (!names.contains(n))
          names.add(n);
        p.setProperty("servers", String.join(",", names));
        p.setProperty("server." + n + ".platform", (String) platform.getSelectedItem());
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null)
          parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file))
        {
          p.store(out, "Application server connections");
        }
      }
      catch (IOException e)
      {
        JOptionPane.showMessageDialog(null, e.getMessage(), "New Application Server Connection",
                                      JOptionPane.ERROR_MESSAGE);
        return null;
      }
      reload();
      return _servers.get(n);
    }
  }

  private void refresh()
  {
    File file = settingsFile();
    if (!file.equals(_file) || (file.lastModified() ^ (file.length() << 20)) != _stamp)
      reload();
  }

  private static File settingsFile()
  {
    String path = System.getProperty("ide.appservers");
    return path != null ? new File(path) : new File(Ide.getSystemFolder(), "appservers.properties");
  }

  private static Properties read(File file) throws IOException
  {
    Properties p = new Properties();
    if (file.exists())
      try (InputStream in = new FileInputStream(file))
      {
        p.load(in);
      }
    return p;
  }
}
