// Stand-in for the host IDE: the integrated-server settings of an application.
package oracle.jdeveloper.adrs;

import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;

/** A view on the workspace's own properties: changes land in the workspace. */
public class AdrsWorkspaceProperties
{
  private final Workspace _workspace;

  public AdrsWorkspaceProperties(Workspace workspace)
  {
    _workspace = workspace;
  }

  public HashStructure getProperties()
  {
    return _workspace.getProperties();
  }

  /** The application's name: its .jws file name without the suffix. */
  public String getRuntimeApplicationName()
  {
    return URLFileSystem.getName(_workspace.getURL());
  }
}
