// Stand-in for the host IDE: what deployer listeners are told about a step.
package oracle.jdeveloper.deploy;

public class DeployEvent
{
  private final DeployShell _shell;
  private final Deployer _deployer;
  private final int _sequence;

  public DeployEvent(DeployShell shell, Deployer deployer, int sequence)
  {
    _shell = shell;
    _deployer = deployer;
    _sequence = sequence;
  }

  public DeployShell getShell()
  {
    return _shell;
  }

  public Deployer getDeployer()
  {
    return _deployer;
  }

  public int getCurrentSequence()
  {
    return _sequence;
  }
}
