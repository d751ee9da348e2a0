// Stand-in for the host IDE: puts a J2EE profile's packaging (its file groups) into an editor's data scope.
package oracle.jdevimpl.deploy.j2ee;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;

public final class J2eeProfileEditor
{
  private J2eeProfileEditor()
  {
  }

  /** Stores the profile's file groups (read back with FileGroupsEditor.getFileGroups). */
  public static void setJ2eePackaging(J2eeProfile profile, Namespace ns)
  {
    FileGroupsEditor.setFileGroups(profile.getFileGroups(), ns);
  }
}
