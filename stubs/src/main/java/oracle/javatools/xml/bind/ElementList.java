// Stand-in for the host IDE: a live list of the same-named child elements of a DOM element.
package oracle.javatools.xml.bind;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A live list over the child elements of one name: reading wraps them, adding and removing
 * changes the document.
 */
public abstract class ElementList extends AbstractList<Object>
{
  private final Element _parent;
  private final String _name;

  protected ElementList(Element parent, String childName)
  {
    _parent = parent;
    _name = childName;
  }

  /** The list item for a child element. */
  protected abstract Object wrap(Element element);

  /** The element of a list item (wrong items throw ClassCastException). */
  protected abstract Element unwrap(Object item);

  @Override
  public Object get(int index)
  {
    return wrap(elements().get(index));
  }

  @Override
  public int size()
  {
    return elements().size();
  }

  @Override
  public void add(int index, Object item)
  {
    List<Element> list = elements();
    Element e = (Element) _parent.getOwnerDocument().adoptNode(unwrap(item));
    if (index == list.size())
      _parent.appendChild(e);
    else
      _parent.insertBefore(e, list.get(index));
    modCount++;
  }

  @Override
  public Object remove(int index)
  {
    Element e = elements().get(index);
    _parent.removeChild(e);
    modCount++;
    return wrap(e);
  }

  private List<Element> elements()
  {
    List<Element> list = new ArrayList<Element>();
    for (Node c = _parent.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element && _name.equals(c.getLocalName() != null ? c.getLocalName()
                                                                       : c.getNodeName()))
        list.add((Element) c);
    return list;
  }
}
