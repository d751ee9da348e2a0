/*
 * Defines the command that builds an MDS MAR archive, inheriting archive-building behavior from
 * DeployToArchive and keeping its settings in DeployToMarState. Its command id is looked up from
 * the IDE by name once, when the class loads. Its label is a resource string filled with the
 * profile name.
 */
package oracle.mds.deploy.cmd;

import oracle.ide.Ide;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.cmd.DeployCommandState;
import oracle.jdeveloper.deploy.cmd.DeployToArchive;
import oracle.jdevimpl.deploy.res.MarArb;

/**
 * Command to deploy an MDS MAR file.
 */
public class DeployToMar extends DeployToArchive
{
  public DeployToMar()
  {
    super(CMDID_DEPLOY_TO_MAR, 2, SEQ_DEPLOY_TO_MAR);
  }

  /**
   * Rebuilds the command from stored state data instead of the default id and sequence.
   */
  public DeployToMar(HashStructure hash)
  {
    super(hash);
  }

  @Override
  public DeployToMarState getState()
  {
    return (DeployToMarState)super.getState();
  }

  @Override
  protected Class<? extends DeployCommandState> getStateClass()
  {
    return DeployToMarState.class;
  }
  
  @Override
  public String getShortLabel()
  {
    return String.format(MarArb.getString(MarArb.DEPLOY_TO_MAR_CMD_SHORT_LABEL), getProfileName());
  }

  private static final int SEQ_DEPLOY_TO_MAR = 
    DeploymentConstants.DEFAULT_SEQUENCE;

  private static final String CMDNAME_DEPLOY_TO_MAR = 
    "Deployment.deployToFile";

  /**
   * Uses the same command name as MDSDeploymentConstants.DEPLOY_TO_MAR.
   */
  private static final int CMDID_DEPLOY_TO_MAR =
    Ide.findOrCreateCmdID(CMDNAME_DEPLOY_TO_MAR);
}
