// Stand-in for the host IDE: texts of the common deployment pages, by index.
package oracle.jdevimpl.deploy.res;

public final class CommonArb
{
  private CommonArb()
  {
  }

  public static String getString(int index)
  {
    return switch (index)
    {
      case 71 -> "&Target Directory in Archive:";
      case 72 -> "&Display Name:";
      case 82 -> "&Name:";
      case 83 -> "Enter a name for the new file group, then choose its type.";
      case 88 -> "Create File Group";
      case 102 -> "HTML Contributor:";
      case 126 -> "Some contributors are added as whole files; their contents are not shown below.";
      case 127 -> "Merged Contents of This File Group's Contributors";
      default -> "";
    };
  }
}
