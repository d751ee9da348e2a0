/*
 * Defines the wizard state for picking a deployed application: its step pairs a localized title
 * with MDSDeployedAppSelectionPanel. Its only exit transition and its default next state both lead
 * to the sandbox state.
 */
package oracle.mds.internal.deploy.dt.wizard;

import oracle.ide.wizard.Step;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployWizardState;
import oracle.jdevimpl.deploy.res.MarArb;

public class MDSDeployedAppWizardState extends DeployWizardState {
    
    public static final String STATE_ID = "export.wizardstate.deployments";

    public MDSDeployedAppWizardState() {
        super(STATE_ID, EXIT_TRANSITIONS, makeStep());
    }

    public Object getDefaultStateId() {
        return "export.wizardstate.sandbox"; 
    }

    private static Step makeStep() {
        return new Step(MarArb.getString(MarArb.DEPLOYED_APP_STEP_TITLE), MDSDeployedAppSelectionPanel.class);
    }                                                                                          

    /**
     * Static initialization sets this before the constructor passes it to the superclass.
     */
    static Object[] EXIT_TRANSITIONS = { "export.wizardstate.sandbox" };
}
