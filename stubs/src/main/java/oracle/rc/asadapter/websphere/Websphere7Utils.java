// Stand-in for the host IDE: helpers for WebSphere connections.
package oracle.rc.asadapter.websphere;

import oracle.ide.net.URLPath;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.rc.asadapter.connection.AppServerConnection;
import oracle.rc.asadapter.websphere.connection.Websphere7Descriptor;

/** WebSphere helpers: the connection's target, from the settings, and its client class path. */
public class Websphere7Utils
{
  private Websphere7Utils()
  {
  }

  /** Server, node and cell from {@code server.<name>.servername}, {@code .node}, {@code .cell}. */
  public static Websphere7Descriptor getDescriptor(AppServerConnection connection)
  {
    AppServer server = connection.getAppServer();
    return new Websphere7Descriptor(server.getProperty("servername"), server.getProperty("node"),
                                    server.getProperty("cell"));
  }

  /** The stand-in server runs in-process, so no client jars are needed: an empty path. */
  public static URLPath getClientClassPath(Websphere7Descriptor descriptor)
  {
    return new URLPath();
  }
}
