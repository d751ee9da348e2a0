// Stand-in for the host IDE: the kind of step a deploy wizard state shows.
package oracle.jdeveloper.deploy.dt.wizard.spi;

/** Only its class literal is used, to name the step kind resolved for a state. */
public class DeployWizardStep
{
  private DeployWizardStep()
  {
  }
}
