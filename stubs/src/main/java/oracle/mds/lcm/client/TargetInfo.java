// Stand-in for the host IDE: the server (instance, or server/node/cell) a metadata transfer targets.
package oracle.mds.lcm.client;

/** Target of a transfer: a server instance, or a server with its node and cell. */
public class TargetInfo
{
  private final String _server;
  private final String _node;
  private final String _cell;

  public TargetInfo(String server)
  {
    this(server, null, null);
  }

  public TargetInfo(String server, String node, String cell)
  {
    _server = server;
    _node = node;
    _cell = cell;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder(String.valueOf(_server));
    if (_node != null)
      sb.append(", node ").append(_node);
    if (_cell != null)
      sb.append(", cell ").append(_cell);
    return sb.toString();
  }
}
