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
 * Children: one Project per *.jpr in the immediate subfolders, by folder name. A stored URL
 * value carries the prefix "url:" (a string that starts with "url:" or "string:" gets "string:").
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
    for (String k : _props.keySet())
    {
      Object v = _props.getObject(k);
      if (v instanceof URL)
      {
        p.setProperty(k, "url:" + v);
      }
      else if (v instanceof String)
      {
        p.setProperty(k, ((String) v).matches("(url|string):.*") ? "string:" + v : (String) v);
      }
    }
    try (OutputStream out = new FileOutputStream(URLFileSystem.getPlatformPathName(getURL())))
    {
      p.store(out, null);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  /** Reads a properties file (URL values as stored by save) into a new HashStructure. */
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
      h.putObject(e.getKey().toString(), typed(e.getValue().toString()));
    }
    return h;
  }

  private static Object typed(String s)
  {
    try
    {
      return s.startsWith("url:") ? new URL(s.substring(4))
        : s.startsWith("string:") ? s.substring(7) : s;
    }
    catch (IOException e)
    {
      return s;
    }
  }
}
