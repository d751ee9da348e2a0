// Stand-in for the host IDE: named icons; every name gives a blank 16x16 icon.
package oracle.javatools.icons;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public final class OracleIcons
{
  private static final Icon BLANK = new Icon()
  {
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
    }

    public int getIconWidth()
    {
      return 16;
    }

    public int getIconHeight()
    {
      return 16;
    }
  };

  private OracleIcons()
  {
  }

  public static Icon getIcon(String name)
  {
    return BLANK;
  }
}
