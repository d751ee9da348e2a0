package oracle.jdeveloper.deploy;

/**
 * Interface defining constants for the Oracle deployment module's
 * deployment phase IDs.
 */
public interface OracleDeploymentConstants
{
  /**
   * The deployment phase ID for the module's OAR_ASSEMBLER
   * deployment phase.
   *
   * If a project has multiple active profiles, the order of invocation
   * of the OAR_ASSEMBLER phase is undefined.
   */
  int OAR_ASSEMBLER = DeploymentManager.getDeploymentSequenceId(
        "Deployment.OAR_ASSEMBLER");
}
