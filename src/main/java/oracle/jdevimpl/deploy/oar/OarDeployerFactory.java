/*
 * Maps a deploy sequence id to the deployer for that step, forming a chain. The default sequence
 * returns a DynamicDeployer naming the application-assembler sequence. That sequence returns a
 * DynamicDeployer naming the OAR-assembler sequence. The OAR-assembler sequence returns the
 * OarAssembler that builds the archive, and any other id yields null.
 */
package oracle.jdevimpl.deploy.oar;

import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.Deployer;
import oracle.jdeveloper.deploy.DeployerFactory;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.JeeDeploymentConstants;
import oracle.jdeveloper.deploy.OracleDeploymentConstants;
import oracle.jdeveloper.deploy.common.DynamicDeployer;

/**
 * OarDeployerFactory
 */
public class OarDeployerFactory implements DeployerFactory {
  public OarDeployerFactory() {
    super();
  }

  public Deployer newDeployer(int deploySequence, DeployShell shell) {
  
    if (deploySequence == DeploymentConstants.DEFAULT_SEQUENCE) {
      // Return the deployer that is the first element in the chain for
      // this archive type.
      return new DynamicDeployer
       (JeeDeploymentConstants.APPLICATION_ASSEMBLER);
    }
    else if (deploySequence == JeeDeploymentConstants.APPLICATION_ASSEMBLER) {
      return new DynamicDeployer
                    (OracleDeploymentConstants.OAR_ASSEMBLER);
    }
    else if (deploySequence == OracleDeploymentConstants.OAR_ASSEMBLER) {
      return new OarAssembler(deploySequence, shell);
    }
        
    return null;
  }
}
