// Stand-in for the host IDE: something deployed to a server platform.
package oracle.jdeveloper.deploy;

import oracle.jdeveloper.deploy.meta.Platform;

public interface PlatformDeployable
{
  Platform getPlatform();
}
