package oracle.mds.internal.deploy.dt.wizard;

import oracle.ide.Context;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployAction;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.mds.deploy.cmd.ExportToAppServer;

/**
 * Wizard action that runs an ExportToAppServer command for a metadata profile.
 */
public class ExportToAppServerAction extends DeployAction {

    /**
     * This {@code ExportToAppServerAction} constructor creates a new
     * {@code ExportToAppServer} {@code DeployCommand} object whose
     * context is supplied by the argument. The newly created
     * {@code ExportToAppServer} object is set as the deploy command
     * of this {@code ExportToAppServerAction}.
     *
     * @param context The context for this {@code ExportToAppServerAction}.
     */
    public ExportToAppServerAction(Context context) {
        ExportToAppServer cmd = new ExportToAppServer();
        cmd.setContext(context);
        setDeployCommand(cmd);
    }


    /**
     * Returns the {@link DeployCommand} for which this {@code DeployAction}
     * is configured.
     *
     * @return This <code>DeployAction</code>'s {@code ExportToAppServer} command.
     */
    @Override
    public ExportToAppServer getDeployCommand() {
        // The cast holds because the constructor only ever installs an ExportToAppServer command.
        return (ExportToAppServer)super.getDeployCommand();
    }

    /**
     * Returns the name of the {@link DeployCommand} for which this
     * {@code DeployAction} is configured.
     */
    @Override
    public String getDeployCommandName() {
        // This name is the key the actions toolkit files this action under. It equals the wizard
        // state's STATE_ID, so the state provider matches it as an exit transition.
        return "Deployment.command.ExportToAppServer";
    }

    /**
     * Returns a description for the {@link ExportToAppServer} action.
     * @return A description for the {@link ExportToAppServer} action
     */
    @Override
    public String getDescription() {
        return MarArb.getString(MarArb.EXPORT_TO_APPSERVER_ACTION_DESC);
    }

    /**
     * Short label shown for this action, taken from the MarArb resource bundle.
     */
    @Override
    public String getShortLabel() {
        return MarArb.getString(MarArb.EXPORT_TO_APPSERVER_ACTION_SHORT_LABEL);
    }

}
