/*
 * Starts the host with UI and checks what the extension registered: its name and owner, the hook
 * lists and the MDS settings page. It also checks the addin's ADRS extension and migrator helper,
 * and the deployment-framework registrations for MetadataProfile. .mar files are expected to open
 * as binary jar folders. Opening an application whose properties name no MAR profile is expected
 * to clear that property through the migrator helper.
 */
package oracle.jdevimpl.deploy;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.ContentType;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Recognizer;
import oracle.ide.model.Workspace;
import oracle.ide.model.WorkspaceMigrator;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.runner.adrs.AdrsExtension;
import oracle.jdevimpl.adrs.DevelopmentRuntimePanelMds;
import oracle.jdevimpl.deploy.explorer.OrappDeploymentExplorer;
import oracle.jdevimpl.deploy.mar.AdrsExtensionMar;
import oracle.jdevimpl.deploy.mar.AdrsMarDeploymentModuleFactory;
import oracle.jdevimpl.deploy.mar.MarDeployerFactory;
import oracle.jdevimpl.deploy.mar.MarMigratorHelper;
import oracle.jdevimpl.deploy.mar.MarProfileRecognizer;
import oracle.jdevimpl.jar.JarFolder;
import oracle.mds.internal.deploy.dt.wizard.ExportToAppServerSummaryProvider;
import oracle.mds.internal.deploy.dt.wizard.ExportToAppServerWizardStateProvider;
import oracle.mds.internal.deploy.dt.wizard.MARDeployActionsToolkitProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the extension loads from its manifest into a host with UI.
 */
public class OrappStartupTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void startRegistersWhatTheManifestAndAddinsName() throws Exception
  {
    // The system directory must point into the temporary folder before startup reads it.
    System.setProperty("ide.system.dir", tmp.newFolder("system").getPath());
    Ide.startup();

    assertEquals("OAR/MAR/SAR Deployment Support Extension", Ide.getExtensionName());
    assertEquals("Oracle", Ide.getExtensionOwner());
    // Hooks are compared as a list, so their order matters too.
    assertEquals(List.of(MARDeployActionsToolkitProvider.class,
                         ExportToAppServerWizardStateProvider.class,
                         ExportToAppServerSummaryProvider.class),
                 classes(Ide.getHooks("toolkit-provider")));
    assertEquals(List.of(MarProfileRecognizer.class),
                 classes(Ide.getHooks("profile-recognizer")));
    Object page = Ide.getHooks("settings-page").get(0);
    assertTrue(page instanceof DevelopmentRuntimePanelMds);
    assertEquals("MDS", Ide.getHookLabel(page));

    // The addin registered its pieces at start.
    assertEquals(1, count(AdrsExtension.getAdrsExtensions(), AdrsExtensionMar.class));
    assertEquals(1, count(NodeMigrator.getNodeMigrator(WorkspaceMigrator.MIGRATOR_NAME).getHelpers(),
                          MarMigratorHelper.class));

    // The deploy addin registers the rest on the deployment framework's first use.
    assertTrue(Deployment.getProfileDesignTime(MetadataProfile.class) instanceof MetadataProfileDt);
    assertTrue(DeploymentManager.getDeployerFactory(MetadataProfile.class)
               instanceof MarDeployerFactory);
    assertTrue(DeploymentManager.getDeploymentModuleFactory(MetadataProfile.class)
               instanceof AdrsMarDeploymentModuleFactory);
    assertTrue(ExplorerManager.getExplorerManager().show(new MetadataProfile())
               instanceof OrappDeploymentExplorer);

    // .mar files open as jar folders.
    URL mar = new File(tmp.getRoot(), "x.mar").toURI().toURL();
    assertSame(JarFolder.class, NodeFactory.findOrCreate(mar).getClass());
    assertSame(ContentType.BINARY, Recognizer.getContentTypeForExtension(".mar"));

    // Opening an application runs the MAR migrator helper over it.
    TestApplication app =
      new TestApplication(tmp.getRoot(), "app", "adrs-mar-profile=No MAR Profile");
    Workspace ws = Ide.openWorkspace(app.getFolder());
    assertNull(ws.getProperties().getString("adrs-mar-profile"));
  }

  /**
   * The runtime class of each hook, in hook order.
   */
  static List<Class<?>> classes(List<Object> hooks)
  {
    List<Class<?>> result = new ArrayList<>();
    for (Object hook : hooks)
    {
      result.add(hook.getClass());
    }
    return result;
  }

  /**
   * Counts the items that are instances of cls, subclasses included.
   */
  static int count(List<?> items, Class<?> cls)
  {
    int n = 0;
    for (Object item : items)
    {
      n += cls.isInstance(item) ? 1 : 0;
    }
    return n;
  }
}
