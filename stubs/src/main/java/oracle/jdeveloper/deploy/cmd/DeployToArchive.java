// Stand-in for the host IDE: the command that writes a profile's archive file.
package oracle.jdeveloper.deploy.cmd;

import oracle.javatools.data.HashStructure;

public class DeployToArchive extends DeployCommand
{
  public DeployToArchive(int id, int kind, int sequence)
  {
    super(id, kind, sequence);
  }

  public DeployToArchive(HashStructure hash)
  {
    super(hash);
  }

  public DeployCommandState getState()
  {
    return stateImpl();
  }

  protected Class<? extends DeployCommandState> getStateClass()
  {
    return DeployToArchiveState.class;
  }

  public String getShortLabel()
  {
    return getProfileName() + " to archive file";
  }

  public String getProfileName()
  {
    return profileName();
  }
}
