// Stand-in for the host IDE: base of the writers of deployment modules.
package oracle.jdevimpl.deploy.stripe;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.DeploymentModuleIO;

public abstract class AbstractModuleIO implements DeploymentModuleIO
{
  private URL _url;

  public void init(DeploymentModule module, URL target, PrintWriter log)
  {
    _url = target;
  }

  /** Writes the module given to init. */
  public void commit() throws IOException
  {
    commitImpl();
  }

  public abstract void commitImpl() throws IOException;

  public URL getURL()
  {
    return _url;
  }
}
