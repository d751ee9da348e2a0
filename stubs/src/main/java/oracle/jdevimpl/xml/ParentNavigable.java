// Stand-in for the host IDE: a navigable whose child entries come from the edited data.
package oracle.jdevimpl.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;

public abstract class ParentNavigable extends Navigable
{
  private final Map<Object, ChildNavigable> _children = new IdentityHashMap<>();

  public ParentNavigable(String label, Class panelClass)
  {
    super(label, panelClass);
  }

  protected abstract Iterator getChildIterator(Namespace dataScope);

  protected abstract DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data);

  /**
   * A tree node for one child element: its page (panelClass) sees data under dataKey in its
   * context; childNavs are its own child entries (for example tabs).
   */
  protected static DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data,
                                                         String dataKey, String label,
                                                         Class panelClass, Navigable[] childNavs)
  {
    DefaultMutableTreeNode node =
      new DefaultMutableTreeNode(new ChildNavigable(label, panelClass, childNavs, dataKey, data));
    if (childNavs != null)
    {
      for (Navigable child : childNavs)
      {
        node.add(new DefaultMutableTreeNode(child));
      }
    }
    return node;
  }

  protected static Iterator emptyIterator()
  {
    return Collections.emptyIterator();
  }

  /** The child entries for the data now in dataScope; an element keeps its entry across calls. */
  List<ChildNavigable> childNavigables(Namespace dataScope, NavigableContext nc)
  {
    List<ChildNavigable> result = new ArrayList<>();
    for (Iterator it = getChildIterator(dataScope); it.hasNext(); )
    {
      Object data = it.next();
      ChildNavigable child = _children.get(data);
      if (child == null)
      {
        DefaultMutableTreeNode node = createTreeNode(nc, data);
        if (node != null && node.getUserObject() instanceof ChildNavigable)
        {
          child = (ChildNavigable) node.getUserObject();
          _children.put(data, child);
        }
      }
      if (child != null)
      {
        result.add(child);
      }
    }
    return result;
  }

  /** The entry of one child element. */
  static final class ChildNavigable extends Navigable
  {
    final String _dataKey;
    final Object _data;

    ChildNavigable(String label, Class panelClass, Navigable[] children, String dataKey,
                   Object data)
    {
      super(label, panelClass, children);
      _dataKey = dataKey;
      _data = data;
    }
  }
}
