// Stand-in for the host IDE: what a toolkit provider is given.
package oracle.jdeveloper.deploy.tk.spi;

import oracle.ide.Context;

public class ToolkitContext
{
  private final Context _context;

  /** Host-side. */
  public ToolkitContext(Context context)
  {
    _context = context;
  }

  public Context getIdeContext()
  {
    return _context;
  }
}
