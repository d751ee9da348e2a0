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

  /** The value under cls.getName() here or in a parent, else the first value that is a cls. */
  public Object find(Class cls)
  {
    Object value = find(cls.getName());
    if (value != null)
    {
      return value;
    }
    for (Namespace ns = this; ns != null; ns = ns.getParent())
    {
      value = ns instanceof TraversableContext
        ? ((TraversableContext) ns).get(cls) : ns.get(cls.getName());
      if (value != null)
      {
        return value;
      }
    }
    return null;
  }

  /** As find(Class), in this scope only. */
  public Object get(Class cls)
  {
    Object value = get(cls.getName());
    if (value != null)
    {
      return value;
    }
    for (Object v : localValues())
    {
      if (cls.isInstance(v))
      {
        return v;
      }
    }
    return null;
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
