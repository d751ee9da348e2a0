// Stand-in for the host IDE: a dependency on another project.
package oracle.jdeveloper.library;

import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Project;

public class ProjectLibrary implements Dependable
{
  private final Project _project;

  public ProjectLibrary(Project project)
  {
    _project = project;
  }

  /** The project depended on. */
  public Project getProject()
  {
    return _project;
  }

  public Folder getSourceOwner()
  {
    return _project;
  }

  public Element getSource()
  {
    return _project;
  }
}
