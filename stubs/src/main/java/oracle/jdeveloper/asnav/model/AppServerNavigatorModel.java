// Stand-in for the host IDE: the model of the application server navigator.
package oracle.jdeveloper.asnav.model;

import javax.naming.NamingException;

import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdeveloper.server.connection.AppServerManager;
import oracle.rc.asadapter.connection.ConnectionException;
import oracle.rc.asadapter.context.RootManageableContext;

/** The navigator's model: the root contexts of the IDE's server connections. */
public class AppServerNavigatorModel
{
  /** The root contexts of the WebLogic connections, by connection name. */
  public static final class IdeAppServerRoots
  {
    private IdeAppServerRoots()
    {
    }

    /** The root context of the WebLogic connection of that name, or null when there is none. */
    public RootManageableContext getContextByName(String name) throws NamingException
    {
      try
      {
        AppServer server = AppServerManager.getInstance().getAppServer(name);
        if (server == null || !PlatformType.WEBLOGIC.equals(server.getPlatform().getType()))
          return null;
        return new RootManageableContext(server);
      }
      catch (ConnectionException e)
      {
        NamingException ne = new NamingException(e.getMessage());
        ne.setRootCause(e);
        throw ne;
      }
    }
  }

  private final IdeAppServerRoots _roots = new IdeAppServerRoots();

  public IdeAppServerRoots getIdeAppServerRoots()
  {
    return _roots;
  }
}
