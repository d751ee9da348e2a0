package oracle.jdeveloper.deploy;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 * Partners should implement this interface to provide metadata contributor dirs
 * to JDeveloper.
 */
public interface ContribProvider {

  /**
   * This method determines the set of contributor directories for a specified
   * project. The caller should invoke this method only for top-level projects.
   * The implementer should take dependencies into account and return all
   * possible contributor directories.
   *
   * @param workspace The workspace
   * @param prj For top-level projects, the function returns an array of URLs
   * for the JDeveloper Metadata File Group for all contributors that resolve
   * to existing directories. <br>The function returns null if the specified 
   * project is not a top-level project.
   */
  URL[] getContributors(Workspace workspace, Project prj);
}
