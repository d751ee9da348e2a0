// Stand-in for the host IDE: one integrated-server (ADRS) run of an application.
package oracle.jdevimpl.runner.adrs;

public class AdrsAdmin
{
  private final String _adrsApp;

  /** Host side: a run of the named application. */
  public AdrsAdmin(String adrsApp)
  {
    _adrsApp = adrsApp;
  }

  public String getAdrsApp()
  {
    return _adrsApp;
  }
}
