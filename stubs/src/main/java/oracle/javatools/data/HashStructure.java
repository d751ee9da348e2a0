// Stand-in for the host IDE: a map of typed, nestable data values.
package oracle.javatools.data;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * String keys; values are String, Boolean, Integer, URL, HashStructure or ListStructure.
 * Equality compares contents.
 */
public class HashStructure
{
  private final Map<String, Object> _map = new LinkedHashMap<>();

  public static HashStructure newInstance()
  {
    return new HashStructure();
  }

  public Object getObject(String key)
  {
    return _map.get(key);
  }

  /** Host-side: stores any value (null removes the key); returns the previous value. */
  public Object putObject(String key, Object value)
  {
    return value == null ? _map.remove(key) : _map.put(key, value);
  }

  public Object remove(String key)
  {
    return _map.remove(key);
  }

  public String getString(String key)
  {
    Object v = _map.get(key);
    return v == null || v instanceof HashStructure || v instanceof ListStructure ? null : v.toString();
  }

  public String getString(String key, String defaultValue)
  {
    String s = getString(key);
    return s != null ? s : defaultValue;
  }

  public void putString(String key, String value)
  {
    putObject(key, value);
  }

  public URL getURL(String key)
  {
    Object v = _map.get(key);
    if (v instanceof URL)
    {
      return (URL) v;
    }
    try
    {
      return v instanceof String ? new URL((String) v) : null;
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public void putURL(String key, URL value)
  {
    putObject(key, value);
  }

  public int getInt(String key)
  {
    Object v = _map.get(key);
    if (v instanceof Number)
    {
      return ((Number) v).intValue();
    }
    try
    {
      return v instanceof String ? Integer.parseInt(((String) v).trim()) : 0;
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  public void putInt(String key, int value)
  {
    _map.put(key, value);
  }

  public boolean getBoolean(String key)
  {
    Object v = _map.get(key);
    return Boolean.TRUE.equals(v) || "true".equals(v);
  }

  public void putBoolean(String key, boolean value)
  {
    _map.put(key, value);
  }

  public HashStructure getHashStructure(String key)
  {
    Object v = _map.get(key);
    return v instanceof HashStructure ? (HashStructure) v : null;
  }

  public HashStructure getOrCreateHashStructure(String key)
  {
    HashStructure h = getHashStructure(key);
    if (h == null)
    {
      h = new HashStructure();
      _map.put(key, h);
    }
    return h;
  }

  public void putHashStructure(String key, HashStructure value)
  {
    putObject(key, value);
  }

  public ListStructure getListStructure(String key)
  {
    Object v = _map.get(key);
    return v instanceof ListStructure ? (ListStructure) v : null;
  }

  public ListStructure getOrCreateListStructure(String key)
  {
    ListStructure l = getListStructure(key);
    if (l == null)
    {
      l = new ListStructure();
      _map.put(key, l);
    }
    return l;
  }

  public Set<String> keySet()
  {
    return _map.keySet();
  }

  public int size()
  {
    return _map.size();
  }

  /** Host-side: a deep copy. */
  public HashStructure copy()
  {
    HashStructure c = new HashStructure();
    for (Map.Entry<String, Object> e : _map.entrySet())
    {
      c._map.put(e.getKey(), copyValue(e.getValue()));
    }
    return c;
  }

  private static Object copyValue(Object v)
  {
    if (v instanceof HashStructure)
    {
      return ((HashStructure) v).copy();
    }
    if (v instanceof ListStructure)
    {
      ListStructure c = new ListStructure();
      for (Object o : (ListStructure) v)
      {
        c.add(copyValue(o));
      }
      return c;
    }
    return v;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof HashStructure && _map.equals(((HashStructure) o)._map);
  }

  @Override
  public int hashCode()
  {
    return _map.hashCode();
  }

  @Override
  public String toString()
  {
    return _map.toString();
  }
}
