/*
 * Creates MAR profiles through the registered design time and checks their file groups, filters,
 * structure-explorer tree and design-time labels. A contributor provider registered once per class
 * decides which project folders feed the User Metadata group. Two small applications on disk drive
 * this: Shop, with two independent projects, and Store, where Web depends on Model. The helpers
 * turn groups and trees into compact strings, with paths relative to the application folder, so
 * that whole layouts compare in one assertion.
 */
package oracle.jdeveloper.deploy.mar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.tree.TreeModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.DataContainer;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.ContribProvider;
import oracle.jdeveloper.deploy.OrappUtil;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.library.ProjectLibrary;
import oracle.jdevimpl.deploy.J2eeProfileDt;
import oracle.jdevimpl.deploy.TestApplication;
import oracle.jdevimpl.deploy.explorer.OrappDeploymentExplorer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job 2 (a new MAR profile through the registered design time) and job 7
 * (the profile in the structure explorer).
 */
public class MetadataProfileCreationTest
{
  /**
   * The filter rules every packaging group of a new profile is expected to carry, in this order;
   * the User Metadata group gets "+xliffBundles" in front of them.
   */
  private static final List<String> DEFAULT_FILTERS = Arrays.asList(
    "+**/mdssys/cust/**", "-**/.svn/", "-**/CVS/", "-**/.ade_path", "-**/.data/**",
    "-**.cdi", "-**.contrib", "-**.keep", "-**.rvi");

  /**
   * A partner's provider: a top-level project contributes its mds/ and
   * adfmsrc/ folders; a project another project depends on gets null.
   */
  private static final ContribProvider CONTRIB = (workspace, prj) ->
  {
    // Scans every project's dependencies; when any of them points to prj, the provider answers
    // null. Otherwise it answers mds/ and adfmsrc/ beside the project file. In Store, Web depends
    // on Model, so Model gets null.
    for (Iterator it = workspace.getChildren(); it.hasNext();)
    {
      Iterator deps = DependencyConfiguration.getInstance((Project) it.next()).getDependencies();
      while (deps.hasNext())
      {
        if (((ProjectLibrary) deps.next()).getProject().getURL().equals(prj.getURL()))
        {
          return null;
        }
      }
    }
    URL folder = URLFileSystem.getParent(prj.getURL());
    return new URL[] { URLFactory.newURL(folder, "mds/"), URLFactory.newURL(folder, "adfmsrc/") };
  };

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @BeforeClass
  public static void startHost()
  {
    // The host must be started before the provider is registered. The registration lasts for every
    // test in the class, and a later registration for the same class would not replace it.
    Ide.startup();
    OrappUtil.registerContribProvider(MetadataProfile.class, CONTRIB);
  }

  @Test
  public void createsProfileWithDefaultGroupsAndShowsItInExplorer()
    throws Exception
  {
    // Model's "mds-lib-cust=libcust/" is what yields the ADF Library Customizations group, and the
    // empty paths ending in "/" create folders.
    TestApplication app = new TestApplication(tmp.getRoot(), "Shop")
      .project("Model", "mds-lib-cust=libcust/")
      .project("ViewController")
      .write("resourcebundles/", "")
      .write("Model/libcust/", "")
      .write("Model/mds/", "")
      .write("ViewController/public_html/", "")
      .write("ViewController/adfmsrc/", "");
    Workspace ws = Ide.openWorkspace(app.getFolder());
    Context ctx = new Context(ws, null);

    MetadataProfile profile = create(ctx, ws, "meta");

    assertEquals("meta", profile.getName());
    assertEquals(url(app, "deploy/meta.mar"), profile.getJarURL());
    assertFalse(profile.getArchiveOptions().hasManifest());
    // Only folders written above appear. CONTRIB also names Model/adfmsrc and ViewController/mds,
    // but they are expected to be absent. Model is top level here, so its mds folder is included.
    assertEquals("[User Metadata[resourcebundles, Model/mds, ViewController/adfmsrc], "
                 + "ADF Library Customizations for Model[Model/libcust], "
                 + "HTML Root Dir for ViewController[ViewController/public_html]]",
                 groups(profile, app));
    FileGroup[] groups = profile.getFileGroups().getGroups();
    PackagingFileGroup user = (PackagingFileGroup) groups[0];
    assertEquals("user-metadata", user.getInternalName());
    List<String> userFilters = new ArrayList<>(DEFAULT_FILTERS);
    userFilters.add(0, "+xliffBundles");
    assertEquals(userFilters, user.getFilters().getRules());
    for (int i = 1; i < groups.length; i++)
    {
      assertEquals(DEFAULT_FILTERS, ((PackagingFileGroup) groups[i]).getFilters().getRules());
    }
    // Without a registered target provider, the HTML root group packs at the archive root.
    assertEquals("", groups[2].getTargetWithinJar());

    // Job 7: the registered structure explorer shows the groups and their contributors.
    TreeExplorer explorer = ExplorerManager.getExplorerManager().show(profile);
    assertTrue(explorer instanceof OrappDeploymentExplorer);
    TreeModel tree = explorer.getTreeModel();
    // The tree string has the application-folder prefix and platform separators normalized, so it
    // matches the groups() format with the root name "meta" in front.
    assertEquals("meta" + groups(profile, app),
                 tree(tree, tree.getRoot()).replace(app.getFolder().getPath() + File.separator, "")
                   .replace(File.separatorChar, '/'));

    // The design time's face.
    J2eeProfileDt dt = Deployment.getProfileDesignTime(MetadataProfile.class);
    assertEquals(MetadataProfile.class, dt.getDataClass());
    assertEquals("MAR File", dt.getShortLabel());
    assertEquals("MAR File", dt.getDisplayName());
    assertEquals("Creates a profile for deploying a metadata MAR file.", dt.getLongLabel());
    assertNotNull(dt.getIcon());
    assertEquals("metadata-deployment", dt.getXMLRootElement());
    assertTrue(dt.getXMLNamespaceURI().endsWith("deploy/j2ee-metadata-mar"));
    // The MAR design time adds a single disabled placeholder item instead of real deployment
    // options.
    JMenu menu = new JMenu();
    dt.addDeploymentSubmenu(ctx, menu);
    assertEquals(1, menu.getItemCount());
    assertEquals("<< No Deployment Options >>", menu.getItem(0).getText());
    assertFalse(menu.getItem(0).isEnabled());

    // A registered target provider places the HTML root.
    OrappUtil.registerTargetInArchiveProvider(MetadataProfile.class, (url, prj) ->
      url.toString().substring(URLFileSystem.getParent(prj.getURL()).toString().length()));
    // Index 2 is the HTML root group, in the group order checked above.
    FileGroup html = create(ctx, ws, "meta2").getFileGroups().getGroups()[2];
    assertEquals("public_html/", html.getTargetWithinJar());
  }

  @Test
  public void autoMarForEarTakesOnlyItsProjectsAndTheirProjectLibraries()
    throws Exception
  {
    // The EAR holds only Web's WAR, and ADRS_AUTO_MAR on the context bases the profile on the
    // selected EAR. Admin is left out, Model's mds is dropped because CONTRIB answers null for it,
    // and Model's library customizations come in through Web's dependency.
    TestApplication app = store();
    Workspace ws = Ide.openWorkspace(app.getFolder());
    WarProfile war = new WarProfile();
    war.setDataContainer(ws.findProject("Web"));
    EarProfile ear = new EarProfile();
    ear.setDataContainer(ws);
    ear.addDependency(war);
    Context ctx = new Context(ws, null);
    ctx.setSelection(new Element[] { ear });
    ctx.setProperty(MetadataProfile.ADRS_AUTO_MAR, Boolean.TRUE);

    MetadataProfile profile = create(ctx, ws, "auto");

    assertEquals("[User Metadata[resourcebundles, Web/mds], HTML Root Dir for Web[Web/public_html], "
                 + "ADF Library Customizations for Model[Model/libcust]]", groups(profile, app));
  }

  @Test
  public void refusedAtProjectLevelAndNullContributorsSkipped()
    throws Exception
  {
    TestApplication app = store();
    Workspace ws = Ide.openWorkspace(app.getFolder());
    Project model = ws.findProject("Model");

    // At project level, creation returns null and stores no profile on the project.
    assertNull(create(new Context(ws, model), model, "meta"));
    assertEquals(0, DeploymentProfiles.getInstance(model).getProfiles().length);

    // Model is not top level (Web depends on it): its provider answer is null.
    PackagingFileGroup user = (PackagingFileGroup) create(new Context(ws, null), ws, "meta")
      .getFileGroups().getGroups()[0];
    // Model is skipped because Web depends on it, so only resourcebundles, Admin/mds and Web/mds
    // remain, in that order.
    assertEquals(Arrays.asList(url(app, "resourcebundles/"), url(app, "Admin/mds/"), url(app, "Web/mds/")),
                 locations(user));
  }

  /** Model (library customizations), Web (depends on Model) and Admin, each with an mds/ folder. */
  private TestApplication store()
    throws Exception
  {
    // "dependencies=Model" makes Web depend on Model, which is what makes Model non-top-level for
    // CONTRIB.
    return new TestApplication(tmp.getRoot(), "Store")
      .project("Model", "mds-lib-cust=libcust/")
      .project("Web", "dependencies=Model")
      .project("Admin")
      .write("resourcebundles/", "")
      .write("Model/libcust/", "")
      .write("Model/mds/", "")
      .write("Web/public_html/", "")
      .write("Web/mds/", "")
      .write("Admin/public_html/", "")
      .write("Admin/mds/", "");
  }

  private static MetadataProfile create(Context ctx, DataContainer container, String name)
  {
    // A null result from the design time passes through the cast, which the project-level case
    // relies on.
    return (MetadataProfile) Deployment.createDeploymentProfile(ctx, container, name,
                                                                MetadataProfile.class);
  }

  private static URL url(TestApplication app, String path)
  {
    // Resolves a relative path against the application folder's file URL.
    return URLFactory.newURL(URLFactory.newFileURL(app.getFolder()), path);
  }

  private static List<URL> locations(PackagingFileGroup group)
  {
    List<URL> urls = new ArrayList<>();
    for (Contributor c : group.getContributors())
    {
      urls.add(c.getLocation());
    }
    return urls;
  }

  /** "[group[folder, ...], ...]" with folders relative to the application folder. */
  private static String groups(MetadataProfile profile, TestApplication app)
  {
    // Each location is cut to the part after the application folder URL, and one trailing slash is
    // removed, so ".../Store/Web/mds/" becomes "Web/mds". Every group is cast to
    // PackagingFileGroup.
    String base = URLFactory.newFileURL(app.getFolder()).toString();
    List<String> out = new ArrayList<>();
    for (FileGroup g : profile.getFileGroups().getGroups())
    {
      List<String> paths = new ArrayList<>();
      for (URL u : locations((PackagingFileGroup) g))
      {
        paths.add(u.toString().substring(base.length()).replaceAll("/$", ""));
      }
      out.add(g.getDisplayName() + paths);
    }
    return out.toString();
  }

  /**
   * Recursive: a leaf prints as its toString alone, and any other node prints as its toString
   * followed by its children's strings in a bracketed list, for example "meta[User Metadata[...],
   * ...]".
   */
  private static String tree(TreeModel model, Object node)
  {
    List<String> children = new ArrayList<>();
    for (int i = 0; i < model.getChildCount(node); i++)
    {
      children.add(tree(model, model.getChild(node, i)));
    }
    return node + (children.isEmpty() ? "" : children.toString());
  }
}
