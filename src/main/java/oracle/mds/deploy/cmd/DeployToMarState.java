/*
 * Holds the settings of the MAR-building command, and getCommandClass ties this state back to
 * DeployToMar.
 */
package oracle.mds.deploy.cmd;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.cmd.DeployToArchiveState;

public class DeployToMarState extends DeployToArchiveState
{
  public DeployToMarState()
  {
  }

  public DeployToMarState(HashStructure hash)
  {
    super(hash);
  }

  @Override
  protected Class<? extends DeployCommand> getCommandClass()
  {
    return DeployToMar.class;
  }

}
