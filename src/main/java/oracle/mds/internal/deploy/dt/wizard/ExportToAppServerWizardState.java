package oracle.mds.internal.deploy.dt.wizard;

import oracle.ide.wizard.Step;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployAppServersToolkit;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployWizardState;
import oracle.jdevimpl.deploy.res.MarArb;

/**
 * This {@code ExportToAppServerWizardState} class provides an implementation
 * of the {@code DeployWizardState} for the ExportToAppServer command.
 */
public class ExportToAppServerWizardState extends DeployWizardState {

    /**
     * This {@code ExportToAppServerWizardState} constructor creates a new
     * {@code ExportToAppServerWizardState} {@code DeployWizardState} object
     * whose step selects the application server.
     *
     * @param appServersTk The {@code DeployAppServersToolkit} for obtaining
     * application server resources. Must not be {@code null}.
     */
    public ExportToAppServerWizardState(DeployAppServersToolkit appServersTk) {
        // The exit transitions list the states this one can lead to: the WebLogic options state or
        // the deployed-app state. The selection panel picks between them according to the server
        // platform.
        super(STATE_ID, EXIT_TRANSITIONS, makeStep(appServersTk));
    }

    /**
     * Create the {@code Step} instance associated with this
     * wizard state.
     *
     * @param appServersTk this parameter cannot be null.
     * @return the {@code Step} instance
     */
    protected static Step makeStep(DeployAppServersToolkit appServersTk) {
        // The panel class is built reflectively. The Class array and the Object array must match
        // MDSAppServerSelectionPanel's constructor signature, which takes one
        // DeployAppServersToolkit.
        return new Step(MarArb.getString(MarArb.APPSERVER_STEP_TITLE),
                        MDSAppServerSelectionPanel.class,
                        new Class[]{DeployAppServersToolkit.class},
                        new Object[]{appServersTk},
                        null);
    }


    /**
     * Return the default state id of the wizard state.
     *
     * @return the default state id of this wizard state
     */
    public Object getDefaultStateId() {
        // Returns the deployed-app transition, the one the selection panel uses for servers that
        // are not WebLogic.
        return "export.wizardstate.deployments";
    }
    
    /**
     * The {@code ExportToAppServerWizardState} unique identifier.
     */
    static String STATE_ID = "Deployment.command.ExportToAppServer";

    /**
     * The {@code ExportToAppServerWizardState} possible exit transitions.
     */
    static Object[] EXIT_TRANSITIONS =
           { "export.wizardstate.weblogic", "export.wizardstate.deployments" };
}
