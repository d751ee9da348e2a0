// Stand-in for the host IDE: a navigable whose child entries come from the edited data.
package oracle.jdevimpl.xml;

import java.util.ArrayList;
import java.util.Arrays;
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
    return treeNode(new ChildNavigable(label, panelClass, childNavs, dataKey, data), null, nc);
  }

  /**
   * A node for nav with nodes for its child navigables and, when dataScope is given, for the
   * entries of the elements now in it, all the way down.
   */
  static DefaultMutableTreeNode treeNode(Navigable nav, Namespace dataScope, NavigableContext nc)
  {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(nav);
    List<Navigable> children = new ArrayList<>(Arrays.asList(nav.getChildNavigables()));
    if (dataScope != null && nav instanceof ParentNavigable)
    {
      children.addAll(((ParentNavigable) nav).childNavigables(dataScope, nc));
    }
    for (Navigable child : children)
    {
      node.add(treeNode(child, dataScope, nc));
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

  /** The element entries under node (this entry's navigator node) stay theirs from now on. */
  void adopt(DefaultMutableTreeNode node)
  {
    for (int i = 0; i < node.getChildCount(); i++)
    {
      Object child = ((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject();
      if (child instanceof ChildNavigable)
      {
        _children.putIfAbsent(((ChildNavigable) child)._data, (ChildNavigable) child);
      }
    }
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
