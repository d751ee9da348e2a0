// Stand-in for the host IDE: GridBag anchor and fill constants for pages that implement it.
package oracle.ide.controls;

import java.awt.GridBagConstraints;

public interface GridBagConstants
{
  int NORTHWEST = GridBagConstraints.NORTHWEST;
  int WEST = GridBagConstraints.WEST;
  int CENTER = GridBagConstraints.CENTER;
  int NONE = GridBagConstraints.NONE;
  int HORIZONTAL = GridBagConstraints.HORIZONTAL;
  int BOTH = GridBagConstraints.BOTH;
}
