// Stand-in for the host IDE: an application, read from its .jws properties file.
package oracle.ide.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;

/**
 * Children: one Project per *.jpr in the immediate subfolders, by folder name. Stored values
 * carry a type prefix ("url:", "boolean:", "int:", "string:"; none = a string); nested
 * structures are stored as "outer/inner" keys.
 */
public class Workspace extends Node implements DataContainer
{
  private final HashStructure _props;
  private final List<Project> _projects = new ArrayList<>();

  public Workspace(URL jwsFileURL)
  {
    super(jwsFileURL);
    _props = load(jwsFileURL);
    File[] dirs = new File(URLFileSystem.getPlatformPathName(URLFileSystem.getParent(jwsFileURL))).listFiles(File::isDirectory);
    if (dirs != null)
    {
      Arrays.sort(dirs);
      for (File d : dirs)
      {
        File[] jprs = d.listFiles((f, n) -> n.endsWith(".jpr"));
        if (jprs != null)
        {
          Arrays.sort(jprs);
          for (File jpr : jprs)
          {
            _projects.add(new Project(URLFactory.newFileURL(jpr), this));
          }
        }
      }
    }
  }

  public HashStructure getProperties()
  {
    return _props;
  }

  @Override
  public Iterator getChildren()
  {
    return new ArrayList<>(_projects).iterator();
  }

  /** The project whose file name without ".jpr" is name, or null. */
  public Project findProject(String name)
  {
    for (Project p : _projects)
    {
      if (p.getShortLabel().equals(name + ".jpr"))
      {
        return p;
      }
    }
    return null;
  }

  /** Writes the properties back to the .jws file. */
  public void save()
  {
    Properties p = new Properties();
    flatten("", _props, p);
    try (OutputStream out = new FileOutputStream(URLFileSystem.getPlatformPathName(getURL())))
    {
      p.store(out, null);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  private static void flatten(String prefix, HashStructure h, Properties p)
  {
    for (String k : h.keySet())
    {
      Object v = h.getObject(k);
      String type = v instanceof URL ? "url:" : v instanceof Boolean ? "boolean:"
        : v instanceof Integer ? "int:" : "";
      if (v instanceof HashStructure)
      {
        flatten(prefix + k + "/", (HashStructure) v, p);
      }
      else if (v instanceof String && ((String) v).matches("(url|boolean|int|string):.*"))
      {
        p.setProperty(prefix + k, "string:" + v);
      }
      else if (!type.isEmpty() || v instanceof String)
      {
        p.setProperty(prefix + k, type + v);
      }
    }
  }

  /** Reads a properties file (typed values, nested keys) into a new HashStructure. */
  static HashStructure load(URL url)
  {
    HashStructure h = HashStructure.newInstance();
    File f = new File(URLFileSystem.getPlatformPathName(url));
    if (!f.isFile())
    {
      return h;
    }
    Properties p = new Properties();
    try (InputStream in = new FileInputStream(f))
    {
      p.load(in);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
    for (Map.Entry<Object, Object> e : p.entrySet())
    {
      String[] path = e.getKey().toString().split("/");
      HashStructure target = h;
      for (int i = 0; i < path.length - 1; i++)
      {
        target = target.getOrCreateHashStructure(path[i]);
      }
      target.putObject(path[path.length - 1], typed(e.getValue().toString()));
    }
    return h;
  }

  private static Object typed(String s)
  {
    int i = s.indexOf(':');
    String rest = s.substring(i + 1);
    switch (i < 0 ? "" : s.substring(0, i))
    {
      case "url":
        try
        {
          return new URL(rest);
        }
        catch (IOException e)
        {
          return s;
        }
      case "boolean":
        return Boolean.valueOf(rest);
      case "int":
        return Integer.valueOf(rest.trim());
      case "string":
        return rest;
      default:
        return s;
    }
  }
}
