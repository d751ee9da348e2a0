// Stand-in for the host IDE: writes a deployment module to its target.
package oracle.jdeveloper.deploy;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

/** Host-side: the archive deployer calls init, then commit. */
public interface DeploymentModuleIO
{
  void init(DeploymentModule module, URL target, PrintWriter log);

  void commit() throws IOException;
}
