// Stand-in for the host IDE: tells that a tree node's check box changed (the node is the source).
package oracle.ide.controls.tree;

import java.util.EventObject;

public class TreeCellCheckedEvent extends EventObject
{
  public TreeCellCheckedEvent(Object node)
  {
    super(node);
  }
}
