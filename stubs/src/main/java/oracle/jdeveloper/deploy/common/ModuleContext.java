// Stand-in for the host IDE: what a module factory is given.
package oracle.jdeveloper.deploy.common;

import oracle.jdeveloper.deploy.DeployShell;

public class ModuleContext
{
  private final DeployShell _shell;

  /** Host-side. */
  public ModuleContext(DeployShell shell)
  {
    _shell = shell;
  }

  public DeployShell getDeployShell()
  {
    return _shell;
  }
}
