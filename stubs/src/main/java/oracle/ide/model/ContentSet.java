// Stand-in for the host IDE: a named set of content folders of a project.
package oracle.ide.model;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

/** Only the library-customization set exists: the project's "mds-lib-cust" folder. */
public class ContentSet
{
  private static final String MDS_KEY = "oracle.mds.internal.dt.ide.MDSLibraryCustCSProvider/mdsContentSet";

  private final URLPath _path;

  private ContentSet(URLPath path)
  {
    _path = path;
  }

  /** Null when the project has no such set. */
  public static ContentSet getInstance(Project project, String key)
  {
    String dir = project.getProperties().getString("mds-lib-cust");
    if (!MDS_KEY.equals(key) || dir == null || dir.isEmpty())
    {
      return null;
    }
    URLPath path = new URLPath();
    path.add(URLFactory.newURL(URLFileSystem.getParent(project.getURL()), dir.endsWith("/") ? dir : dir + "/"));
    return new ContentSet(path);
  }

  public URLPath getURLPath()
  {
    return _path;
  }
}
