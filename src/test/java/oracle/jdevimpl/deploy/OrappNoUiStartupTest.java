/*
 * Starts the host headless and checks that the addin registers no ADRS extension, no migrator
 * helper and no MAR module factory, while MarDeployerFactory is still the MAR deployer factory.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.Ide;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.WorkspaceMigrator;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.runner.adrs.AdrsExtension;
import oracle.jdevimpl.deploy.mar.MarDeployerFactory;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 1 without UI: the addin registers nothing; the deploy addin still starts.
 */
public class OrappNoUiStartupTest
{
  @Test
  public void headlessStartRegistersNothingFromTheAddin()
  {
    Ide.startup("-noui");

    assertFalse(Ide.getIdeArgs().getCreateUI());
    assertTrue(AdrsExtension.getAdrsExtensions().isEmpty());
    assertTrue(NodeMigrator.getNodeMigrator(WorkspaceMigrator.MIGRATOR_NAME).getHelpers().isEmpty());
    // Without UI, no MAR module factory is registered, even though the deployer factory is.
    assertNull(DeploymentManager.getDeploymentModuleFactory(MetadataProfile.class));
    assertTrue(DeploymentManager.getDeployerFactory(MetadataProfile.class)
               instanceof MarDeployerFactory);
  }
}
