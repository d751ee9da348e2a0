// Stand-in for the host IDE: a registered maker of toolkits of one type.
package oracle.jdeveloper.deploy.tk.spi;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.jdeveloper.deploy.tk.Toolkit;

public abstract class AbstractToolkitProvider
{
  private final Class<?> _toolkitType;

  protected AbstractToolkitProvider(Class toolkitType)
  {
    _toolkitType = toolkitType;
  }

  /** A builder for the element, or null when this provider has nothing for it. */
  public abstract AbstractToolkitBuilder create(Element element, ToolkitContext context,
                                                Class classOrIntf);

  /**
   * Host entry: asks each "toolkit-provider" hook whose toolkit type is the type or a subtype of
   * it, in manifest order, and returns the first toolkit built (null when none).
   */
  public static <T> T getToolkit(Class<T> type, Element element, Context ctx)
  {
    Ide.startDeployAddins();
    ToolkitContext tc = new ToolkitContext(ctx);
    for (Object hook : Ide.getHooks("toolkit-provider"))
    {
      if (!(hook instanceof AbstractToolkitProvider)
          || !type.isAssignableFrom(((AbstractToolkitProvider)hook)._toolkitType))
      {
        continue;
      }
      AbstractToolkitBuilder b = ((AbstractToolkitProvider)hook).create(element, tc, type);
      Class<?> narrow = b == null ? null : b.getTypeForNarrow();
      if (b == null || (narrow != null && element != null && !narrow.isInstance(element)))
      {
        continue;
      }
      Toolkit tk = b.build();
      if (type.isInstance(tk))
      {
        return type.cast(tk);
      }
    }
    return null;
  }
}
