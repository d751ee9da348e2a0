// Stand-in for the host IDE: lookups of deployment data in a context or deploy shell.
package oracle.jdeveloper.deploy;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.meta.Platform;

public class DeployUtil
{
  /** Context property holding the target Platform. */
  private static final String PLATFORM_KEY = "Deployment.platform";
  /** Context property holding the DeploymentOptions. */
  private static final String OPTIONS_KEY = "Deployment.options";

  private DeployUtil()
  {
  }

  /** The first profile in the context's selection, or null. */
  public static Profile getProfile(Context context)
  {
    if (context != null)
    {
      for (Element e : context.getSelection())
      {
        if (e instanceof Profile)
        {
          return (Profile) e;
        }
      }
    }
    return null;
  }

  /** The shell's profile, else the profile selected in its context. */
  public static Profile getProfile(DeployShell shell)
  {
    if (shell == null)
    {
      return null;
    }
    return shell.getProfile() != null ? shell.getProfile() : getProfile(shell.getContext());
  }

  /** The selected profile's container, else the context's project, else its workspace. */
  public static DataContainer getProfileDataContainer(Context context)
  {
    if (context == null)
    {
      return null;
    }
    Profile p = getProfile(context);
    if (p != null && p.getDataContainer() != null)
    {
      return p.getDataContainer();
    }
    return context.getProject() != null ? context.getProject() : context.getWorkspace();
  }

  public static Platform getPlatform(Context context)
  {
    Object p = context != null ? context.getProperty(PLATFORM_KEY) : null;
    return p instanceof Platform ? (Platform) p : null;
  }

  public static DeploymentOptions getDeploymentOptions(Context context)
  {
    Object o = context != null ? context.getProperty(OPTIONS_KEY) : null;
    return o instanceof DeploymentOptions ? (DeploymentOptions) o : null;
  }

  /** The profile's dependencies of that class, in an array of that component type. */
  public static Dependable[] getDependables(Profile profile, Class<?> dependableClass)
  {
    List<Object> found = new ArrayList<Object>();
    if (profile != null)
    {
      for (Iterator<Dependable> it = profile.getDependencies(); it.hasNext();)
      {
        Dependable d = it.next();
        if (dependableClass.isInstance(d))
        {
          found.add(d);
        }
      }
    }
    Dependable[] out = (Dependable[]) Array.newInstance(dependableClass, found.size());
    return found.toArray(out);
  }
}
