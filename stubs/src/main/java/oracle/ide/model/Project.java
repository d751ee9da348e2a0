// Stand-in for the host IDE: a project, read from its .jpr properties file.
package oracle.ide.model;

import java.net.URL;

import oracle.javatools.data.HashStructure;

/**
 * Properties: "html-root" (folder relative to the project folder, default public_html/),
 * "mds-lib-cust" (library-customization folder), "dependencies" (comma-separated project names).
 */
public class Project extends Node implements DataContainer
{
  private final Workspace _workspace;
  private final HashStructure _props;

  public Project(URL jprFileURL, Workspace workspace)
  {
    super(jprFileURL);
    _workspace = workspace;
    _props = Workspace.load(jprFileURL);
  }

  public Workspace getWorkspace()
  {
    return _workspace;
  }

  public HashStructure getProperties()
  {
    return _props;
  }
}
