// Stand-in for the host IDE: base of the J2EE module profiles.
package oracle.jdeveloper.deploy.j2ee;

import oracle.ide.Context;
import oracle.ide.model.DataContainer;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.PlatformDeployable;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.meta.Platform;
import oracle.jdeveloper.deploy.meta.PlatformType;

public abstract class J2eeProfile extends ArchiveProfile implements PlatformDeployable
{
  public J2eeProfile()
  {
  }

  public J2eeProfile(HashStructure hash)
  {
    super(hash);
  }

  /** Base: sets up no file groups. */
  protected void initArchiveProfile(Class<? extends DataContainer> profileContainerClass)
  {
  }

  /** Base: no default file groups. */
  public void initDefaultFileGroups(Context context)
  {
  }

  public int getPackagingType()
  {
    return 0;
  }

  public boolean isClasspathJar()
  {
    return false;
  }

  /** The target platform (hash key "platform", a PlatformType name), or null. */
  public Platform getPlatform()
  {
    PlatformType type = PlatformType.fromName(_hash.getString("platform"));
    return type != null ? new Platform(type) : null;
  }
}
