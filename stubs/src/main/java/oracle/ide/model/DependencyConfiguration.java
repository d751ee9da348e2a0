// Stand-in for the host IDE: the project dependencies of a project.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.library.ProjectLibrary;

/** From the project's "dependencies" property: comma-separated names of projects of its application. */
public class DependencyConfiguration
{
  private final List<Dependable> _deps = new ArrayList<>();

  private DependencyConfiguration(Project project)
  {
    String names = project.getProperties().getString("dependencies", "");
    for (String name : names.split(","))
    {
      Workspace ws = project.getWorkspace();
      Project p = ws == null || name.isBlank() ? null : ws.findProject(name.trim());
      if (p != null)
      {
        _deps.add(new ProjectLibrary(p));
      }
    }
  }

  public static DependencyConfiguration getInstance(Project project)
  {
    return new DependencyConfiguration(project);
  }

  public Iterator getDependencies()
  {
    return _deps.iterator();
  }
}
