// Stand-in for the host IDE: a deploy action offered for a profile, holding its command.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import oracle.ide.Ide;
import oracle.jdeveloper.deploy.cmd.DeployCommand;

public class DeployAction
{
  private DeployCommand _cmd;

  public void setDeployCommand(DeployCommand cmd)
  {
    _cmd = cmd;
  }

  public DeployCommand getDeployCommand()
  {
    return _cmd;
  }

  /** The registered name of the command's id. */
  public String getDeployCommandName()
  {
    return _cmd == null ? null : Ide.findCmdName(_cmd.getId());
  }

  public String getShortLabel()
  {
    return _cmd == null ? getDeployCommandName() : _cmd.getShortLabel();
  }

  public String getDescription()
  {
    return getShortLabel();
  }
}
