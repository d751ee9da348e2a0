// Stand-in for the host IDE: a deployer listener that does nothing until overridden.
package oracle.jdeveloper.deploy;

/** Told around each deployer of a run: willDeploy, then deployed and finished, or cancelled. */
public class DefaultDeployerListener
{
  /** Before the step; a veto stops the run. */
  public void willDeploy(DeployEvent event) throws VetoableDeployException
  {
  }

  public void deployed(DeployEvent event)
  {
  }

  public void finished(DeployEvent event)
  {
  }

  public void cancelled(DeployEvent event)
  {
  }
}
