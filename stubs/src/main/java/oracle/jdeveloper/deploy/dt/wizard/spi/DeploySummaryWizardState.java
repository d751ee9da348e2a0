// Stand-in for the host IDE: the deploy wizard's closing summary state.
package oracle.jdeveloper.deploy.dt.wizard.spi;

public class DeploySummaryWizardState
{
  public static final String STATE_ID = "Deployment.wizardstate.summary";

  private DeploySummaryWizardState()
  {
  }
}
