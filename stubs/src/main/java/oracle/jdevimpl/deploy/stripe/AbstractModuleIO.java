// Stand-in for the host IDE: base of the writers of deployment modules.
package oracle.jdevimpl.deploy.stripe;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.DeploymentModuleIO;

public abstract class AbstractModuleIO implements DeploymentModuleIO
{
  private DeploymentModule _module;
  private URL _url;
  private PrintWriter _log;

  public void init(DeploymentModule module, URL target, PrintWriter log)
  {
    _module = module;
    _url = target;
    _log = log;
  }

  /** Writes the module given to init. */
  public void commit() throws IOException
  {
    commitImpl();
  }

  public abstract void commitImpl() throws IOException;

  protected DeploymentModule getModule()
  {
    return _module;
  }

  public URL getURL()
  {
    return _url;
  }

  protected PrintWriter getLog()
  {
    return _log;
  }
}
