// Stand-in for the host IDE: a tree node whose user object is its JTreeCellData.
package oracle.ide.controls.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public class JMutableTreeNode extends DefaultMutableTreeNode
{
  protected JTreeCellData _treeCellData;

  /** A node without a check box (for example an invisible root). */
  public JMutableTreeNode()
  {
    this(new JTreeCellData(""));
    _treeCellData.setHasCheckBox(false);
  }

  public JMutableTreeNode(JTreeCellData data)
  {
    super(data);
    _treeCellData = data;
  }

  public JTreeCellData getModel()
  {
    return _treeCellData;
  }
}
