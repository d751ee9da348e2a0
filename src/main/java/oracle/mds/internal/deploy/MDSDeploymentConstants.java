package oracle.mds.internal.deploy;

import oracle.jdeveloper.deploy.DeploymentManager;

/**
 * Sequence ids are looked up by name through DeploymentManager once, at class load.
 */
public class MDSDeploymentConstants
{
  /*
   * The command name for exporting a MAR file to an application server.
   */
  public static final String EXPORT_TO_APPSERVER = "Deployment.command.ExportToAppServer";
  /**
   * Same value as the command name DeployToMar registers.
   */
  public static final String DEPLOY_TO_MAR = "Deployment.deployToFile";
  
  /*
   * The sequence that defines the ordering of the export to app server
   * command relative to other deployment commands.
   */
  public static final int EXPORT_MAR_SEQUENCE = 
    DeploymentManager.getDeploymentSequenceId("Deployment.EXPORT_MAR_SEQUENCE");

  /*
   * The sequence that defines the ordering of the deploy to file command that
   * builds a MAR archive.
   */
  public static final int MAR_EXPORT = 
    DeploymentManager.getDeploymentSequenceId("Deployment.MAR_EXPORT");
}
