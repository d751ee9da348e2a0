// Stand-in for the host IDE: a server instance of a WebLogic domain.
package oracle.rc.asadapter.weblogic.mgmt;

/** A server instance of a WebLogic domain: name, cluster and state. */
public class Server implements ManageableNode
{
  /** The run state of a server instance. */
  public static final class State
  {
    private final String _status;

    private State(String status)
    {
      _status = status;
    }

    /** "RUNNING", "SHUTDOWN" or another state name. */
    public String getStatus()
    {
      return _status;
    }
  }

  private final String _name;
  private final String _cluster;
  private final State _state;

  public Server(String name, String clusterName, String status)
  {
    _name = name;
    _cluster = clusterName;
    _state = new State(status);
  }

  public String getName()
  {
    return _name;
  }

  public String getClusterName()
  {
    return _cluster;
  }

  public State getState()
  {
    return _state;
  }

  @Override
  public String toString()
  {
    return _name;
  }
}
