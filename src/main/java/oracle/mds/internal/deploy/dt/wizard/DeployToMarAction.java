package oracle.mds.internal.deploy.dt.wizard;

import oracle.ide.Context;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.dt.wizard.actions.DeployToArchiveAction;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.mds.deploy.cmd.DeployToMar;

/**
 * Wizard action that runs a DeployToMar command, so a metadata profile can be written to an
 * archive file.
 */
public class DeployToMarAction extends DeployToArchiveAction {

    /**
     * This {@code DeployToMarAction} constructor creates a new
     * {@code DeployToMar} {@code DeployCommand} object whose context is
     * supplied by the argument. The newly created
     * {@code DeployToMar} object is set as the deploy command of this
     * {@code DeployToMarAction}.
     *
     * @param context The context for this deployment action
     */
    public DeployToMarAction(Context context) {
        super();
        // The command is created here and gets its context before it is handed to the action, so
        // it carries the context of the invoking action from the start.
        DeployCommand cmd = new DeployToMar();
        cmd.setContext(context);
        setDeployCommand(cmd);
    }

    /**
     * Returns the label for the {@link DeployToMar} action.
     * @return The label for the {@link DeployToMar} action
     */
    @Override
    public String getShortLabel() {
        // Label and description come from the MarArb resource bundle, looked up by index.
        return MarArb.getString(MarArb.DEPLOY_TO_MAR_ACTION_SHORT_LABEL);
    }

    /**
     * Returns a description for the {@link DeployToMar} action.
     * @return A description for the {@link DeployToMar} action
     */
    @Override
    public String getDescription() {
        return MarArb.getString(MarArb.DEPLOY_TO_MAR_ACTION_DESC);
    }
}
