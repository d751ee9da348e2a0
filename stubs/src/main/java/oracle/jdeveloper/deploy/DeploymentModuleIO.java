// Stand-in for the host IDE: writes a deployment module to its target.
package oracle.jdeveloper.deploy;

public interface DeploymentModuleIO
{
}
