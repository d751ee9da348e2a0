// Stand-in for the host IDE: the deployment profiles of one application or project.
package oracle.jdeveloper.deploy.dt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.model.DataContainer;

/** One instance per container (keyed by the container's URL), kept in memory. */
public class DeploymentProfiles
{
  private static final Map<String, DeploymentProfiles> INSTANCES =
    new HashMap<String, DeploymentProfiles>();

  private final DataContainer _container;
  private final List<Profile> _profiles = new ArrayList<Profile>();

  private DeploymentProfiles(DataContainer container)
  {
    _container = container;
  }

  public static synchronized DeploymentProfiles getInstance(DataContainer container)
  {
    String key = container != null && container.getURL() != null
      ? container.getURL().toString() : "";
    DeploymentProfiles p = INSTANCES.get(key);
    if (p == null)
    {
      p = new DeploymentProfiles(container);
      INSTANCES.put(key, p);
    }
    return p;
  }

  /**
   * Adds a profile (and gives it this container when it has none). Adding a profile already held
   * does nothing.
   * @throws InvalidProfileException for a null profile, a blank name, or another profile of the
   *   same name
   */
  public synchronized void addProfile(Profile profile)
    throws InvalidProfileException, ProfileOperationException
  {
    if (profile == null)
    {
      throw new InvalidProfileException("No profile");
    }
    String name = profile.getName();
    if (name == null || name.trim().isEmpty())
    {
      throw new InvalidProfileException("A profile needs a name");
    }
    Profile held = getProfileByName(name);
    if (held == profile)
    {
      return;
    }
    if (held != null)
    {
      throw new InvalidProfileException("A profile named '" + name + "' already exists");
    }
    if (profile.getDataContainer() == null)
    {
      profile.setDataContainer(_container);
    }
    _profiles.add(profile);
  }

  /** Removes the profile of that name; returns it, or null when there is none. */
  public synchronized Profile removeProfile(String name)
  {
    Profile p = getProfileByName(name);
    if (p != null)
    {
      _profiles.remove(p);
    }
    return p;
  }

  public synchronized Profile getProfileByName(String name)
  {
    for (Profile p : _profiles)
    {
      if (p.getName() != null && p.getName().equals(name))
      {
        return p;
      }
    }
    return null;
  }

  /** The names in the order the profiles were added (a copy). */
  public synchronized Set<String> getProfileNames()
  {
    Set<String> names = new LinkedHashSet<String>();
    for (Profile p : _profiles)
    {
      names.add(p.getName());
    }
    return names;
  }

  /** The profiles in the order added (a copy). */
  public synchronized Profile[] getProfiles()
  {
    return _profiles.toArray(new Profile[0]);
  }
}
