// Stand-in for the host IDE: the main menu bar.
package oracle.ide.controller;

import javax.swing.JMenu;

public class Menubar
{
  public JMenu createSubMenu(String label, Integer mnemonic)
  {
    JMenu menu = new JMenu(label);
    if (mnemonic != null)
    {
      menu.setMnemonic(mnemonic);
    }
    return menu;
  }
}
