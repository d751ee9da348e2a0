// Stand-in for the host IDE: builds one toolkit for a provider.
package oracle.jdeveloper.deploy.tk.spi;

import oracle.jdeveloper.deploy.tk.Toolkit;

public abstract class AbstractToolkitBuilder
{
  private final ToolkitContext _context;

  protected AbstractToolkitBuilder(AbstractToolkitProvider provider, ToolkitContext context)
  {
    _context = context;
  }

  protected abstract Toolkit build();

  /** When not null, the toolkit is only for elements of this type. */
  public Class getTypeForNarrow()
  {
    return null;
  }

  public ToolkitContext getBuilderContext()
  {
    return _context;
  }
}
