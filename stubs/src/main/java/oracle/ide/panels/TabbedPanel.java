// Stand-in for the host IDE: a page made of tabs, each tab a navigable.
package oracle.ide.panels;

public final class TabbedPanel
{
  private TabbedPanel()
  {
  }

  /** A navigable with no page of its own whose children are the tabs. */
  public static Navigable createNavigable(String label, Navigable[] tabs)
  {
    return new Navigable(label, null, tabs);
  }
}
