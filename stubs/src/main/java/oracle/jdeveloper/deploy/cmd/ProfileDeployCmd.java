// Stand-in for the host IDE: a command deploying a profile to a platform.
package oracle.jdeveloper.deploy.cmd;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.meta.Platform;

public class ProfileDeployCmd extends DeployCommand
{
  private static final String PLATFORM_KEY = "Deployment.platform";

  private Platform _platform;

  public ProfileDeployCmd(int id, int kind, int sequence)
  {
    super(id, kind, sequence);
  }

  public ProfileDeployCmd(HashStructure hash)
  {
    super(hash);
  }

  public void setPlatform(Platform platform)
  {
    _platform = platform;
  }

  public String getProfileName()
  {
    return profileName();
  }

  public String getShortLabel()
  {
    return getProfileName();
  }

  /** Puts the command's platform, when set, in the shell's context. */
  protected void prepare(DeployShell shell)
  {
    super.prepare(shell);
    if (_platform != null)
    {
      shell.getContext().setProperty(PLATFORM_KEY, _platform);
    }
  }

  protected Class<? extends DeployCommandState> getStateClass()
  {
    return ProfileDeployCmdState.class;
  }

  protected ProfileDeployCmdState state()
  {
    return (ProfileDeployCmdState)stateImpl();
  }
}
