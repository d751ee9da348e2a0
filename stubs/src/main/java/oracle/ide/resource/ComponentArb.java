// Stand-in for the host IDE: texts of common controls, by index.
package oracle.ide.resource;

public final class ComponentArb
{
  private ComponentArb()
  {
  }

  public static String getString(int index)
  {
    return switch (index)
    {
      case 20 -> "B&rowse...";
      default -> "";
    };
  }
}
