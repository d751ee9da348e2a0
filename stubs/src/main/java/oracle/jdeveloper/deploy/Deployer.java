// Stand-in for the host IDE: one step of a deployment run.
package oracle.jdeveloper.deploy;

/** A step made by a {@link DeployerFactory} for a deployment sequence id. */
public interface Deployer
{
  /** Runs this step (host-side). */
  void deploy(int sequence, DeployShell shell) throws DeployException;
}
