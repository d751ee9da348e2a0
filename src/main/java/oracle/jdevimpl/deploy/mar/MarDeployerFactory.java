package oracle.jdevimpl.deploy.mar;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.Deployer;
import oracle.jdeveloper.deploy.DeployerFactory;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.common.DynamicDeployer;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.mds.internal.deploy.MDSDeploymentConstants;

/**
 * MarDeployerFactory
 */
public class MarDeployerFactory implements DeployerFactory {
  public MarDeployerFactory() {
    super();
  }

  public Deployer newDeployer(int deploySequence, DeployShell shell) {

    // The default sequence goes to the MAR export step, which writes the .mar. The export
    // sequence imports that .mar into a deployed application. Any other sequence gets null.
    if (deploySequence == DeploymentConstants.DEFAULT_SEQUENCE) {
      return new DynamicDeployer(MDSDeploymentConstants.MAR_EXPORT);
    }
    else if (deploySequence == MDSDeploymentConstants.MAR_EXPORT) {
      // Packing stays ArchiveDeployer's. Only the written-file log line is replaced, so that it
      // names a MAR.
      return new ArchiveDeployer(deploySequence, shell) {
        // The archive URL is passed as the message's single parameter.
        protected void logFileWritten(Logger logger, URL jarURL) {
          logger.log(Level.INFO, MarArb.getString(MarArb.MSG_WROTE_MAR_FILE), jarURL);
        }
      };
    }
    else if (deploySequence == MDSDeploymentConstants.EXPORT_MAR_SEQUENCE) {
      return new MarExportDeployer(deploySequence, shell);
    }

    return null;
  }
}
