// Stand-in for the host IDE: a row of small buttons.
package oracle.javatools.ui;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public class ControlBar extends JPanel
{
  public ControlBar()
  {
    super(new FlowLayout(FlowLayout.LEADING, 2, 0));
  }

  /** A FlowLayout alignment (LEFT 0, CENTER 1, RIGHT 2, LEADING 3, TRAILING 4). */
  public void setAlignment(int alignment)
  {
    if (alignment >= FlowLayout.LEFT && alignment <= FlowLayout.TRAILING)
    {
      ((FlowLayout) getLayout()).setAlignment(alignment);
    }
  }
}
