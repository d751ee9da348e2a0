// Stand-in for the host IDE: a wizard step, a title and the page class built for it.
package oracle.ide.wizard;

import java.lang.reflect.Constructor;

public class Step
{
  private final String _title;
  private final Class _panelClass;
  private final Class[] _argTypes;
  private final Object[] _args;

  public Step(String title, Class panelClass)
  {
    this(title, panelClass, new Class[0], new Object[0], null);
  }

  /** The page is built with the ctor taking argTypes, given args; helpID may be null. */
  public Step(String title, Class panelClass, Class[] argTypes, Object[] args, String helpID)
  {
    _title = title;
    _panelClass = panelClass;
    _argTypes = argTypes != null ? argTypes.clone() : new Class[0];
    _args = args != null ? args.clone() : new Object[0];
  }

  /** Host side. */
  public String getTitle()
  {
    return _title;
  }

  /** Host side: a new page for this step. */
  public Object createPanel() throws ReflectiveOperationException
  {
    Constructor ctor = _panelClass.getDeclaredConstructor(_argTypes);
    ctor.setAccessible(true);
    return ctor.newInstance(_args);
  }
}
