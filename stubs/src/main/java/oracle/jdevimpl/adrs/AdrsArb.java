// Stand-in for the host IDE: texts of the integrated-server (ADRS) support.
package oracle.jdevimpl.adrs;

/** Texts of the integrated-server support, by index. */
public class AdrsArb
{
  private AdrsArb()
  {
  }

  public static String getString(int index)
  {
    switch (index)
    {
      case 102:
        return "Error: could not update META-INF/oracle-archive.xml in the archive.";
      default:
        return "";
    }
  }
}
