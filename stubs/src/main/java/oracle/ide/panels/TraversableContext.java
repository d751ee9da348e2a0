// Stand-in for the host IDE: the data scope a page sees while it is entered and left.
package oracle.ide.panels;

import java.awt.Component;

import oracle.ide.util.Namespace;

public class TraversableContext extends Namespace
{
  private WizardCallbacks _callbacks;

  public TraversableContext(Namespace parent)
  {
    super(parent);
  }

  /** The value under cls.getName() here or in a parent. */
  public Object find(Class cls)
  {
    return find(cls.getName());
  }

  /** The value under cls.getName() in this scope only. */
  public Object get(Class cls)
  {
    return get(cls.getName());
  }

  public WizardCallbacks getWizardCallbacks()
  {
    if (_callbacks == null)
    {
      _callbacks = new WizardCallbacks();
    }
    return _callbacks;
  }

  /** What a page may ask of the wizard it is in. */
  public static class WizardCallbacks
  {
    public void wizardSetInitialFocus(Component c)
    {
      if (c != null && c.isShowing())
      {
        c.requestFocusInWindow();
      }
    }
  }
}
