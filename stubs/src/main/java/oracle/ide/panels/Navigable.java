// Stand-in for the host IDE: a navigator entry of a dialog, naming the page class it shows.
package oracle.ide.panels;

public class Navigable
{
  private String _label;
  private final Class _panelClass;
  private final Navigable[] _children;

  public Navigable(String label, Class panelClass)
  {
    this(label, panelClass, null);
  }

  /** A navigable with child navigables (tabs or sub pages); panelClass may be null. */
  protected Navigable(String label, Class panelClass, Navigable[] children)
  {
    _label = label;
    _panelClass = panelClass;
    _children = children != null ? children.clone() : new Navigable[0];
  }

  /** Help is plain in the stand-in: the id is not kept. */
  public void setHelpID(String helpID)
  {
  }

  /** Host side: the navigator label. */
  public String getLabel()
  {
    return _label;
  }

  /** Host side: changes the navigator label (a page may tie it to a text field). */
  public void setLabel(String label)
  {
    _label = label;
  }

  /** Host side: the page class (public no-arg ctor), or null for a pure grouping entry. */
  public Class getPanelClass()
  {
    return _panelClass;
  }

  /** Host side: the child navigables. */
  public Navigable[] getChildNavigables()
  {
    return _children.clone();
  }

  public String toString()
  {
    return _label;
  }
}
