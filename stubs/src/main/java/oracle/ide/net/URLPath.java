// Stand-in for the host IDE: an ordered path of file: URL entries.
package oracle.ide.net;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Entries are folder URLs (ending in '/') or file URLs; equality is by entries. */
public class URLPath
{
  private final List<URL> _entries = new ArrayList<>();

  public URLPath()
  {
  }

  public URLPath(URL[] entries)
  {
    _entries.addAll(Arrays.asList(entries));
  }

  public URLPath(URLPath other)
  {
    _entries.addAll(other._entries);
  }

  public void add(URL url)
  {
    _entries.add(url);
  }

  public URL[] getEntries()
  {
    return _entries.toArray(new URL[0]);
  }

  public URL getFirstEntry()
  {
    return _entries.isEmpty() ? null : _entries.get(0);
  }

  public List asList()
  {
    return new ArrayList<>(_entries);
  }

  public int size()
  {
    return _entries.size();
  }

  /**
   * The path of the URL below the first entry that holds it ("" for a folder entry itself, the
   * file name for a file entry); folders end in '/'. Null when no entry holds it (or url is null).
   */
  public String toRelativePath(URL url)
  {
    if (url == null)
    {
      return null;
    }
    String u = url.toString();
    for (URL e : _entries)
    {
      String s = e.toString();
      if (s.endsWith("/") && (u.startsWith(s) || (u + "/").equals(s)))
      {
        String rel = u.length() > s.length() ? u.substring(s.length()) : "";
        return URLDecoder.decode(rel.replace("+", "%2B"), StandardCharsets.UTF_8);
      }
      if (u.equals(s))
      {
        return new File(URLFileSystem.getPlatformPathName(url)).getName();
      }
    }
    return null;
  }

  /** The files and folders directly under relativeDir ("" = the entries) across all folder entries. */
  public List getFilesAndDirectories(String relativeDir, boolean ignored)
  {
    List<URL> result = new ArrayList<>();
    for (URL e : _entries)
    {
      if (!URLFileSystem.isDirectoryPath(e))
      {
        continue;
      }
      URL dir = relativeDir == null || relativeDir.isEmpty() ? e : URLFactory.newURL(e, relativeDir);
      File[] kids = new File(URLFileSystem.getPlatformPathName(dir)).listFiles();
      if (kids != null)
      {
        Arrays.sort(kids);
        for (File k : kids)
        {
          result.add(URLFactory.newFileURL(k));
        }
      }
    }
    return result;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof URLPath && _entries.toString().equals(((URLPath) o)._entries.toString());
  }

  @Override
  public int hashCode()
  {
    return _entries.toString().hashCode();
  }

  @Override
  public String toString()
  {
    return _entries.toString();
  }
}
