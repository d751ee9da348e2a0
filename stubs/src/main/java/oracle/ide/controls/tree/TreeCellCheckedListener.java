// Stand-in for the host IDE: listener of check box changes in a CustomJTree.
package oracle.ide.controls.tree;

import java.util.EventListener;

public interface TreeCellCheckedListener extends EventListener
{
  void cellChecked(TreeCellCheckedEvent e);

  void cellUnchecked(TreeCellCheckedEvent e);
}
