// Stand-in for the host IDE: the target of a WebSphere connection (server, node, cell).
package oracle.rc.asadapter.websphere.connection;

/** Where a WebSphere connection deploys: server name, node and cell. */
public class Websphere7Descriptor
{
  private final String _server;
  private final String _node;
  private final String _cell;

  public Websphere7Descriptor(String serverName, String node, String cell)
  {
    _server = serverName;
    _node = node;
    _cell = cell;
  }

  public String getServerName()
  {
    return _server;
  }

  public String getTargetNode()
  {
    return _node;
  }

  public String getTargetCell()
  {
    return _cell;
  }
}
