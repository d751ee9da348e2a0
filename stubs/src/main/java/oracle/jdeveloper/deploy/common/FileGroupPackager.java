// Stand-in for the host IDE: helpers for packaging file groups.
package oracle.jdeveloper.deploy.common;

import java.net.URL;

import oracle.ide.net.URLPath;

public class FileGroupPackager
{
  private FileGroupPackager()
  {
  }

  /**
   * The entries of the path that are regular files (URLs not ending in '/'), as a new path; null
   * when there are none. The stand-in's URLPath has no way to remove an entry, so the given path
   * keeps them (its listing of files and folders skips file entries anyway).
   */
  public static URLPath stripRegularFiles(URLPath path)
  {
    URLPath files = new URLPath();
    if (path != null)
    {
      for (URL u : path.getEntries())
      {
        if (u != null && !u.getPath().endsWith("/"))
        {
          files.add(u);
        }
      }
    }
    return files.size() > 0 ? files : null;
  }
}
