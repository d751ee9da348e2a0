// Stand-in for the host IDE: the ordered file groups of an archive profile.
package oracle.jdeveloper.deploy.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileGroups
{
  private final List<FileGroup> _groups = new ArrayList<FileGroup>();

  public void addFileGroup(FileGroup group)
  {
    if (group != null)
    {
      _groups.add(group);
    }
  }

  /** The packaging group with that internal name, or null. */
  public PackagingFileGroup findPackagingFileGroup(String internalName)
  {
    for (FileGroup g : _groups)
    {
      if (g instanceof PackagingFileGroup
          && internalName != null && internalName.equals(((PackagingFileGroup) g).getInternalName()))
      {
        return (PackagingFileGroup) g;
      }
    }
    return null;
  }

  /** The groups in order (a copy; never null). */
  public FileGroup[] getGroups()
  {
    return _groups.toArray(new FileGroup[0]);
  }

  public void setGroups(FileGroup[] groups)
  {
    _groups.clear();
    if (groups != null)
    {
      _groups.addAll(Arrays.asList(groups));
      _groups.removeAll(Collections.singleton(null));
    }
  }
}
