// Stand-in for the host IDE: the saved settings of a profile deploy command.
package oracle.jdeveloper.deploy.cmd;

import oracle.javatools.data.HashStructure;

public class ProfileDeployCmdState extends DeployCommandState
{
  public ProfileDeployCmdState()
  {
  }

  public ProfileDeployCmdState(HashStructure hash)
  {
    super(hash);
  }

  protected Class<? extends DeployCommand> getCommandClass()
  {
    return ProfileDeployCmd.class;
  }
}
