/*
 * Registers metadata archive support when the IDE starts: the MAR ADRS extension, the deployment
 * module factory for MetadataProfile and the MAR migrator helper on the workspace migrator.
 * Nothing is registered unless the IDE is creating its UI. The module IO factory and deployer
 * listener steps have empty bodies, so they register nothing.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.WorkspaceMigrator;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.meta.MetadataException;
import oracle.jdeveloper.runner.adrs.AdrsExtension;
import oracle.jdevimpl.deploy.mar.AdrsExtensionMar;
import oracle.jdevimpl.deploy.mar.AdrsMarDeploymentModuleFactory;
import oracle.jdevimpl.deploy.mar.MarMigratorHelper;

/**
 * Addin registering the metadata archive (MAR) ADRS extension, deployment
 * module factory and migrator helper when the UI is created.
 */
public class OrappAddin implements Addin
{  
  public OrappAddin()
  {
  }
  
  public void initialize()
  {
    try
    {
      // Without a UI none of the registrations run.
      if (Ide.getIdeArgs().getCreateUI())
      {
        registerAdrsExtension();

        registerDeploymentModuleFactories();
        registerDeploymentModuleIOFactories();
        registerDeployerListeners();
        
        registerNodeMigrators();
      }
    }
    catch (Throwable t)
    {
      // Any Throwable, errors included, is printed and swallowed, so initialize never fails, but
      // the registrations after the failing step are skipped.
      t.printStackTrace();
    }
  }
  
  private static void registerAdrsExtension() {
    AdrsExtension.registerAdrsExtension(new AdrsExtensionMar());
  }

  private static void registerDeploymentModuleFactories()
  {
		try
		{
			// A MetadataException is caught here, so a failed factory registration still lets the
			// later steps in initialize run.
			DeploymentManager.registerDeploymentModuleFactory(
        MetadataProfile.class, new AdrsMarDeploymentModuleFactory());
		}
		catch (MetadataException e)
		{
      e.printStackTrace();
		}
  }

  private static void registerDeploymentModuleIOFactories()
  {
  }

  private static void registerDeployerListeners()
  {
  }

  /**
   * Registers the MAR migrator helper with the workspace migrator.
   */
  private static void registerNodeMigrators()
  {
    NodeMigrator workspaceMigrator =
      NodeMigrator.getNodeMigrator(WorkspaceMigrator.MIGRATOR_NAME);
    // From here on the MAR helper takes part in workspace migration.
    workspaceMigrator.addHelper(new MarMigratorHelper());
  }

}
