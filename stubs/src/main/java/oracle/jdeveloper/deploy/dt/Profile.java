// Stand-in for the host IDE: base of every deployment profile.
package oracle.jdeveloper.deploy.dt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.DataContainer;
import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.common.ProfileDependable;

/**
 * A named profile of a data container (an application or a project). Settings live in the
 * HashStructure {@code _hash}; the name, the container and the dependencies are fields.
 */
public abstract class Profile implements Element
{
  protected HashStructure _hash;
  private String _name;
  private DataContainer _container;
  private final List<ProfileDependable> _dependencies = new ArrayList<ProfileDependable>();
  private boolean _dirty;

  public Profile()
  {
    this(HashStructure.newInstance());
  }

  public Profile(HashStructure hash)
  {
    _hash = hash != null ? hash : HashStructure.newInstance();
  }

  public Object getData()
  {
    return this;
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public DataContainer getDataContainer()
  {
    return _container;
  }

  /** Host side: the application or project the profile belongs to. */
  public void setDataContainer(DataContainer container)
  {
    _container = container;
  }

  public HashStructure getHashStructure()
  {
    return _hash;
  }

  /** The dependencies in the order added (a snapshot). */
  public Iterator<Dependable> getDependencies()
  {
    return new ArrayList<Dependable>(_dependencies).iterator();
  }

  /** Adds the profile as a ProfileDependable, once. */
  public void addDependency(Profile profile)
  {
    if (profile != null && indexOf(profile) < 0)
    {
      _dependencies.add(new ProfileDependable(profile));
    }
  }

  public void removeDependency(Profile profile)
  {
    int i = indexOf(profile);
    if (i >= 0)
    {
      _dependencies.remove(i);
    }
  }

  private int indexOf(Profile profile)
  {
    for (int i = 0; i < _dependencies.size(); i++)
    {
      if (_dependencies.get(i).getProfile() == profile)
      {
        return i;
      }
    }
    return -1;
  }

  public void markDirty(boolean dirty)
  {
    _dirty = dirty;
  }

  /** Host side: the last value given to markDirty. */
  public boolean isDirty()
  {
    return _dirty;
  }

  /**
   * Copies this profile into another one: every entry of the hash (deep; entries only the target
   * has stay), the data container when the target has none, and the dependencies it lacks. The
   * name is not copied: it names the target in its container.
   */
  public void copyTo(Object target)
  {
    if (!(target instanceof Profile) || target == this)
    {
      return;
    }
    Profile to = (Profile) target;
    HashStructure copy = _hash.copy();
    for (Object key : copy.keySet())
    {
      to._hash.putObject((String) key, copy.getObject((String) key));
    }
    if (to._container == null)
    {
      to._container = _container;
    }
    for (ProfileDependable d : _dependencies)
    {
      to.addDependency(d.getProfile());
    }
    to.markDirty(true);
  }

  /** Host side: what, when run, puts back the hash, dependencies and dirty flag of now. */
  public Runnable snapshot()
  {
    HashStructure hash = _hash.copy();
    List<ProfileDependable> dependencies = new ArrayList<ProfileDependable>(_dependencies);
    boolean dirty = _dirty;
    return () ->
    {
      for (String key : new ArrayList<String>(_hash.keySet()))
      {
        _hash.remove(key);
      }
      HashStructure copy = hash.copy();
      for (String key : copy.keySet())
      {
        _hash.putObject(key, copy.getObject(key));
      }
      _dependencies.clear();
      _dependencies.addAll(dependencies);
      _dirty = dirty;
    };
  }

  /** Records the class the profile is stored as (hash key "profile-class"). */
  public static void setProfileClass(Profile profile, Class profileClass)
  {
    profile._hash.putString("profile-class", profileClass != null ? profileClass.getName() : null);
  }

  @Override
  public String toString()
  {
    return _name != null ? _name : super.toString();
  }
}
