// Stand-in for the host IDE: how the host was started.
package oracle.ide;

public class IdeArgs
{
  private final boolean _createUI;

  IdeArgs(boolean createUI)
  {
    _createUI = createUI;
  }

  public boolean getCreateUI()
  {
    return _createUI;
  }
}
