// Stand-in for the host IDE: an application server connection from the settings file.
package oracle.jdeveloper.server.connection;

import java.io.File;

import java.util.Properties;

import oracle.jdeveloper.deploy.meta.Platform;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.rc.asadapter.connection.AppServerConnection;

/** A named application server connection; see {@link AppServerManager} for its settings. */
public class AppServer
{
  private final String _name;
  private final Platform _platform;
  private final File _folder;
  private final Properties _settings;

  AppServer(String name, PlatformType type, File folder, Properties settings)
  {
    _name = name;
    _platform = new Platform(type);
    _folder = folder;
    _settings = settings;
  }

  public String getName()
  {
    return _name;
  }

  public Platform getPlatform()
  {
    return _platform;
  }

  /** The folder of the in-process server: its deployed applications and their sandboxes. */
  public File getFolder()
  {
    return _folder;
  }

  /** The setting {@code server.<name>.<key>}, or null. */
  public String getProperty(String key)
  {
    return _settings.getProperty("server." + _name + "." + key);
  }

  public AppServerConnection getConnection()
  {
    return new AppServerConnection(this);
  }

  /** Nothing to free for the in-process server; null is accepted. */
  public void releaseConnection(AppServerConnection connection)
  {
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof AppServer && ((AppServer) o)._name.equals(_name)
      && ((AppServer) o)._folder.equals(_folder);
  }

  @Override
  public int hashCode()
  {
    return _name.hashCode();
  }

  @Override
  public String toString()
  {
    return _name;
  }
}
