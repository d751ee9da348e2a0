// Stand-in for the host IDE: a builder handing back a toolkit made beforehand.
package oracle.jdeveloper.deploy.tk.spi;

import oracle.jdeveloper.deploy.tk.Toolkit;

public class PrebuiltToolkit extends AbstractToolkitBuilder
{
  private final Toolkit _toolkit;

  public PrebuiltToolkit(Toolkit toolkit, ToolkitContext context)
  {
    super(null, context);
    _toolkit = toolkit;
  }

  protected Toolkit build()
  {
    return _toolkit;
  }
}
