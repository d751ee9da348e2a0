// Stand-in for the host IDE: the integrated-server (ADRS) starter.
package oracle.jdevimpl.runner.adrs;

public class AdrsStarterAddin
{
  private static volatile boolean _production;

  private AdrsStarterAddin()
  {
  }

  /** Whether the integrated server runs in production mode (default false). */
  public static boolean isAdrsProduction()
  {
    return _production;
  }

  /** Host side. */
  public static void setAdrsProduction(boolean production)
  {
    _production = production;
  }
}
