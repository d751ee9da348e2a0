package oracle.mds.internal.deploy.dt.wizard;

import oracle.ide.wizard.Step;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeploySummaryWizardState;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployWizardState;
import oracle.jdevimpl.deploy.res.MarArb;

/**
* Deployment wizard state that shows the sandbox selection panel.
*/
public class SandboxWizardState extends DeployWizardState 
{
  
  /**
   * Deployment Wizard State id for Sandbox Deployment Setup
   */
  public static final String STATE_ID = "export.wizardstate.sandbox";
  
  public SandboxWizardState()
  {
    // The only exit leads to the summary state.
    super(STATE_ID, EXIT_TRANSITIONS, makeStep());
  }
  
  // always summary
  public Object getDefaultStateId()
  {
    return DeploySummaryWizardState.STATE_ID;
  }
  
   /**
    * The step title comes from the resource and shows the sandbox selection panel.
    */
   private static Step makeStep()
  {
    return
      new Step(MarArb.getString(MarArb.SANDBOX_STEP_TITLE), SandboxSelectionPanel.class);
  }
  static Object[] EXIT_TRANSITIONS = {DeploySummaryWizardState.STATE_ID};  
}
