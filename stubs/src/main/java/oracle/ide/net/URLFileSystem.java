// Stand-in for the host IDE: file operations on file: URLs.
package oracle.ide.net;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.net.URL;

/** Directory URLs end in '/'. */
public class URLFileSystem
{
  private URLFileSystem()
  {
  }

  /** The local path of a file: URL (other URLs: their text). */
  public static String getPlatformPathName(URL url)
  {
    if (url == null)
    {
      return null;
    }
    if (!"file".equals(url.getProtocol()))
    {
      return url.toString();
    }
    try
    {
      return new File(url.toURI()).getPath();
    }
    catch (Exception e)
    {
      return new File(url.getPath()).getPath();
    }
  }

  public static boolean exists(URL url)
  {
    return url != null && new File(getPlatformPathName(url)).exists();
  }

  public static boolean isDirectoryPath(URL url)
  {
    return url.getPath().endsWith("/");
  }

  /** The directory holding the URL, ending in '/'; null at the root. */
  public static URL getParent(URL url)
  {
    String s = url.toString();
    int end = s.endsWith("/") ? s.length() - 1 : s.length();
    int i = s.lastIndexOf('/', end - 1);
    if (i < 0 || s.substring(0, i).endsWith(":"))
    {
      return null;
    }
    try
    {
      return new URL(s.substring(0, i + 1));
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** Deletes the file, or the folder with everything in it. */
  public static boolean delete(URL url)
  {
    return url != null && delete(new File(getPlatformPathName(url)));
  }

  private static boolean delete(File f)
  {
    File[] kids = f.listFiles();
    if (kids != null)
    {
      for (File k : kids)
      {
        delete(k);
      }
    }
    return f.delete();
  }

  private static String fileName(URL url)
  {
    String p = url.getPath();
    if (p.endsWith("/"))
    {
      p = p.substring(0, p.length() - 1);
    }
    p = p.substring(p.lastIndexOf('/') + 1);
    return URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8);
  }

  /** The file name without its suffix. */
  public static String getName(URL url)
  {
    String n = fileName(url);
    int i = n.lastIndexOf('.');
    return i > 0 ? n.substring(0, i) : n;
  }

  /** The suffix with its dot (".mar"), or "" when there is none. */
  public static String getSuffix(URL url)
  {
    String n = fileName(url);
    int i = n.lastIndexOf('.');
    return i > 0 ? n.substring(i) : "";
  }

  public static boolean hasSuffix(URL url, String suffix)
  {
    String n = fileName(url);
    return n.regionMatches(true, n.length() - suffix.length(), suffix, 0, suffix.length());
  }
}
