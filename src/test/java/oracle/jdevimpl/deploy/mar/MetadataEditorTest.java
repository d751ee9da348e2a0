/*
 * Drives the MAR profile dialog without a screen and checks what its pages store in the profile.
 * Each test writes an application whose View project has web/ as its HTML root, opens it as a
 * workspace, creates a "meta" MAR profile and opens a MetadataEditor on it. Pages are reached
 * through enter, which always leaves the current page first; the test then ends with ok or cancel
 * and reads the profile back. The component helpers pick fields, check boxes and buttons by type
 * and position or by text, and the tree helpers find file-tree nodes by their labels.
 */
package oracle.jdevimpl.deploy.mar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.Navigable;
import oracle.ide.util.TriStateBoolean;
import oracle.jdeveloper.deploy.OrappUtil;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdevimpl.deploy.TestApplication;
import oracle.jdevimpl.xml.NDRPanel;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The MAR profile dialog, driven headless through the pages MetadataEditor joins: entered and
 * left in order, then OK.
 */
public class MetadataEditorTest
{
  /**
   * Holds the host's system folder for the whole class; startHost points ide.system.dir at it
   * before the host starts.
   */
  @ClassRule
  public static TemporaryFolder system = new TemporaryFolder();

  /**
   * A new folder for each test, so every test writes and opens its own "app" application.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * A customization file name placed deep under mdssys/cust by the customization test and looked
   * up there in the tree.
   */
  private static final String CUST = "a.jspx.xml";

  /**
   * These three are set by openProfile and reopen and read by the helpers, so every test calls
   * openProfile before anything else.
   */
  private Workspace _ws;
  private MetadataProfile _profile;
  private MetadataEditor _editor;

  @BeforeClass
  public static void startHost() throws Exception
  {
    System.setProperty("ide.system.dir", system.getRoot().getPath());
    Ide.startup();
    // The target a partner gives a project's HTML root in the archive.
    OrappUtil.registerTargetInArchiveProvider(MetadataProfile.class,
      (url, project) -> "html/" + project.getShortLabel().replace(".jpr", "") + "/");
  }

  /** An application with project View (HTML root web/) and a MAR profile "meta" for it. */
  private File openProfile(String... files) throws Exception
  {
    // The html-root property makes web/ View's HTML root, which is why the files below are written
    // under View/web/.
    TestApplication app =
      new TestApplication(tmp.getRoot(), "app").project("View", "html-root=web/");
    for (String f : files)
    {
      // Each file holds its own relative path as text; for example "pages/a.jspx" becomes
      // View/web/pages/a.jspx.
      app.write("View/web/" + f, f);
    }
    _ws = Ide.openWorkspace(app.getFolder());
    _profile = (MetadataProfile) Deployment.createDeploymentProfile(new Context(_ws, null), _ws,
                                                                    "meta", MetadataProfile.class);
    // Builds the first editor on the new profile.
    reopen();
    return app.getFolder();
  }

  /** A new dialog on the profile (its namespace scattered). */
  private void reopen()
  {
    // Each call replaces _editor, so calling it after ok gives a dialog that reads the profile as
    // ok left it.
    _editor = new MetadataEditor(_profile, new Context(_ws, null));
    _editor.scatter();
  }

  /** Leaves the current page, then enters the nth page with that label; returns its panel. */
  private Component enter(String label, int nth) throws Exception
  {
    // Leaving comes first, so every enter call also closes the page the test was on before the
    // next page is shown.
    _editor.leave();
    for (Navigable page : _editor.getPages())
    {
      // nth is decremented only on a label match, so nth 0 gives the first page with that label
      // and nth 2 the third. This matters because labels repeat: each file group adds its own
      // "Files" page.
      if (page.getLabel().equals(label) && nth-- == 0)
      {
        return _editor.enter(page);
      }
    }
    // The message lists the pages, so a failing test shows what the navigator held.
    throw new AssertionError("no page " + label + " in " + _editor.getPages());
  }

  /** The components of that type in c and below, in layout order. */
  private static <T> List<T> all(Component c, Class<T> type)
  {
    List<T> out = new ArrayList<>();
    // The component comes before its children, so index 0 is always the outermost match and later
    // indexes follow layout order.
    if (type.isInstance(c))
    {
      out.add(type.cast(c));
    }
    if (c instanceof Container)
    {
      for (Component child : ((Container) c).getComponents())
      {
        out.addAll(all(child, type));
      }
    }
    return out;
  }

  private static <T> T find(Component c, Class<T> type, int nth)
  {
    // Throws IndexOutOfBoundsException when fewer than nth + 1 components of that type exist.
    return all(c, type).get(nth);
  }

  private static AbstractButton button(Component c, String text)
  {
    // Matches the exact text and takes the first such button; orElseThrow fails the test with
    // NoSuchElementException when no button matches.
    return all(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst()
      .orElseThrow();
  }

  /** The tree node at the labels below the merged contributors' root. */
  private static JMutableTreeNode node(CustomJTree tree, String... labels)
  {
    // The walk starts at the root's first child, so the labels are relative to that node, and with
    // no labels the node itself is returned (state(tree) reads its check box).
    JMutableTreeNode n = (JMutableTreeNode) ((TreeNode) tree.getModel().getRoot()).getChildAt(0);
    for (String label : labels)
    {
      JMutableTreeNode next = null;
      // There is no break, so if two children share a label, the last one is used.
      for (int i = 0; i < n.getChildCount(); i++)
      {
        JMutableTreeNode child = (JMutableTreeNode) n.getChildAt(i);
        if (child.getModel().getText().equals(label))
        {
          next = child;
        }
      }
      // Fails with the missing label and the node that was searched.
      assertNotNull(label + " under " + n.getModel().getText(), next);
      n = next;
    }
    return n;
  }

  private static TriStateBoolean state(CustomJTree tree, String... labels)
  {
    return node(tree, labels).getModel().getCheckBoxState();
  }

  @Test
  public void editsOptionsGroupsAndContentsThenOkWritesTheProfile() throws Exception
  {
    File app = openProfile("index.html", "pages/a.jspx", "pages/sub/b.jspx", "images/logo.png");
    // With a new profile, the options page opens with the check box already selected; one click
    // turns compression off.
    Component options = enter("MAR Options", 0);
    File mar = new File(app, "out/view.mar");
    find(options, URLTextField.class, 0).setText(mar.getPath());
    JCheckBox compressed = find(options, JCheckBox.class, 0);
    assertTrue(compressed.isSelected());
    compressed.doClick();

    // createNew takes a callback that fills in the creation dialog and returns true to accept it.
    NDRPanel groups = (NDRPanel) enter("Metadata File Groups", 0);
    PackagingFileGroup added = (PackagingFileGroup) groups.createNew(create ->
    {
      JComboBox<?> types = find(create, JComboBox.class, 0);
      // The type combo offers the user metadata group first and the View project's HTML root
      // second; index 1 picks the project group.
      assertEquals(Arrays.asList("User Metadata Group", "HTML Root Dir for View"),
                   Arrays.asList(types.getItemAt(0), types.getItemAt(1)));
      types.setSelectedIndex(1);
      return true;
    });
    // The new group's entry and its Files tab are in the navigator at once; that same entry
    // stays, once, after the page is left.
    List<String> navigator = Arrays.asList("MAR Options", "Metadata File Groups", "User Metadata",
      "Files", "HTML Root Dir for View", "Files", "HTML Root Dir for View", "Files");
    assertEquals(navigator, labels());
    // The list reads MAR Options, Metadata File Groups, User Metadata, Files, then two HTML root
    // groups, each followed by Files. Index 6 is the added group, kept to check that leaving the
    // groups page keeps the same Navigable.
    Navigable created = _editor.getPages().get(6);
    // Group 0 is the User Metadata group the profile starts with. Its rules are non-empty now, and
    // the test checks after ok that they are empty, after its two pages were only entered and
    // left.
    PackagingFileGroup user = (PackagingFileGroup) _profile.getFileGroups().getGroups()[0];
    assertFalse(user.getFilters().getRules().isEmpty());
    enter("User Metadata", 0);
    assertEquals(navigator, labels());
    assertSame(created, _editor.getPages().get(6));
    enter("Files", 0);

    // The new project group: renamed; its target and contributor are shown read-only.
    Component group = enter("HTML Root Dir for View", 1);
    // On the group page the first text field is the name, the second the target and the third the
    // contributor.
    find(group, JTextField.class, 0).setText("View pages");
    JTextField target = find(group, JTextField.class, 1);
    JTextField contributor = find(group, JTextField.class, 2);
    // The target comes from the provider registered in startHost: "html/" + "View.jpr" without
    // ".jpr" + "/" gives "html/View/".
    assertEquals("html/View/", target.getText());
    assertTrue(contributor.getText().endsWith("/app/View/web/"));
    assertFalse(target.isEnabled() || contributor.isEnabled());

    // The third Files page belongs to the added group (navigator index 7).
    CustomJTree tree = find(enter("Files", 2), CustomJTree.class, 0);
    tree.toggleCheckBox(node(tree, "pages"));
    assertFalse(node(tree, "pages", "sub").getModel().isCheckBoxEnabled());
    // Two toggles return images to its earlier check state, yet the rules after ok hold
    // "-images/", so the second toggle records an explicit exclude.
    tree.toggleCheckBox(node(tree, "images"));
    tree.toggleCheckBox(node(tree, "images"));
    assertTrue(_editor.ok());

    assertEquals(mar.toURI().toURL(), _profile.getJarURL());
    assertFalse(_profile.getArchiveOptions().isCompressed());
    FileGroup[] result = _profile.getFileGroups().getGroups();
    // The renamed group is listed after the two groups the profile already had, and the array's
    // text shows group names.
    assertEquals("[User Metadata, HTML Root Dir for View, View pages]", Arrays.toString(result));
    assertTrue(user.getFilters().getRules().isEmpty());
    assertSame(added, result[2]);
    assertEquals("html/View/", added.getTargetWithinJar());
    assertEquals(contributor.getText(), added.getContributors()[0].getLocation().getPath());
    // Rules keep the order in which the folders were toggled.
    assertEquals(Arrays.asList("+pages/", "-images/"), added.getFilters().getRules());
  }

  @Test
  public void checkedFolderIncludesItsFilesAndALaterExcludeBelowItWins() throws Exception
  {
    openProfile("pages/a.jspx", "pages/sub/b.jspx");
    // Files nth 1 is the View group's file page; nth 0 belongs to User Metadata.
    CustomJTree tree = find(enter("Files", 1), CustomJTree.class, 0);
    assertEquals(TriStateBoolean.FALSE, state(tree, "pages", "a.jspx"));
    tree.toggleCheckBox(node(tree, "pages"));
    assertEquals(TriStateBoolean.TRUE, state(tree, "pages", "sub", "b.jspx"));
    // Leaving and re-entering uses the same tree object, so the checks after it show that the
    // toggles survive a round trip through the page.
    enter("HTML Root Dir for View", 0);
    enter("Files", 1);
    assertEquals(TriStateBoolean.TRUE, state(tree, "pages", "a.jspx"));
    assertEquals(TriStateBoolean.TRUE, state(tree, "pages", "sub", "b.jspx"));
    assertTrue(_editor.ok());

    // A new dialog on the saved profile, so the checked state of pages is read back from what ok
    // stored.
    reopen();
    tree = find(enter("Files", 1), CustomJTree.class, 0);
    assertEquals(TriStateBoolean.TRUE, state(tree, "pages"));
    tree.toggleCheckBox(node(tree, "pages", "sub"));
    assertEquals(TriStateBoolean.FALSE, state(tree, "pages", "sub", "b.jspx"));
    // The node with no labels is mixed once any folder below it is unchecked.
    assertEquals(TriStateBoolean.MIXED, state(tree));
    enter("HTML Root Dir for View", 0);
    enter("Files", 1);
    assertEquals(TriStateBoolean.TRUE, state(tree, "pages", "a.jspx"));
    assertEquals(TriStateBoolean.FALSE, state(tree, "pages", "sub", "b.jspx"));
    assertEquals(TriStateBoolean.MIXED, state(tree, "pages"));
    assertTrue(_editor.ok());
    List<String> rules = ((PackagingFileGroup) _profile.getFileGroups().getGroups()[1])
      .getFilters().getRules();
    // For pages/sub/b.jspx, both "+pages/" and "-pages/sub/" match. The exclude comes later, so
    // the file stays out while pages/a.jspx stays in.
    assertEquals(Arrays.asList("+pages/", "-pages/sub/"),
                 rules.subList(rules.size() - 2, rules.size()));
  }

  @Test
  public void selectAndDeselectAllCustomizationsSetEveryCustomizationFolder() throws Exception
  {
    // Customizations sit under two different folders, pages and other, so the buttons must reach
    // every mdssys/cust folder and not only one.
    openProfile("pages/a.jspx", "pages/mdssys/cust/site/s1/" + CUST,
                "other/mdssys/cust/user/u1/b.xml");
    Component page = enter("Files", 1);
    CustomJTree tree = find(page, CustomJTree.class, 0);
    PackagingFileGroup group = (PackagingFileGroup) _profile.getFileGroups().getGroups()[1];
    List<String> before = group.getFilters().getRules();
    // A new project group already carries the rule that includes every customization folder.
    assertTrue(before.contains("+**/mdssys/cust/**"));
    // Toggling mdssys and then the top node is checked below to leave the rule list equal to the
    // starting one.
    tree.toggleCheckBox(node(tree, "pages", "mdssys"));
    tree.toggleCheckBox(node(tree));
    assertEquals(before, group.getFilters().getRules());

    // The button adds its rule at the end, where it overrides the earlier include for every
    // mdssys/cust path.
    button(page, "Deselect All Customizations").doClick();
    assertEquals("-**/mdssys/cust/**", last(group.getFilters().getRules()));
    assertEquals(TriStateBoolean.FALSE, state(tree, "pages", "mdssys", "cust"));
    assertEquals(TriStateBoolean.FALSE, state(tree, "other", "mdssys", "cust", "user"));
    assertEquals(TriStateBoolean.FALSE, state(tree, "pages", "mdssys", "cust", "site", "s1", CUST));
    // other holds nothing but customizations, so excluding them unchecks the whole folder.
    assertEquals(TriStateBoolean.FALSE, state(tree, "other"));
    // After the button runs, only the top row is visible.
    assertEquals(1, tree.getRowCount());

    button(page, "Expand All Nodes").doClick();
    // The breadth-first count covers the top node and every node below it, so expanding all makes
    // each node a row.
    assertEquals(Collections.list(node(tree).breadthFirstEnumeration()).size(), tree.getRowCount());
    button(page, "Collapse All Nodes").doClick();
    assertEquals(1, tree.getRowCount());

    button(page, "Select All Customizations").doClick();
    assertEquals("+**/mdssys/cust/**", last(group.getFilters().getRules()));
    assertEquals(TriStateBoolean.TRUE, state(tree, "other", "mdssys", "cust", "user", "u1"));
    assertEquals(TriStateBoolean.TRUE, state(tree, "pages", "mdssys", "cust", "site", "s1", CUST));
    // pages stays mixed because a.jspx is not a customization and remains unchecked.
    assertEquals(TriStateBoolean.MIXED, state(tree, "pages"));
    // user is cust's only child under other, so unchecking it also unchecks cust.
    tree.toggleCheckBox(node(tree, "other", "mdssys", "cust", "user"));
    assertEquals(TriStateBoolean.FALSE, state(tree, "other", "mdssys", "cust", "user", "u1"));
    assertEquals(TriStateBoolean.FALSE, state(tree, "other", "mdssys", "cust"));
  }

  @Test
  public void registeredFileSelectorHidesAFileFromTheFirstEntryOn() throws Exception
  {
    // The selector is registered before the profile is opened; it returns true for .secret files
    // of a MAR profile, and such files then never reach the tree.
    OrappUtil.registerFileSelector(MetadataProfile.class, (url, profile) ->
      profile instanceof MetadataProfile && url.getPath().endsWith(".secret"));
    openProfile("pages/a.jspx", "pages/notes.secret");
    CustomJTree tree = find(enter("Files", 1), CustomJTree.class, 0);
    JMutableTreeNode pages = node(tree, "pages");
    // Only a.jspx is left under pages; notes.secret was filtered out.
    assertEquals(1, pages.getChildCount());
    assertEquals("a.jspx", ((JMutableTreeNode) pages.getChildAt(0)).getModel().getText());
  }

  @Test
  public void cancelAfterLeavingThePagesLeavesTheProfileAsItWas() throws Exception
  {
    openProfile("pages/a.jspx");
    // These values are captured before any page is touched, so they serve as the baseline that
    // cancel must restore.
    URL jar = _profile.getJarURL();
    boolean compressed = _profile.getArchiveOptions().isCompressed();
    FileGroup[] groups = _profile.getFileGroups().getGroups();
    List<List<String>> rules = rules(groups);
    Component options = enter("MAR Options", 0);
    find(options, URLTextField.class, 0).setText(new File(tmp.getRoot(), "other.mar").getPath());
    find(options, JCheckBox.class, 0).doClick();
    ((NDRPanel) enter("Metadata File Groups", 0)).createNew(create ->
    {
      find(create, JComboBox.class, 0).setSelectedIndex(1);
      return true;
    });
    find(enter("HTML Root Dir for View", 0), JTextField.class, 0).setText("renamed");
    CustomJTree tree = find(enter("Files", 1), CustomJTree.class, 0);
    tree.toggleCheckBox(node(tree, "pages"));
    // Leaving the Files page hands its edits to the editor, so cancel has to undo page edits that
    // were already left, not just the current one.
    _editor.leave();
    _editor.cancel();

    assertEquals(jar, _profile.getJarURL());
    assertEquals(compressed, _profile.getArchiveOptions().isCompressed());
    // Groups are compared by their text, so the test checks names and order without relying on the
    // same array object.
    assertEquals(Arrays.toString(groups), Arrays.toString(_profile.getFileGroups().getGroups()));
    assertEquals(rules, rules(_profile.getFileGroups().getGroups()));
  }

  private List<String> labels()
  {
    // Labels in navigator order, one per page, repeats included.
    return _editor.getPages().stream().map(Navigable::getLabel).toList();
  }

  private static List<List<String>> rules(FileGroup[] groups)
  {
    List<List<String>> out = new ArrayList<>();
    for (FileGroup g : groups)
    {
      // Assumes every group is a PackagingFileGroup; any other kind would throw
      // ClassCastException.
      out.add(((PackagingFileGroup) g).getFilters().getRules());
    }
    return out;
  }

  private static String last(List<String> rules)
  {
    // Throws IndexOutOfBoundsException on an empty rule list.
    return rules.get(rules.size() - 1);
  }
}
