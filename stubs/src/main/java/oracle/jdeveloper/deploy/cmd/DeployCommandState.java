// Stand-in for the host IDE: the saved settings of a deploy command.
package oracle.jdeveloper.deploy.cmd;

import oracle.javatools.data.HashStructure;

public class DeployCommandState
{
  protected HashStructure _hash;

  public DeployCommandState()
  {
    this(null);
  }

  public DeployCommandState(HashStructure hash)
  {
    _hash = hash != null ? hash : HashStructure.newInstance();
  }

  protected Class<? extends DeployCommand> getCommandClass()
  {
    return DeployCommand.class;
  }
}
