// Stand-in for the host IDE: orders a folder's entries, folders first, then by name ignoring case.
package oracle.jdevimpl.deploy.common;

import java.net.URL;
import java.util.Comparator;

public class URLNodeComparator implements Comparator<URL>
{
  public int compare(URL a, URL b)
  {
    boolean dirA = a.getPath().endsWith("/");
    boolean dirB = b.getPath().endsWith("/");
    if (dirA != dirB)
    {
      return dirA ? -1 : 1;
    }
    int c = name(a).compareToIgnoreCase(name(b));
    return c != 0 ? c : a.toExternalForm().compareTo(b.toExternalForm());
  }

  private static String name(URL url)
  {
    String path = url.getPath();
    if (path.endsWith("/"))
    {
      path = path.substring(0, path.length() - 1);
    }
    return path.substring(path.lastIndexOf('/') + 1);
  }
}
