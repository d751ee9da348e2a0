// Stand-in for the host IDE: base of a dialog or wizard page (entered and left with a context).
package oracle.ide.panels;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel
{
  /** Help is plain in the stand-in: the id is not kept. */
  public void setHelpID(String helpID)
  {
  }

  public void onEntry(TraversableContext tc)
  {
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
  }

  protected static GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight,
                                          double weightx, double weighty, int anchor, int fill,
                                          Insets insets)
  {
    return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
                                  fill, insets, 0, 0);
  }
}
