// Stand-in for the host IDE: makes the module a profile is deployed as.
package oracle.jdeveloper.deploy;

import oracle.jdeveloper.deploy.common.ModuleContext;

public interface DeploymentModuleFactory
{
  /** The module for the element class, or null to leave it to the host. */
  DeploymentModule create(Class<?> elementClass, ModuleContext context) throws DeployException;
}
