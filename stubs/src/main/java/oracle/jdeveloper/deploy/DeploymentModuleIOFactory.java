// Stand-in for the host IDE: makes the writer named by a module's IO id.
package oracle.jdeveloper.deploy;

public interface DeploymentModuleIOFactory
{
  /** The writer for the id, or null when this factory does not know it. */
  DeploymentModuleIO create(String moduleIO);
}
