// Stand-in for the host IDE: the navigator a navigable's tree nodes are created for.
package oracle.ide.panels;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class NavigableContext
{
  private final DefaultTreeModel _model = new DefaultTreeModel(new DefaultMutableTreeNode());
  private DefaultMutableTreeNode _selected;

  /** Host side: the navigator's tree; each node's user object is a Navigable (root hidden). */
  public DefaultTreeModel getTreeModel()
  {
    return _model;
  }

  /** Host side: the node of the page now shown, or null. */
  public DefaultMutableTreeNode getSelectedNode()
  {
    return _selected;
  }

  /** Host side. */
  public void setSelectedNode(DefaultMutableTreeNode node)
  {
    _selected = node;
  }
}
