// Stand-in for the host IDE: a link of a deployer chain naming the next sequence.
package oracle.jdeveloper.deploy.common;

import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.Deployer;

/** Tells the run to ask the same factory again with the next sequence; does nothing itself. */
public class DynamicDeployer implements Deployer
{
  private final int _next;

  public DynamicDeployer(int nextSequence)
  {
    _next = nextSequence;
  }

  /** Host-side. */
  public int getNextSequence()
  {
    return _next;
  }

  public void deploy(int sequence, DeployShell shell)
  {
  }
}
