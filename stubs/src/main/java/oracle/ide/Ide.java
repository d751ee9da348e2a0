// Stand-in for the host IDE: the host's start, its registries and the active application.
package oracle.ide;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.controller.Menubar;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Workspace;
import oracle.ide.model.WorkspaceMigrator;
import oracle.ide.net.URLFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * startup reads every META-INF/extension.xml on the class path: addins are created and
 * initialized, hooks (toolkit-provider, profile-recognizer, settings-page, ...) created and kept,
 * deploy addins created and started by startDeployAddins.
 */
public class Ide
{
  private static boolean _started;
  private static boolean _deployAddinsStarted;
  private static IdeArgs _args = new IdeArgs(true);
  private static String _name;
  private static String _description;
  private static String _owner;
  private static final Map<String, List<Object>> HOOKS = new LinkedHashMap<>();
  private static final Map<Object, String> LABELS = new IdentityHashMap<>();
  private static final List<String> DEPLOY_ADDINS = new ArrayList<>();
  private static final Map<String, Integer> CMD_IDS = new HashMap<>();
  private static final Map<Integer, String> CMD_NAMES = new HashMap<>();
  private static final Menubar MENUBAR = new Menubar();

  private Ide()
  {
  }

  /** Starts the host once per JVM: "-noui" (or -Dide.noui=true) starts it without UI. */
  public static synchronized void startup(String... args)
  {
    if (_started)
    {
      throw new IllegalStateException("The IDE is already started");
    }
    _started = true;
    _args = new IdeArgs(!Arrays.asList(args).contains("-noui") && !Boolean.getBoolean("ide.noui"));
    List<Object> addins = new ArrayList<>();
    try
    {
      Enumeration<URL> manifests = Ide.class.getClassLoader().getResources("META-INF/extension.xml");
      while (manifests.hasMoreElements())
      {
        readManifest(manifests.nextElement(), addins);
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read the extension manifests", e);
    }
    for (Object addin : addins)
    {
      ((Addin) addin).initialize();
    }
  }

  private static void readManifest(URL url, List<Object> addins) throws Exception
  {
    Document doc;
    try (InputStream in = url.openStream())
    {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    }
    Element root = doc.getDocumentElement();
    String bundleName = root.getAttribute("bundle");
    ResourceBundle bundle = bundleName.isEmpty() ? null : ResourceBundle.getBundle(bundleName);
    NodeList kids = root.getChildNodes();
    for (int i = 0; i < kids.getLength(); i++)
    {
      Node n = kids.item(i);
      if (!(n instanceof Element))
      {
        continue;
      }
      String tag = n.getNodeName();
      String text = n.getTextContent().trim();
      switch (tag)
      {
        case "name":
          _name = _name != null ? _name : text(bundle, text);
          break;
        case "description":
          _description = _description != null ? _description : text(bundle, text);
          break;
        case "owner":
          _owner = _owner != null ? _owner : text(bundle, text);
          break;
        case "deploy-addin":
          DEPLOY_ADDINS.add(text);
          break;
        default:
          Object hook = Class.forName(text).getConstructor().newInstance();
          HOOKS.computeIfAbsent(tag, t -> new ArrayList<>()).add(hook);
          String label = ((Element) n).getAttribute("label");
          if (!label.isEmpty())
          {
            LABELS.put(hook, text(bundle, label));
          }
          if (tag.equals("addin"))
          {
            addins.add(hook);
          }
      }
    }
  }

  private static String text(ResourceBundle bundle, String key)
  {
    try
    {
      return bundle == null ? key : bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  /** Creates each deploy addin and calls its startup(), once. */
  public static void startDeployAddins()
  {
    synchronized (Ide.class)
    {
      if (_deployAddinsStarted)
      {
        return;
      }
      _deployAddinsStarted = true;
    }
    for (String cls : DEPLOY_ADDINS)
    {
      try
      {
        Object addin = Class.forName(cls).getConstructor().newInstance();
        HOOKS.computeIfAbsent("deploy-addin", t -> new ArrayList<>()).add(addin);
        addin.getClass().getMethod("startup").invoke(addin);
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot start deploy addin " + cls, e);
      }
    }
  }

  /** The hooks created at startup for a manifest element, in manifest order. */
  public static synchronized List<Object> getHooks(String element)
  {
    return new ArrayList<>(HOOKS.getOrDefault(element, List.of()));
  }

  public static synchronized String getHookLabel(Object hook)
  {
    return LABELS.get(hook);
  }

  public static String getExtensionName()
  {
    return _name;
  }

  public static String getExtensionDescription()
  {
    return _description;
  }

  public static String getExtensionOwner()
  {
    return _owner;
  }

  public static IdeArgs getIdeArgs()
  {
    return _args;
  }

  public static Menubar getMenubar()
  {
    return MENUBAR;
  }

  /**
   * Opens the single *.jws of the folder as an application, runs the workspace migrator's
   * helpers over it and saves it.
   */
  public static Workspace openWorkspace(File applicationFolder)
  {
    File[] jws = applicationFolder.listFiles((d, n) -> n.endsWith(".jws"));
    if (jws == null || jws.length != 1)
    {
      throw new IllegalArgumentException("Expected one .jws file in " + applicationFolder);
    }
    Workspace ws = new Workspace(URLFactory.newFileURL(jws[0]));
    for (NodeMigratorHelper h : NodeMigrator.getNodeMigrator(WorkspaceMigrator.MIGRATOR_NAME).getHelpers())
    {
      h.migrate(new MigrationInfo[] { new MigrationInfo(ws) }, null);
    }
    ws.save();
    return ws;
  }

  /** System property ide.system.dir, else <java.io.tmpdir>/ide-system; created on demand. */
  public static File getSystemFolder()
  {
    String dir = System.getProperty("ide.system.dir");
    File f = dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "ide-system");
    f.mkdirs();
    return f;
  }

  public static synchronized int findOrCreateCmdID(String name)
  {
    Integer id = CMD_IDS.get(name);
    if (id == null)
    {
      id = 1000 + CMD_IDS.size();
      CMD_IDS.put(name, id);
      CMD_NAMES.put(id, name);
    }
    return id;
  }

  public static synchronized String findCmdName(int id)
  {
    return CMD_NAMES.get(id);
  }
}
