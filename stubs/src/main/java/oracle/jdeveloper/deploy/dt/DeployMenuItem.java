// Stand-in for the host IDE: a deploy command's menu item.
package oracle.jdeveloper.deploy.dt;

import javax.swing.JMenuItem;

public class DeployMenuItem
{
  public JMenuItem menuItem;

  /** Host side. */
  public DeployMenuItem(JMenuItem menuItem)
  {
    this.menuItem = menuItem;
  }
}
