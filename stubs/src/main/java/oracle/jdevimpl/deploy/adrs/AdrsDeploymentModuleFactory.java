// Stand-in for the host IDE: the integrated server's base module factory.
package oracle.jdevimpl.deploy.adrs;

import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.DeploymentModuleFactory;
import oracle.jdeveloper.deploy.common.ModuleContext;

public class AdrsDeploymentModuleFactory implements DeploymentModuleFactory
{
  /** A new empty archive for the context's shell; the archive deployer fills it. */
  public DeploymentModule create(Class<?> elementClass, ModuleContext context) throws DeployException
  {
    return new Archive();
  }
}
