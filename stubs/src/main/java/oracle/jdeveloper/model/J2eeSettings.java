// Stand-in for the host IDE: a project's web settings.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/** The HTML root is the project's "html-root" folder, default public_html/. */
public class J2eeSettings
{
  private final Project _project;

  private J2eeSettings(Project project)
  {
    _project = project;
  }

  public static J2eeSettings getInstance(Project project)
  {
    return new J2eeSettings(project);
  }

  /** The HTML root folder's URL, ending in '/'. */
  public URL getHtmlRootDirectory()
  {
    String root = _project.getProperties().getString("html-root", "public_html/");
    return URLFactory.newURL(URLFileSystem.getParent(_project.getURL()), root.endsWith("/") ? root : root + "/");
  }
}
