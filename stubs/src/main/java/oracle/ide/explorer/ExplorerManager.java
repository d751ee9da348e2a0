// Stand-in for the host IDE: registry of structure explorers per element class.
package oracle.ide.explorer;

import java.util.HashMap;
import java.util.Map;

public class ExplorerManager
{
  private static final ExplorerManager INSTANCE = new ExplorerManager();

  private final Map<Class, Class> _explorers = new HashMap<>();

  private ExplorerManager()
  {
  }

  public static ExplorerManager getExplorerManager()
  {
    return INSTANCE;
  }

  public synchronized void register(Class elementClass, Class explorerClass, Object unused)
  {
    _explorers.put(elementClass, explorerClass);
  }

  /**
   * Host-side: creates the explorer registered for the element's class (or nearest superclass),
   * opens it on the element and returns it; null when none is registered.
   */
  public TreeExplorer show(Object element)
  {
    Class explorer = null;
    synchronized (this)
    {
      for (Class c = element.getClass(); c != null && explorer == null; c = c.getSuperclass())
      {
        explorer = _explorers.get(c);
      }
    }
    if (explorer == null)
    {
      return null;
    }
    try
    {
      TreeExplorer te = (TreeExplorer) explorer.getConstructor().newInstance();
      te.open(element);
      return te;
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
