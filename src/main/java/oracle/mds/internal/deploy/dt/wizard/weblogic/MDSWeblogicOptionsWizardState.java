package oracle.mds.internal.deploy.dt.wizard.weblogic;

import oracle.ide.wizard.Step;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployWizardState;
import oracle.jdevimpl.deploy.res.MarArb;

public class MDSWeblogicOptionsWizardState extends DeployWizardState {
    /**
     * Identifier of this wizard state; the only exit transition and the default next state both
     * lead to the deployments state.
     */
    public static final String STATE_ID = "export.wizardstate.weblogic";
    
    public MDSWeblogicOptionsWizardState() {
        super(STATE_ID, EXIT_TRANSITIONS, makeStep());
    }
    
    public Object getDefaultStateId() {
        return "export.wizardstate.deployments";
    }
    
    
    private static Step makeStep() {
        return new Step(MarArb.getString(MarArb.WEBLOGIC_SERVER_STEP_TITLE),
                        MDSWeblogicOptionsPanel.class);
    }
    
    /**
     * Step transitions are for advancing the wizard and are associated
     * with the Next button.  The transitions from a step specify a list
     * of state types that cause decisions about possible next states.
     */
    static Object[] EXIT_TRANSITIONS = new String[] {
        "export.wizardstate.deployments"
    };

}
