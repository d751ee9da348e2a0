// Stand-in for the host IDE: a structure explorer showing one element as a tree.
package oracle.ide.explorer;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public abstract class TreeExplorer
{
  private TreeModel _model;

  /** Builds the tree for the element (call setRoot). */
  public abstract void open(Object element);

  protected void setRoot(TreeNode root)
  {
    _model = new DefaultTreeModel(root);
  }

  public TreeModel getTreeModel()
  {
    return _model;
  }
}
