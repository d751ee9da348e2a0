/*
 * Finishes MAR setup once deployment support starts. startup runs four steps in order: it maps
 * MetadataProfile to its explorer, registers MetadataProfileDt as the profile's design time,
 * registers a MarDeployerFactory keyed by MetadataProfile and EarProfile, and makes ".mar" files
 * open as jar folders with binary content.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.ContentType;
import oracle.ide.model.Recognizer;
import oracle.jdeveloper.deploy.DeployAddin;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.meta.MetadataException;
import oracle.jdevimpl.deploy.explorer.OrappDeploymentExplorer;
import oracle.jdevimpl.deploy.mar.MarDeployerFactory;
import oracle.jdevimpl.jar.JarFolder;

/**
 * Deferred registration of metadata archive (MAR) support.
 */
public class OrappDeferredStartup implements DeployAddin
{
  public void startup()
  {
    registerExplorerSupport();
    registerProfiles();
    registerDeployerFactories();
    registerExtensions();
  }

  private static void registerExplorerSupport()
  {
    ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();
    // When no explorer manager exists, explorer support is skipped and the other steps still run.
    if (explorerMgr != null)
    {
      // Profile
      explorerMgr.register(MetadataProfile.class,
                           OrappDeploymentExplorer.class,
                           null);

    }
  }

  private static void registerProfiles()
  {

    Deployment.registerProfileDesignTime(
      MetadataProfile.class, new MetadataProfileDt());

  }

  private static void registerDeployerFactories()
  {
		try
		{
			// If this throws a MetadataException, the stack trace is printed and startup goes on
			// to register the file extension.
			DeploymentManager.registerDeployerFactory(
        MetadataProfile.class, EarProfile.class, new MarDeployerFactory());
		}
		catch (MetadataException e)
		{
        e.printStackTrace();
		}
  }

    private static void registerExtensions() {
        // A ".mar" file is opened as a JarFolder, and the next line marks its content as binary.
        Recognizer.mapExtensionToClass(".mar", JarFolder.class);
        Recognizer.mapExtensionToContentType(".mar", ContentType.BINARY);
    }

}
