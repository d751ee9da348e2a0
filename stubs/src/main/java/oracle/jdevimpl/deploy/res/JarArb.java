// Stand-in for the host IDE: texts of the archive profile pages, by index.
package oracle.jdevimpl.deploy.res;

public final class JarArb
{
  private JarArb()
  {
  }

  public static String getString(int index)
  {
    return switch (index)
    {
      case 78 -> "Profile Dependencies";
      case 81 -> "&Compress Archive";
      case 92 -> "B&rowse...";
      default -> "";
    };
  }
}
