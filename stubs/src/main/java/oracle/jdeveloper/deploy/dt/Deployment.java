// Stand-in for the host IDE: registry of profile design times and profile creation.
package oracle.jdeveloper.deploy.dt;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdevimpl.deploy.J2eeProfileDt;

public class Deployment
{
  private static final Map<Class, J2eeProfileDt> DESIGN_TIMES =
    new LinkedHashMap<Class, J2eeProfileDt>();

  private Deployment()
  {
  }

  public static synchronized void registerProfileDesignTime(Class profileClass, J2eeProfileDt dt)
  {
    DESIGN_TIMES.put(profileClass, dt);
  }

  /** Host side: the design time registered for exactly that profile class, or null. */
  public static synchronized J2eeProfileDt getProfileDesignTime(Class profileClass)
  {
    Ide.startDeployAddins();
    return DESIGN_TIMES.get(profileClass);
  }

  /** Creates a profile with the creation context (container's workspace, project). */
  public static Profile createDeploymentProfile(DataContainer container, String name,
                                                Class profileClass)
  {
    Project project = container instanceof Project ? (Project) container : null;
    Workspace workspace = container instanceof Workspace ? (Workspace) container
      : project != null ? project.getWorkspace() : null;
    return createDeploymentProfile(new Context(workspace, project), container, name, profileClass);
  }

  /**
   * Host side: creates a profile through the design time registered for the class (without one,
   * through the class's public no-arg constructor) and gives it the container; the caller adds it
   * to the container's profiles. Returns null when the design time refuses the container's level.
   */
  public static Profile createDeploymentProfile(Context creationContext, DataContainer container,
                                                String name, Class profileClass)
  {
    J2eeProfileDt dt = getProfileDesignTime(profileClass);
    Profile profile;
    if (dt != null)
    {
      if ((container instanceof Project && !dt.supportsProjectLevelCreation())
          || (container instanceof Workspace && !dt.supportsApplicationLevelCreation()))
      {
        return null;
      }
      profile = dt.createProfile(creationContext, container, name);
    }
    else
    {
      try
      {
        profile = (Profile) profileClass.getConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalArgumentException("Cannot create a " + profileClass, e);
      }
      profile.setName(name);
    }
    if (profile == null)
    {
      return null;
    }
    profile.setDataContainer(container);
    return profile;
  }

  /** The "deploy/" folder beside the container's .jws or .jpr file. */
  public static URL getDeployOutputDir(URL containerURL, Class containerClass)
  {
    try
    {
      return new URL(containerURL, "deploy/");
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  /** Host side: opens the profile's dialog through its registered design time. */
  public static boolean editProfile(Context context, Profile profile)
  {
    J2eeProfileDt dt = profile != null ? getProfileDesignTime(profile.getClass()) : null;
    return dt != null && dt.editProfile(context, profile);
  }
}
