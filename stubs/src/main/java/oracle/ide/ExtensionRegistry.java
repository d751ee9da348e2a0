// Stand-in for the host IDE: per-extension information such as system folders.
package oracle.ide;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFactory;

public class ExtensionRegistry
{
  private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

  private ExtensionRegistry()
  {
  }

  public static ExtensionRegistry getExtensionRegistry()
  {
    return INSTANCE;
  }

  /** The URL (ending in '/') of the extension's folder in the system folder. */
  public URL getSystemDirectory(String id)
  {
    File dir = new File(Ide.getSystemFolder(), id);
    dir.mkdirs();
    return URLFactory.newFileURL(dir);
  }
}
