// Stand-in for the host IDE: a JTree whose JMutableTreeNode rows may carry a check box.
package oracle.ide.controls.tree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.util.TriStateBoolean;

public class CustomJTree extends JTree
{
  private final List<TreeCellCheckedListener> _checkListeners = new ArrayList<>();
  private final CheckRenderer _renderer = new CheckRenderer();

  public CustomJTree(TreeModel model)
  {
    super(model);
    setCellRenderer(_renderer);
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        TreePath path = getPathForLocation(e.getX(), e.getY());
        Rectangle r = path != null ? getPathBounds(path) : null;
        if (r != null && e.getX() < r.x + _renderer._box.getPreferredSize().width
            && path.getLastPathComponent() instanceof JMutableTreeNode)
        {
          toggleCheckBox((JMutableTreeNode) path.getLastPathComponent());
        }
      }
    });
  }

  /** Adds a listener (once; adding it again has no effect). */
  public void addTreeCellCheckedListener(TreeCellCheckedListener l)
  {
    if (l != null && !_checkListeners.contains(l))
    {
      _checkListeners.add(l);
    }
  }

  public void enableToolTips(boolean enable)
  {
    if (enable)
    {
      ToolTipManager.sharedInstance().registerComponent(this);
    }
    else
    {
      ToolTipManager.sharedInstance().unregisterComponent(this);
    }
  }

  /** Expands every row (firing treeWillExpand), again until the row count stops growing. */
  public void expandAllRows()
  {
    int count;
    do
    {
      count = getRowCount();
      for (int i = 0; i < getRowCount(); i++)
      {
        expandRow(i);
      }
    }
    while (getRowCount() != count);
  }

  /**
   * Host side (also a click on the box): flips the node's box when it has one that is enabled
   * and selectable, gives every loaded node below it that has a box the same state and each
   * ancestor with a box the state of its children (mixed when they differ), then tells the
   * listeners with the node as the event source.
   */
  public void toggleCheckBox(JMutableTreeNode node)
  {
    JTreeCellData data = node.getModel();
    if (data == null || !data.hasCheckBox() || !data.isCheckBoxEnabled()
        || !data.isCheckBoxSelectable())
    {
      return;
    }
    boolean checked = !data.getCheckBoxState().isTrue();
    for (Enumeration<TreeNode> e = node.breadthFirstEnumeration(); e.hasMoreElements(); )
    {
      JTreeCellData below = box(e.nextElement());
      if (below != null)
      {
        below.setCheckBoxState(checked);
      }
    }
    for (TreeNode p = node.getParent(); box(p) != null; p = p.getParent())
    {
      box(p).setCheckBoxState(stateOfChildren(p));
    }
    TreeCellCheckedEvent e = new TreeCellCheckedEvent(node);
    for (TreeCellCheckedListener l : new ArrayList<>(_checkListeners))
    {
      if (checked)
      {
        l.cellChecked(e);
      }
      else
      {
        l.cellUnchecked(e);
      }
    }
    repaint();
  }

  /** The node's data when it is a JMutableTreeNode with a check box, else null. */
  private static JTreeCellData box(Object node)
  {
    JTreeCellData data = node instanceof JMutableTreeNode ? ((JMutableTreeNode) node).getModel()
      : null;
    return data != null && data.hasCheckBox() ? data : null;
  }

  /** TRUE when all the children's boxes are checked, FALSE when none is, else MIXED. */
  private static TriStateBoolean stateOfChildren(TreeNode parent)
  {
    int boxes = 0;
    int checked = 0;
    int unchecked = 0;
    for (int i = 0; i < parent.getChildCount(); i++)
    {
      JTreeCellData child = box(parent.getChildAt(i));
      if (child != null)
      {
        boxes++;
        checked += child.getCheckBoxState().isTrue() ? 1 : 0;
        unchecked += child.getCheckBoxState().isFalse() ? 1 : 0;
      }
    }
    return checked == boxes ? TriStateBoolean.TRUE
      : unchecked == boxes ? TriStateBoolean.FALSE : TriStateBoolean.MIXED;
  }

  private static final class CheckRenderer extends JPanel implements TreeCellRenderer
  {
    private final JCheckBox _box = new JCheckBox();
    private final JLabel _label = new JLabel();

    CheckRenderer()
    {
      super(new BorderLayout(2, 0));
      setOpaque(false);
      _box.setOpaque(false);
      _label.setOpaque(true);
      add(_box, BorderLayout.WEST);
      add(_label, BorderLayout.CENTER);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                  boolean expanded, boolean leaf, int row,
                                                  boolean hasFocus)
    {
      JTreeCellData data = value instanceof JMutableTreeNode
        ? ((JMutableTreeNode) value).getModel() : null;
      _label.setText(data != null ? data.getText() : String.valueOf(value));
      _label.setIcon(data != null ? data.getIcon() : null);
      _label.setBackground(UIManager.getColor(selected ? "Tree.selectionBackground"
                                              : "Tree.textBackground"));
      _label.setForeground(UIManager.getColor(selected ? "Tree.selectionForeground"
                                              : "Tree.textForeground"));
      setToolTipText(data != null ? data.getToolTipText() : null);
      _box.setVisible(data != null && data.hasCheckBox());
      if (data != null)
      {
        TriStateBoolean state = data.getCheckBoxState();
        _box.setSelected(!state.isFalse());
        _box.getModel().setArmed(!state.isTrue() && !state.isFalse());
        _box.getModel().setPressed(!state.isTrue() && !state.isFalse());
        _box.setEnabled(data.isCheckBoxEnabled());
      }
      return this;
    }
  }
}
