/*
 * Drives the MAR export wizard end to end against application server folders that start writes to
 * disk before the host starts. start writes the server folders and a settings file, points system
 * properties at them, starts the host, and then opens an application whose metadata profile is the
 * selection in the shared ctx. Each test takes a fresh action from the deploy toolkit and steps
 * through its pages with walk, using find to work the widgets. It then checks the summary lines
 * and the command's fields, or deploys the command and reads the exported document back with mds.
 * The class-wide temporary folder keeps each test's exports on disk until the class ends, and each
 * test writes to a different mds folder.
 */
package oracle.mds.internal.deploy.dt.wizard;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractDeployWizardPanel;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractWizardStateProvider;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployActionsToolkit;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.tk.spi.AbstractToolkitProvider;
import oracle.jdeveloper.server.connection.AppServerManager;
import oracle.jdevimpl.deploy.TestApplication;
import oracle.mds.deploy.cmd.ExportToAppServer;
import oracle.mds.internal.deploy.dt.wizard.weblogic.MDSWeblogicOptionsPanel;
import oracle.mds.lcm.client.MDSLCMClientException;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Job 5: export a MAR profile to a deployed application, or one of its sandboxes, through the
 * deploy wizard, its summary and the deployer.
 */
public class ExportToAppServerTest
{
  /**
   * Class-level, so one folder holds the system folder, the server folders and the application for
   * every test, and it is removed only after the last test.
   */
  @ClassRule
  public static TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Path of the customization document under a project's public_html and under each server-side
   * mds folder; mds appends it to read an export back.
   */
  private static final String DOC = "mdssys/cust/site/site/Page.jspx.xml";
  /**
   * Parent of the server folders named in the settings file; mds resolves its paths against it.
   */
  private static File servers;
  /**
   * Holds the metadata profile as its only selection; action() and walk() both read element 0, so
   * start must set it before any test runs.
   */
  private static Context ctx;

  @BeforeClass
  public static void start() throws Exception
  {
    File root = tmp.getRoot();
    // Set before Ide.startup so the system folder resolves under the temporary root instead of
    // under java.io.tmpdir.
    System.setProperty("ide.system.dir", new File(root, "system").getPath());
    servers = new File(root, "servers");
    // The servers' folders (the helper's servers.jws there is unused).
    new TestApplication(root, "servers")
      .write("wls1/apps/HR/app.properties", "version=1.0")
      .write("wls1/apps/HR/sandboxes/sb1/sandbox.properties",
             "createdBy=alice\ncreatedOn=1700000000000\ndescription=First try")
      .write("wls1/apps/HR/sandboxes/sb2/sandbox.properties", "createdBy=bob\ndescription=Second")
      .write("wls1/apps/Sales/app.properties", "version=2.0")
      .write("jb1/apps/Portal/app.properties", "version=V3")
      .write("jb2/apps/", "");
    File settings = new File(root, "appservers.properties");
    // Three servers in this order: wls1 is WebLogic with two instances (AdminServer running, ms1
    // shut down in cluster1), and jb1 and jb2 are JBoss with no instances. The order fixes the
    // list indices the tests select, and the WebLogic platform is what adds the instance page.
    Files.writeString(settings.toPath(), String.join("\n",
      "servers=wls1,jb1,jb2",
      "server.wls1.platform=weblogic", "server.wls1.folder=servers/wls1",
      "server.wls1.instances=AdminServer,ms1",
      "server.wls1.instance.AdminServer.status=RUNNING",
      "server.wls1.instance.ms1.cluster=cluster1", "server.wls1.instance.ms1.status=SHUTDOWN",
      "server.jb1.platform=jboss", "server.jb1.folder=servers/jb1",
      "server.jb2.platform=jboss", "server.jb2.folder=servers/jb2"));
    // Names the settings file through a system property and is set ahead of Ide.startup, like
    // ide.system.dir.
    System.setProperty("ide.appservers", settings.getPath());
    // Throws IllegalStateException if the host has already started in this JVM, so it runs once
    // for the class.
    Ide.startup();

    // This project copy of DOC holds the content that every successful export must place on the
    // server.
    TestApplication app = new TestApplication(root, "App").project("View")
      .write("View/public_html/" + DOC, "<customization/>");
    Workspace ws = Ide.openWorkspace(app.getFolder());
    Profile profile = Deployment.createDeploymentProfile(new Context(ws, null), ws, "custs",
                                                         MetadataProfile.class);
    DeploymentProfiles.getInstance(ws).addProfile(profile);
    ctx = new Context(ws, null);
    // The profile is the only selected element, so the toolkit lookup and the wizard both work on
    // it.
    ctx.setSelection(new Element[] { profile });
  }

  /** The export action the host's deploy menu takes from the toolkit. */
  private static ExportToAppServerAction action()
  {
    DeployActionsToolkit tk =
      AbstractToolkitProvider.getToolkit(DeployActionsToolkit.class, ctx.getSelection()[0], ctx);
    // The cast throws ClassCastException if the toolkit returns another action type for the export
    // command name.
    return (ExportToAppServerAction)tk.getAction(ExportToAppServer.CMDNAME_EXPORT_TO_APPSERVER);
  }

  /** Walks the wizard; onPage sees each page once it has loaded; returns the summary lines. */
  private static List<String> walk(ExportToAppServerAction action, List<Object> pages,
                                   Consumer<AbstractDeployWizardPanel> onPage)
    throws TraversalException
  {
    // walkWizard calls the callback once each page has loaded and returns the summary tree. It
    // throws TraversalException when a page leaves Next off, with a message such as "Next is not
    // enabled on Deployed Application", which the tests catch.
    TreeNode summary = AbstractWizardStateProvider.walkWizard(action, ctx.getSelection()[0], ctx,
                                                              page -> {
      pages.add(page.getClass());
      onPage.accept(page);
    });
    // The root's text comes first as the heading, then each direct child's text in order;
    // grandchildren are not read.
    List<String> lines = new ArrayList<>(List.of(summary.toString()));
    for (Enumeration<? extends TreeNode> e = summary.children(); e.hasMoreElements(); )
      lines.add(e.nextElement().toString());
    return lines;
  }

  /**
   * Returns the index-th match in depth-first pre-order, the component itself first. For example,
   * index 1 of JRadioButton is the second radio button on the page. It throws
   * IndexOutOfBoundsException when fewer matches exist.
   */
  private static <T extends Component> T find(Component c, Class<T> type, int index)
  {
    List<T> found = new ArrayList<>();
    collect(c, type, found);
    return found.get(index);
  }

  private static <T> void collect(Component c, Class<T> type, List<T> found)
  {
    // A matching container is added before its children, which gives find its pre-order.
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof Container)
      for (Component k : ((Container)c).getComponents())
        collect(k, type, found);
  }

  private static List<String> rows(JTable table, int column)
  {
    List<String> rows = new ArrayList<>();
    for (int r = 0; r < table.getModel().getRowCount(); r++)
      rows.add(String.valueOf(table.getModel().getValueAt(r, column)));
    return rows;
  }

  private static String mds(String path)
    throws Exception
  {
    // For example, mds("wls1/apps/HR/mds") reads servers/wls1/apps/HR/mds/ followed by DOC; it
    // throws if the export did not write the file.
    return Files.readString(new File(servers, path + "/" + DOC).toPath());
  }

  @Test
  public void exportsTheMarIntoTheChosenApplication() throws Exception
  {
    ExportToAppServerAction action = action();
    List<Object> pages = new ArrayList<>();
    // With no interaction, the wizard keeps its defaults: the first server wls1, its first
    // instance AdminServer, the first application HR and no sandbox.
    List<String> summary = walk(action, pages, page -> { });

    // The WebLogic options page sits between the server page and the application page.
    assertEquals(List.of(MDSAppServerSelectionPanel.class, MDSWeblogicOptionsPanel.class,
                         MDSDeployedAppSelectionPanel.class, SandboxSelectionPanel.class), pages);
    assertEquals(List.of("Deployed Application", "Name: wls1", "Platform: WebLogic",
                         "Server Instance: AdminServer", "Deployed Application: HR"), summary);

    // Runs the command the wizard filled in; the log must report completion, the document count
    // with the application and instance, and the document path.
    String log = DeploymentManager.deploy(action.getDeployCommand()).getLogText();
    assertEquals("<customization/>", mds("wls1/apps/HR/mds"));
    assertTrue(log, log.contains("ExportMetadata result: Completed"));
    assertTrue(log, log.contains("Summary info: Imported 1 documents into application HR on "
                                 + "AdminServer"));
    assertTrue(log, log.contains("/" + DOC));
  }

  @Test
  public void exportsIntoAChosenSandboxOnceOneIsPicked() throws Exception
  {
    ExportToAppServerAction action = action();
    List<Object> pages = new ArrayList<>();
    List<String> apps = new ArrayList<>();
    List<List<String>> sandboxes = new ArrayList<>();
    // Sandbox mode without a sandbox keeps Next off.
    try
    {
      // Clicking the second radio button turns on sandbox mode but selects no row, so walk must
      // throw on the sandbox page.
      walk(action, pages, page -> {
        if (page instanceof SandboxSelectionPanel)
          find(page, JRadioButton.class, 1).doClick();
      });
      fail("Next was on without a sandbox");
    }
    catch (TraversalException e)
    {
      assertEquals("Next is not enabled on Sandbox Instance", e.getMessage());
    }

    // Second walk on the same action: it selects the first application and, on the sandbox page,
    // sandbox mode with row 1.
    List<String> summary = walk(action, pages, page -> {
      if (page instanceof MDSDeployedAppSelectionPanel)
      {
        JList<?> list = find(page, JList.class, 0);
        ListModel<?> model = list.getModel();
        for (int i = 0; i < model.getSize(); i++)
          apps.add(model.getElementAt(i).toString());
        list.setSelectedIndex(0);
      }
      else if (page instanceof SandboxSelectionPanel)
      {
        JTable table = find(page, JTable.class, 0);
        // The page's first label must be attached to the sandbox table.
        assertSame(table, find(page, JLabel.class, 0).getLabelFor());
        // Columns 0, 1 and 3 hold name, creator and description; column 2 is not checked.
        sandboxes.addAll(List.of(rows(table, 0), rows(table, 1), rows(table, 3)));
        find(page, JRadioButton.class, 1).doClick();
        // Row 1 is sb2, in the order of the sandbox folders.
        table.setRowSelectionInterval(1, 1);
      }
    });
    assertEquals(List.of("HR", "Sales"), apps);
    assertEquals(List.of(List.of("sb1", "sb2"), List.of("alice", "bob"),
                         List.of("First try", "Second")), sandboxes);
    // The sandbox line is the last line of the summary.
    assertEquals("Sandbox Name: sb2", summary.get(summary.size() - 1));

    ExportToAppServer cmd = action.getDeployCommand();
    // The version comes from HR's app.properties (version=1.0).
    assertEquals("1.0", cmd.getDeployedAppVersion());
    String log = DeploymentManager.deploy(cmd).getLogText();
    assertEquals("<customization/>", mds("wls1/apps/HR/sandboxes/sb2/mds"));
    assertTrue(log, log.contains("into sandbox sb2 of application HR"));
  }

  @Test
  public void loadedRowsReachEachPageOnTheEventThread() throws Exception
  {
    // Each loading page is entered once more with a listener on its model; the rows must arrive
    // on the event thread, and a table must be told of them.
    ExportToAppServerAction action = action();
    List<String> events = new ArrayList<>();
    // Each page that loads rows gets a listener on its model and is then entered again, so its
    // reload fires the listener; other pages return early.
    walk(action, new ArrayList<>(), page -> {
      String name = page.getClass().getSimpleName() + " ";
      if (page instanceof MDSDeployedAppSelectionPanel)
        find(page, JList.class, 0).getModel().addListDataListener(new ListDataListener()
        {
          public void intervalAdded(ListDataEvent e)
          {
            events.add(name + SwingUtilities.isEventDispatchThread());
          }
          public void intervalRemoved(ListDataEvent e) { }
          public void contentsChanged(ListDataEvent e) { }
        });
      else if (page instanceof SandboxSelectionPanel || page instanceof MDSWeblogicOptionsPanel)
        find(page, JTable.class, 0).getModel().addTableModelListener(
          e -> events.add(name + SwingUtilities.isEventDispatchThread()));
      else
        return;
      // The new traversal context holds the same command under both class names before onEntry.
      TraversableContext tc = new TraversableContext(new Namespace());
      tc.put(DeployCommand.class.getName(), action.getDeployCommand());
      tc.put(ExportToAppServer.class.getName(), action.getDeployCommand());
      page.onEntry(tc);
    });
    // The application page reports twice and each table page once, and every event must arrive on
    // the event dispatch thread.
    assertEquals(List.of("MDSWeblogicOptionsPanel true", "MDSDeployedAppSelectionPanel true",
                         "MDSDeployedAppSelectionPanel true", "SandboxSelectionPanel true"), events);
  }

  @Test
  public void serverPlatformDecidesTheInstancePageAndTheInstanceIsRecorded() throws Exception
  {
    // WebLogic: the instance page lists the instances with their status; ms1 is chosen.
    ExportToAppServerAction action = action();
    List<List<String>> instances = new ArrayList<>();
    List<String> summary = walk(action, new ArrayList<>(), page -> {
      if (page instanceof MDSWeblogicOptionsPanel)
      {
        JTable table = find(page, JTable.class, 0);
        instances.addAll(List.of(rows(table, 0), rows(table, 1), rows(table, 2)));
        // Row 1 is ms1; the command must then record it as the only target instance.
        table.setRowSelectionInterval(1, 1);
      }
    });
    // AdminServer has no cluster in the settings, hence "null" in column 1.
    assertEquals(List.of(List.of("AdminServer", "ms1"), List.of("null", "cluster1"),
                         List.of("RUNNING", "SHUTDOWN")), instances);
    assertArrayEquals(new String[] { "ms1" }, action.getDeployCommand().getDeployToInstances());
    assertTrue(summary.toString(), summary.contains("Server Instance: ms1"));

    // JBoss: from the server page straight to the application page, no instance line.
    action = action();
    List<Object> pages = new ArrayList<>();
    // Index 1 is jb1, following the settings order wls1, jb1, jb2.
    summary = walk(action, pages, page -> {
      if (page instanceof MDSAppServerSelectionPanel)
        find(page, JList.class, 0).setSelectedIndex(1);
    });
    // JBoss has no instance page, and the summary has no instance line.
    assertEquals(List.of(MDSAppServerSelectionPanel.class, MDSDeployedAppSelectionPanel.class,
                         SandboxSelectionPanel.class), pages);
    assertEquals(List.of("Deployed Application", "Name: jb1", "Platform: JBoss",
                         "Deployed Application: Portal"), summary);
    // V3 comes from Portal's app.properties.
    assertEquals("V3", action.getDeployCommand().getDeployedAppVersion());

    // A server without applications leaves Next off on the application page.
    try
    {
      // Index 2 is jb2, whose apps folder is empty, so the application page cannot enable Next.
      walk(action(), new ArrayList<>(), page -> {
        if (page instanceof MDSAppServerSelectionPanel)
          find(page, JList.class, 0).setSelectedIndex(2);
      });
      fail("Next was on without an application");
    }
    catch (TraversalException e)
    {
      assertEquals("Next is not enabled on Deployed Application", e.getMessage());
    }
  }

  @Test
  public void failedImportEndsInADeployExceptionWithTheCause() throws Exception
  {
    // The command is filled in directly without the wizard, naming an application that jb1 does
    // not have.
    ExportToAppServer cmd = action().getDeployCommand();
    cmd.setAppServer(AppServerManager.getInstance().getAppServer("jb1"));
    cmd.setDeployedApp("Gone");
    try
    {
      DeploymentManager.deploy(cmd);
      fail("imported into an application the server does not have");
    }
    catch (DeployException e)
    {
      // The deployer must keep the client failure as the cause of the DeployException.
      assertTrue(e.getCause() instanceof MDSLCMClientException);
      assertEquals("Application Gone is not deployed on this server", e.getCause().getMessage());
    }
    // A failed import must leave no application folder behind.
    assertFalse(new File(servers, "jb1/apps/Gone").exists());
  }

  @Test
  public void readyOnlyWithItsTargetAndSettingsSurviveTheirHashStructure() throws Exception
  {
    ExportToAppServer cmd = action().getDeployCommand();
    // A fresh command names no server or application, so deploy must refuse it.
    assertNotReady(cmd);
    cmd.setAppServer(AppServerManager.getInstance().getAppServer("wls1"));
    cmd.setDeployToInstances(new String[] { "ms1" });
    cmd.setDeployedApp("HR");
    cmd.setDeployedAppVersion("1.0");
    cmd.setDeployToSandbox(true);
    // Everything is set except the sandbox, and sandbox mode without a sandbox is still not ready.
    assertNotReady(cmd);
    cmd.setSandboxInstance("sb1");

    // A copy rebuilt from the hash structure must carry every setting, including the server looked
    // up again by name.
    ExportToAppServer copy = new ExportToAppServer(cmd.getHashStructure());
    assertEquals("wls1", copy.getAppServer().getName());
    assertEquals(List.of("ms1", "HR", "1.0", "true", "sb1"),
                 List.of(copy.getDeployToInstances()[0], copy.getDeployedApp(),
                         copy.getDeployedAppVersion(), String.valueOf(copy.isDeployToSandbox()),
                         copy.getSandboxInstance()));
    copy.setContext(ctx);
    // Deploying the copy into sb1 shows that the restored settings are enough to run the export.
    DeploymentManager.deploy(copy);
    assertEquals("<customization/>", mds("wls1/apps/HR/sandboxes/sb1/mds"));
  }

  /**
   * Passes only when deploy throws a DeployException whose message starts with "Not ready to
   * deploy"; a deploy that succeeds fails the test.
   */
  private static void assertNotReady(ExportToAppServer cmd)
  {
    try
    {
      DeploymentManager.deploy(cmd);
      fail("deployed while not ready");
    }
    catch (DeployException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Not ready to deploy"));
    }
  }
}
