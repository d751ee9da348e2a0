// Stand-in for the host IDE: makes the deployer for each sequence of a profile type.
package oracle.jdeveloper.deploy;

public interface DeployerFactory
{
  /** The deployer for the sequence, or null when this factory has none. */
  Deployer newDeployer(int sequence, DeployShell shell);
}
