/*
 * Tests the OAR profile editor by entering and leaving its pages directly. An application "Shop"
 * with a Model project and two archives under lib/ is written and opened once for the class, and
 * the OAR design time is registered before any editor is built. On page 0, the general page, leave
 * stores trimmed values, throws TraversalException with a message for each invalid entry, and
 * leaves an unchanged profile clean. On page 1, the modules tree lists the workspace's profiles
 * and lib archives, warns through MessageDialog when more than one MAR is selected, and writes
 * check changes into the profile's dependencies.
 */
package oracle.jdevimpl.deploy.oar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.model.Dependable;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.TraversalException;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.deploy.OrappUtil;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.jar.ClientProfile;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.oar.OarProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.OarProfileDt;
import oracle.jdevimpl.deploy.TestApplication;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The OAR profile's dialog, driven page by page as the host's dialog does. */
public class OarEditorTest
{
  /**
   * Holds both the system folder and the application, so the workspace is shared by every test in
   * the class.
   */
  @ClassRule
  public static TemporaryFolder tmp = new TemporaryFolder();

  private static TestApplication app;
  private static Workspace ws;

  @BeforeClass
  public static void start() throws Exception
  {
    System.setProperty("ide.system.dir", tmp.newFolder("system").getPath());
    Ide.startup();
    // The two files at the application's lib/ folder appear in the modules tree as "extra.mar" and
    // "util.jar".
    app = new TestApplication(tmp.getRoot(), "Shop").project("Model")
      .write("lib/util.jar", "x").write("lib/extra.mar", "x");
    ws = Ide.openWorkspace(app.getFolder());
    Deployment.registerProfileDesignTime(OarProfile.class, new OarProfileDt());
  }

  /**
   * Adds matches to out, the component before its children, and returns that same list; callers
   * pass a new list each time.
   */
  private static <T> List<T> find(Component c, Class<T> type, List<T> out)
  {
    if (type.isInstance(c))
    {
      out.add(type.cast(c));
    }
    // Non-containers loop over an empty array, which ends the recursion.
    for (Component child : c instanceof Container ? ((Container)c).getComponents()
                                                  : new Component[0])
    {
      find(child, type, out);
    }
    return out;
  }

  private static void assertRefused(OarEditor editor, String message)
  {
    try
    {
      // fail throws an AssertionError, which the catch below does not catch, so a page that lets
      // the test leave fails the test.
      editor.leave();
      fail("left the page: " + message);
    }
    catch (TraversalException e)
    {
      assertEquals(message, e.getMessage());
    }
  }

  @Test
  public void generalPageShowsStoresAndChecks() throws Exception
  {
    OarProfile oar = (OarProfile)Deployment.createDeploymentProfile(new Context(ws, null), ws,
                                                                      "shop", OarProfile.class);
    oar.setDescription("Old text");
    oar.setDeployClientMaxHeapSize(128);
    // Clearing the dirty flag after setup means isDirty later reflects only what leave did.
    oar.markDirty(false);
    OarEditor editor = new OarEditor(oar, new Context(ws, null));
    Component page = editor.enter(editor.getPages().get(0));
    List<JTextField> fields = find(page, JTextField.class, new ArrayList<>());
    // The first text field is the file's URLTextField; removing it makes index 0 the application
    // name field.
    URLTextField file = (URLTextField)fields.remove(0);
    JTextField name = fields.get(0);
    JTextArea description = find(page, JTextArea.class, new ArrayList<>()).get(0);
    JComboBox<?> heap = find(page, JComboBox.class, new ArrayList<>()).get(0);
    // The default file is deploy/<profile name>.ear under the application folder.
    assertEquals(new File(app.getFolder(), "deploy/shop.ear").getPath(), file.getText());
    assertEquals("shop", name.getText());
    assertEquals("Old text", description.getText());
    assertEquals(128, heap.getSelectedItem());
    editor.leave();
    assertFalse("unchanged values leave the profile clean", oar.isDirty());

    // The fields found on the first entry are edited after re-entry, so the page keeps the same
    // components between entries.
    editor.enter(editor.getPages().get(0));
    file.setText("");
    // leave checks in this order: the file is empty, the file lacks the .ear extension, then the
    // name is blank. Each case is fixed before the next one is tried.
    assertRefused(editor, "The name of the OAR file must be specified.");
    File ear = new File(app.getFolder(), "out/store.ear");
    file.setText(ear.getPath().replace(".ear", ".jar"));
    assertRefused(editor, "The name of the OAR file must end with the '.ear' extension.");
    file.setText(ear.getPath());
    name.setText("  ");
    assertRefused(editor, "An application name must be specified.");
    // The surrounding spaces are trimmed, so the stored name is "store".
    name.setText(" store ");
    // An empty description is stored as null, not as "".
    description.setText("");
    heap.setSelectedItem(256);
    editor.leave();
    assertEquals(ear.toURI().toURL(), oar.getOarURL());
    assertEquals("store", oar.getEnterpriseAppName());
    assertNull(oar.getDescription());
    assertEquals(Integer.valueOf(256), oar.getDeployClientMaxHeapSize());
  }

  /** The modules page's check box nodes by label. */
  private static Map<String, JMutableTreeNode> nodes(CustomJTree tree)
  {
    // The enumeration is post-order, so children come before their parent. The LinkedHashMap keeps
    // that order, and only check box nodes are kept.
    Map<String, JMutableTreeNode> nodes = new LinkedHashMap<>();
    for (Object n : Collections.list(
           ((DefaultMutableTreeNode)tree.getModel().getRoot()).depthFirstEnumeration()))
    {
      JMutableTreeNode node = (JMutableTreeNode)n;
      if (node.getModel().hasCheckBox())
      {
        nodes.put(node.getModel().getText(), node);
      }
    }
    return nodes;
  }

  @Test
  public void modulesPageOffersModulesAndKeepsOneMar() throws Exception
  {
    DeploymentProfiles profiles = DeploymentProfiles.getInstance(ws);
    // One profile of each of six kinds is added; EarProfile is missing from the first listing and
    // appears only after EarProfile is registered through OrappUtil.
    for (Class<?> kind : new Class<?>[] { EjbProfile.class, WarProfile.class, ClientProfile.class,
                                          ConnectorProfile.class, ArchiveProfile.class,
                                          EarProfile.class })
    {
      // Each profile is named by its class's simple name, which is the label the tree shows.
      profiles.addProfile(Deployment.createDeploymentProfile(ws, kind.getSimpleName(), kind));
    }
    Profile marA = Deployment.createDeploymentProfile(ws, "MarA", MetadataProfile.class);
    Profile marB = Deployment.createDeploymentProfile(ws, "MarB", MetadataProfile.class);
    profiles.addProfile(marA);
    profiles.addProfile(marB);
    // The OAR profile starts with both MARs as dependencies, which triggers the warning on leave.
    OarProfile oar = new OarProfile();
    oar.addDependency(marA);
    oar.addDependency(marB);
    OarEditor editor = new OarEditor(oar, new Context(ws, null));
    CustomJTree tree =
      find(editor.enter(editor.getPages().get(1)), CustomJTree.class, new ArrayList<>()).get(0);
    assertEquals(List.of("EjbProfile", "WarProfile", "ClientProfile", "ConnectorProfile",
                         "ArchiveProfile", "MarA", "MarB", "extra.mar", "util.jar"),
                 new ArrayList<>(nodes(tree).keySet()));
    // Counting first makes get(shown) the message that this leave adds.
    int shown = MessageDialog.getShownMessages().size();
    editor.leave();
    assertEquals("Warning, you have selected multiple MAR archives for this OAR. This will most"
                 + " likely result in errors during deployment.",
                 MessageDialog.getShownMessages().get(shown));

    editor.enter(editor.getPages().get(1));
    // After MarA is toggled twice, MarB's box is clear and marA is the only dependency. The
    // dependencies are checked before leave, so the tree changes the profile at once.
    tree.toggleCheckBox(nodes(tree).get("MarA"));
    tree.toggleCheckBox(nodes(tree).get("MarA"));
    assertFalse(nodes(tree).get("MarB").getModel().getCheckBoxState().isTrue());
    Iterator<Dependable> deps = oar.getDependencies();
    assertSame(marA, deps.next().getSource());
    assertFalse(deps.hasNext());
    editor.leave();
    // Only the first leave added a message; with one MAR left, no warning follows.
    assertEquals(shown + 1, MessageDialog.getShownMessages().size());

    OrappUtil.registerClass(EarProfile.class);
    editor.enter(editor.getPages().get(1));
    // Entering the page again lists EAR profiles once their class is registered.
    assertTrue(nodes(tree).containsKey("EarProfile"));
  }
}
