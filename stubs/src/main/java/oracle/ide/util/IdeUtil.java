// Stand-in for the host IDE: small tree helpers.
package oracle.ide.util;

import javax.swing.JTree;

public final class IdeUtil
{
  private IdeUtil()
  {
  }

  /**
   * Shows depth levels of rows (the top rows are level one): rows at that level or deeper are
   * collapsed, the others expanded (firing treeWillExpand). Depth 0 collapses every row.
   */
  public static void expandTreeToDepth(JTree tree, int depth)
  {
    int hidden = tree.isRootVisible() ? 1 : 2;
    for (int i = tree.getRowCount() - 1; i >= 0; i--)
    {
      if (tree.getPathForRow(i).getPathCount() - hidden >= depth - 1)
      {
        tree.collapseRow(i);
      }
    }
    for (int i = 0; i < tree.getRowCount(); i++)
    {
      if (tree.getPathForRow(i).getPathCount() - hidden < depth - 1)
      {
        tree.expandRow(i);
      }
    }
  }
}
