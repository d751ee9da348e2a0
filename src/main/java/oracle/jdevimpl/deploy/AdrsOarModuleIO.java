package oracle.jdevimpl.deploy;

import java.io.IOException;

import oracle.jdeveloper.deploy.DeploymentModuleIOFactory;
import oracle.jdevimpl.deploy.stripe.AbstractModuleIO;
import oracle.jdevimpl.deploy.stripe.JarModuleIO;

/**
 * DeploymentModuleIO implementation for ADRS OAR file.
 */
public class AdrsOarModuleIO extends JarModuleIO
{
  /**
   * String indicating this modules are to be read/written in the format
   * expected by Oracle ADRS.
   */
  public static final String MODULEIO_ADRS_OAR =
    "Persistence.ADRS_OAR";
    
  /**
   * Writes the module through the ADRS jar writer rather than the inherited one.
   */
  public void commitImpl() throws IOException
  {
    DeploymentModuleJarIO jarIO = new AdrsDeploymentModuleJarIO(this);
    jarIO.write(archive_, getURL(), archive_.getPrintWriter());
  }

  /**
   * Adds no behaviour of its own to DeploymentModuleJarIO.
   */
  public static class AdrsDeploymentModuleJarIO extends JarModuleIO.DeploymentModuleJarIO
  {
    public AdrsDeploymentModuleJarIO(AbstractModuleIO abstractModuleIO)
    {
      super(abstractModuleIO);
    }
  }
  
  public static class AdrsOarModuleIOFactory implements DeploymentModuleIOFactory
  {
    /**
     * Returns a new instance of <code>AdrsOarModuleIO</code> for the ADRS OAR
     * module IO id, otherwise <code>null</code>.
     */
    @Override
    public AdrsOarModuleIO create(String moduleIO)
    {
      // Putting the constant first means a null id returns null instead of throwing. Every other
      // id also returns null.
      if (MODULEIO_ADRS_OAR.equals(moduleIO))
      {
        return new AdrsOarModuleIO();
      }
      return null;
    }
  }
  
  
}
