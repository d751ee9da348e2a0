// Stand-in for the host IDE: a title followed by a horizontal line.
package oracle.javatools.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class TitledSeparator extends JPanel
{
  public enum STYLE
  {
    LINE
  }

  public TitledSeparator(String title, STYLE style)
  {
    super(new BorderLayout(6, 0));
    add(new JLabel(title), BorderLayout.WEST);
    JPanel line = new JPanel(new BorderLayout());
    line.add(new JSeparator(), BorderLayout.CENTER);
    add(line, BorderLayout.CENTER);
  }
}
