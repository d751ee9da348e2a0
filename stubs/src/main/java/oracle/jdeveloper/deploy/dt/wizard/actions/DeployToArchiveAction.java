// Stand-in for the host IDE: the action that deploys a profile to its archive file.
package oracle.jdeveloper.deploy.dt.wizard.actions;

import oracle.jdeveloper.deploy.dt.wizard.spi.DeployAction;

public class DeployToArchiveAction extends DeployAction
{
  public String getShortLabel()
  {
    return "Deploy to Archive";
  }

  public String getDescription()
  {
    return "Deploy the profile to its archive file";
  }
}
