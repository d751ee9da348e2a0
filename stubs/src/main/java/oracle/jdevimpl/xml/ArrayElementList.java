// Stand-in for the host IDE: an editable list of elements, read back as an array of their class.
package oracle.jdevimpl.xml;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayElementList
{
  private final Class _elementClass;
  private final List<Object> _items = new ArrayList<>();

  /** The third argument (the host's "sorted" flag) is not used by the stand-in. */
  public ArrayElementList(Class elementClass, Object[] elements, boolean sorted)
  {
    _elementClass = elementClass;
    if (elements != null)
    {
      _items.addAll(Arrays.asList(elements));
    }
  }

  /** The elements, as an array whose runtime type is the element class's array. */
  public Object getData()
  {
    Object array = Array.newInstance(_elementClass, _items.size());
    for (int i = 0; i < _items.size(); i++)
    {
      Array.set(array, i, _items.get(i));
    }
    return array;
  }

  List<Object> items()
  {
    return _items;
  }
}
