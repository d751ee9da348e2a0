// Stand-in for the host IDE: a dependency on another deployment profile.
package oracle.jdeveloper.deploy.common;

import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.jdeveloper.deploy.dt.Profile;

public class ProfileDependable implements Dependable
{
  private final Profile _profile;

  public ProfileDependable(Profile profile)
  {
    _profile = profile;
  }

  public Profile getProfile()
  {
    return _profile;
  }

  /** The profile's data container (a project for a project-level profile). */
  public Folder getSourceOwner()
  {
    Object owner = _profile != null ? _profile.getDataContainer() : null;
    return owner instanceof Folder ? (Folder) owner : null;
  }

  public Element getSource()
  {
    return _profile;
  }
}
