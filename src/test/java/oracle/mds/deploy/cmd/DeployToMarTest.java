/*
 * Runs Deploy to MAR the way the host does. Each test writes an application, opens it, creates and
 * registers a MAR profile, gets the deploy-actions toolkit for that profile selected in its
 * workspace, and runs the action's command through DeploymentManager. The archive is then read
 * with ZipFile to check its entries in order. The host starts once per class, and the provider
 * registered there maps each project's HTML root to "web" in the archive.
 */
package oracle.mds.deploy.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.OrappUtil;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployAction;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployActionsToolkit;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.tk.spi.AbstractToolkitProvider;
import oracle.jdevimpl.deploy.TestApplication;
import oracle.jdevimpl.deploy.res.MarArb;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Deploy to MAR as the host runs it: the toolkit the registered provider builds for a MAR
 * profile, its "Deploy to MAR" action, and the command run through the deployment manager.
 */
public class DeployToMarTest
{
  /** The command name the "Deploy to MAR" action is offered under. */
  private static final String DEPLOY_TO_FILE = "Deployment.deployToFile";

  /**
   * Holds the system folder and every test's application for the whole class.
   */
  @ClassRule
  public static TemporaryFolder tmp = new TemporaryFolder();

  @BeforeClass
  public static void startHost() throws IOException
  {
    System.setProperty("ide.system.dir", tmp.newFolder("system").getPath());
    Ide.startup();
    // A partner places each project's HTML root under web/ in the archive.
    OrappUtil.registerTargetInArchiveProvider(MetadataProfile.class, (url, prj) -> "web");
  }

  @Test
  public void deployToMarWritesTheProfilesFilesToItsArchive() throws Exception
  {
    // Model's customization sits under its public_html, and View's under the libcust folder named
    // by mds-lib-cust. View's index.html is not a customization, and the expected entries leave it
    // out.
    TestApplication app = new TestApplication(tmp.getRoot(), "shop")
      .project("Model")
      .project("View", "mds-lib-cust=libcust/")
      .write("Model/public_html/mdssys/cust/site/site/Page.jspx.xml", "<cust/>")
      .write("View/public_html/index.html", "<html/>")
      .write("View/libcust/mdssys/cust/user/anne/Lib.xml.xml", "<cust/>");
    MetadataProfile mar = newMar(app, "shopMar");

    // The action is looked up by command name, not by its label.
    DeployAction action = toolkitFor(mar).getAction(DEPLOY_TO_FILE);
    assertEquals("Deploy to MAR", action.getShortLabel());
    assertEquals(MarArb.getString(MarArb.DEPLOY_TO_MAR_ACTION_DESC), action.getDescription());
    assertEquals("shopMar to MAR file", action.getDeployCommand().getShortLabel());
    DeployShell shell = DeploymentManager.deploy(action.getDeployCommand());

    // With no file set, the archive is deploy/<profile name>.mar under the application folder.
    assertEquals(new File(app.getFolder(), "deploy/shopMar.mar"),
                 new File(URLFileSystem.getPlatformPathName(mar.getJarURL())));
    // The log is the failure message, so a missing line shows the whole log.
    assertTrue(shell.getLogText(), shell.getLogText().contains("Wrote MAR file to " + mar.getJarURL()));
    // The HTML-root customization is placed under "web/", while the library customization keeps
    // its own path at the archive root.
    assertEquals(List.of("web/mdssys/cust/site/site/Page.jspx.xml", "mdssys/cust/user/anne/Lib.xml.xml"),
                 entries(mar));
  }

  @Test
  public void onlyCustomizationsPassingTheRulesAndFileSelectorsGoIn() throws Exception
  {
    // The selector returns true for Secret.xml.xml, and that file must stay out of the archive.
    OrappUtil.registerFileSelector(MetadataProfile.class,
                                   (url, profile) -> url.getPath().endsWith("/Secret.xml.xml"));
    String cust = "Model/public_html/pages/mdssys/cust/site/site/";
    // Next to the one customization that goes in, the folder also holds .svn and CVS files, .keep
    // and .rvi files, and a selector-matched file, none of which go in. The plain page outside
    // mdssys stays out too.
    TestApplication app = new TestApplication(tmp.getRoot(), "rules")
      .project("Model")
      .write(cust + "Home.jspx.xml", "<cust/>")
      .write(cust + "Secret.xml.xml", "<cust/>")
      .write(cust + ".svn/entries", "x")
      .write(cust + "CVS/Root", "x")
      .write(cust + "Home.keep", "x")
      .write(cust + "Home.rvi", "x")
      .write("Model/public_html/pages/Home.jspx", "<page/>");
    MetadataProfile mar = newMar(app, "rulesMar");
    DeploymentManager.deploy(toolkitFor(mar).getAction(DEPLOY_TO_FILE).getDeployCommand());
    assertEquals(List.of("web/pages/mdssys/cust/site/site/Home.jspx.xml"), entries(mar));

    // A profile that selects no file gives an empty (zero-length) archive.
    MetadataProfile none = newMar(new TestApplication(tmp.getRoot(), "none")
                                    .project("Model").write("Model/public_html/a.html", ""), "noneMar");
    DeploymentManager.deploy(toolkitFor(none).getAction(DEPLOY_TO_FILE).getDeployCommand());
    // A profile that selects nothing still produces a file, and its length is 0.
    assertEquals(0, new File(URLFileSystem.getPlatformPathName(none.getJarURL())).length());
  }

  @Test
  public void exportIsOfferedBeforeDeployToMarUntilAnEarIncludesTheMar() throws Exception
  {
    MetadataProfile mar = newMar(new TestApplication(tmp.getRoot(), "ear").project("Model"), "earMar");
    EarProfile ear = new EarProfile();
    ear.setName("app");
    DeploymentProfiles.getInstance(mar.getDataContainer()).addProfile(ear);
    // While no EAR depends on the MAR, export is offered ahead of Deploy to MAR.
    assertEquals(List.of("Export to a Deployed Application", "Deploy to MAR"), labels(toolkitFor(mar)));

    // Once the EAR depends on the MAR, the export action is no longer offered.
    ear.addDependency(mar);
    assertEquals(List.of("Deploy to MAR"), labels(toolkitFor(mar)));
  }

  /** Opens the application and makes a MAR profile on it through the registered design time. */
  private static MetadataProfile newMar(TestApplication app, String name) throws Exception
  {
    Workspace ws = Ide.openWorkspace(app.getFolder());
    MetadataProfile mar = (MetadataProfile)Deployment.createDeploymentProfile(
      new Context(ws, null), ws, name, MetadataProfile.class);
    // Registering the profile with the workspace's profiles is what lets an EAR in the same
    // workspace depend on it.
    DeploymentProfiles.getInstance(ws).addProfile(mar);
    return mar;
  }

  /** The toolkit the registered providers build for the profile selected in its application. */
  private static DeployActionsToolkit toolkitFor(MetadataProfile mar)
  {
    // The data container is the workspace, and selecting the profile there gives the providers the
    // same context the host would.
    Context context = new Context((Workspace)mar.getDataContainer(), null);
    context.setSelection(new Element[] { mar });
    return AbstractToolkitProvider.getToolkit(DeployActionsToolkit.class, mar, context);
  }

  /** The labels of the toolkit's actions, in the order offered. */
  private static List<String> labels(DeployActionsToolkit tk)
  {
    List<String> labels = new ArrayList<>();
    // Labels follow the iteration order of the actions map.
    tk.getAllActions().values().forEach(a -> labels.add(a.getShortLabel()));
    return labels;
  }

  private static List<String> entries(MetadataProfile mar) throws IOException
  {
    List<String> names = new ArrayList<>();
    // Try-with-resources closes the archive, and entries are listed in the zip's own order.
    try (ZipFile zip = new ZipFile(URLFileSystem.getPlatformPathName(mar.getJarURL())))
    {
      Collections.list(zip.entries()).forEach(e -> names.add(e.getName()));
    }
    return names;
  }
}
