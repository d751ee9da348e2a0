// Stand-in for the host IDE: a scope of named values with an optional parent scope.
package oracle.ide.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class Namespace
{
  private final Namespace _parent;
  private final Map<String, Object> _values = new LinkedHashMap<>();

  public Namespace()
  {
    this(null);
  }

  public Namespace(Namespace parent)
  {
    _parent = parent;
  }

  public Namespace getParent()
  {
    return _parent;
  }

  /** The value under key in this scope, else in the nearest parent that holds the key. */
  public Object find(String key)
  {
    Namespace ns = findScope(key);
    return ns != null ? ns._values.get(key) : null;
  }

  /** The value under key in this scope only. */
  public Object get(String key)
  {
    return _values.get(key);
  }

  public void put(String key, Object value)
  {
    _values.put(key, value);
  }

  /** Replaces the value in the scope that holds key, else puts it here; returns the old value. */
  public Object findAndReplace(String key, Object value)
  {
    Namespace ns = findScope(key);
    return (ns != null ? ns : this)._values.put(key, value);
  }

  private Namespace findScope(String key)
  {
    for (Namespace ns = this; ns != null; ns = ns._parent)
    {
      if (ns._values.containsKey(key))
      {
        return ns;
      }
    }
    return null;
  }
}
