// Stand-in for the host IDE: the saved settings of a deploy-to-archive command.
package oracle.jdeveloper.deploy.cmd;

import oracle.javatools.data.HashStructure;

public class DeployToArchiveState extends DeployCommandState
{
  public DeployToArchiveState()
  {
  }

  public DeployToArchiveState(HashStructure hash)
  {
    super(hash);
  }

  protected Class<? extends DeployCommand> getCommandClass()
  {
    return DeployToArchive.class;
  }
}
