// Stand-in for the host IDE: writes a deployment module as a jar file.
package oracle.jdevimpl.deploy.stripe;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeploymentModule;

public class JarModuleIO extends AbstractModuleIO
{
  protected ModuleArchive archive_;

  public void init(DeploymentModule module, URL target, PrintWriter log)
  {
    super.init(module, target, log);
    archive_ = new ModuleArchive(module, log);
  }

  public void commitImpl() throws IOException
  {
    new DeploymentModuleJarIO(this).write(archive_, getURL(), archive_.getPrintWriter());
  }

  /** Host-side: the module being written, with the log. */
  public static class ModuleArchive
  {
    private final DeploymentModule _module;
    private final PrintWriter _log;

    public ModuleArchive(DeploymentModule module, PrintWriter log)
    {
      _module = module;
      _log = log;
    }

    public DeploymentModule getModule()
    {
      return _module;
    }

    public PrintWriter getPrintWriter()
    {
      return _log;
    }
  }

  public static class DeploymentModuleJarIO
  {
    private final AbstractModuleIO _owner;

    public DeploymentModuleJarIO(AbstractModuleIO owner)
    {
      _owner = owner;
    }

    /** Writes the module's entries as a jar at the URL and logs it. */
    public void write(ModuleArchive archive, URL url, PrintWriter log) throws IOException
    {
      if (archive == null || url == null)
      {
        throw new IOException("Nothing to write: " + _owner.getClass().getName() + " has no module");
      }
      archive.getModule().write(url);
      if (log != null)
      {
        log.println("Wrote " + URLFileSystem.getPlatformPathName(url));
      }
    }
  }
}
