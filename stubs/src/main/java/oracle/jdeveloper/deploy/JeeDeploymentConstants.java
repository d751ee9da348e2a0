// Stand-in for the host IDE: sequence ids of the EAR deployers.
package oracle.jdeveloper.deploy;

public interface JeeDeploymentConstants
{
  int APPLICATION_ASSEMBLER =
    DeploymentManager.getDeploymentSequenceId("Deployment.APPLICATION_ASSEMBLER");
}
