// Stand-in for the host IDE: typed access to a deploy shell's data.
package oracle.jdeveloper.deploy.shell;

import oracle.ide.Context;
import oracle.jdeveloper.deploy.DeployShell;

/** The data lives in the shell; adapters are cheap views made through newAdapter. */
public class ShellAdapter
{
  private final DeployShell _shell;

  protected ShellAdapter(DeployShell shell)
  {
    _shell = shell;
  }

  /** Over a fresh shell for the context. */
  protected ShellAdapter(Context context)
  {
    this(new DeployShell(context));
  }

  public ShellAdapter getRoot()
  {
    DeployShell s = _shell;
    while (s.getParent() != null)
    {
      s = s.getParent();
    }
    return newAdapter(s);
  }

  public ShellAdapter newChildShell()
  {
    return newAdapter(_shell.newChildShell());
  }

  protected ShellAdapter newAdapter(DeployShell shell)
  {
    return new ShellAdapter(shell);
  }

  /** This shell's value, else its parents'. */
  protected Object find(String key)
  {
    return _shell.findProperty(key);
  }

  /** This shell's value only. */
  protected Object get(String key)
  {
    return _shell.getProperty(key);
  }

  protected void put(String key, Object value)
  {
    _shell.setProperty(key, value);
  }
}
