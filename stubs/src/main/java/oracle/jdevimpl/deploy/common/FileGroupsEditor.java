// Stand-in for the host IDE: keeps a profile editor's file groups and current file group in its data scope.
package oracle.jdevimpl.deploy.common;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;

public final class FileGroupsEditor
{
  private static final String FILE_GROUPS = "file-groups";
  /** The current group: the key the group pages' ParentNavigable entries use. */
  private static final String FILE_GROUP = "file-group";

  private FileGroupsEditor()
  {
  }

  public static void setFileGroups(FileGroups fileGroups, Namespace ns)
  {
    ns.put(FILE_GROUPS, fileGroups);
  }

  public static FileGroups getFileGroups(Namespace ns)
  {
    return (FileGroups) ns.find(FILE_GROUPS);
  }

  public static FileGroup getFileGroup(TraversableContext tc)
  {
    return (FileGroup) tc.find(FILE_GROUP);
  }

  /** The current group if it is a packaging group, else null. */
  public static PackagingFileGroup getPackagingFileGroup(TraversableContext tc)
  {
    FileGroup group = getFileGroup(tc);
    return group instanceof PackagingFileGroup ? (PackagingFileGroup) group : null;
  }

  /** The locations of the group's contributors, in order (those without a location skipped). */
  public static URLPath getContribPath(PackagingFileGroup group, Project project)
  {
    URLPath path = new URLPath();
    Contributor[] contributors = group != null ? group.getContributors() : null;
    if (contributors != null)
    {
      for (Contributor c : contributors)
      {
        if (c != null && c.getLocation() != null)
        {
          path.add(c.getLocation());
        }
      }
    }
    return path;
  }
}
