// Stand-in for the host IDE: texts of the web and enterprise profile pages, by index.
package oracle.jdevimpl.deploy.res;

public final class WarArb
{
  private WarArb()
  {
  }

  public static String getString(int index)
  {
    return switch (index)
    {
      case 263 -> "Deploy Client &Maximum Heap Size (in Megabytes):";
      case 264 -> "Default";
      default -> "";
    };
  }
}
