/*
 * Supplies the deploy actions offered for a metadata archive profile. create returns null for any
 * other element; for a metadata profile it returns a builder whose build step runs later against
 * the workspace in the builder's context. build scans the dependencies of every EAR profile for
 * this same profile. The export-to-server action is offered only when no EAR includes the profile,
 * while the archive action is always offered. Actions go into an ordered toolkit keyed by deploy
 * command name, and each gets a default transition list holding just that name.
 */
package oracle.mds.internal.deploy.dt.wizard;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployAction;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployActionsToolkit;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.tk.spi.AbstractToolkitBuilder;
import oracle.jdeveloper.deploy.tk.spi.AbstractToolkitProvider;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;

public class MARDeployActionsToolkitProvider extends AbstractToolkitProvider {

    /**
     * This {@code MARDeployActionsToolkitProvider} no-args constructor
     * creates an {@code AbstractToolkitProvider} for the
     * {@code DeployActionsToolkit} toolkit type.
     */
    public MARDeployActionsToolkitProvider() {
        super(DeployActionsToolkit.class);
    }

    @Override
    public AbstractToolkitBuilder create(final Element element, ToolkitContext context, Class classOrIntf) {

        if (!(element instanceof MetadataProfile)) {
            return null;
        }

        /* Create a new deploy commands toolkit builder using the specified context,
         * and return it
         */
        final AbstractToolkitBuilder tkBuilder = new AbstractToolkitBuilder(this, context) {

            @Override
            protected DeployActionsToolkit build() {
                Context context = getBuilderContext().getIdeContext();

                // The search covers all deployment profiles of the context's workspace, not only
                // the current project.
                DeploymentProfiles profiles = 
                    DeploymentProfiles.getInstance(context.getWorkspace());

                boolean isMarPartOfEar = false;
                for (Profile p : profiles.getProfiles()) {
                    if (p instanceof EarProfile) {
                        EarProfile earProfile = (EarProfile)p;
                        Iterator<Dependable> depIt = earProfile.getDependencies();
                        while (depIt.hasNext()) {
                            Dependable dep = depIt.next();
                            Element depEle = dep.getSource();

                            // The dependency's source is compared with the element passed to
                            // create, which this anonymous builder captures as a final variable.
                            if (depEle instanceof MetadataProfile) {
                                if (element.equals(depEle)) {
                                    isMarPartOfEar = true;
                                    // break leaves only the inner dependency loop; the outer loop
                                    // keeps scanning the remaining profiles, but nothing can clear
                                    // the flag once it is set.
                                    break;
                                }
                            }
                        }
                    }
                }
                
                DeployActionsToolkit tk = new DeployActionsToolkitImpl();
                
                // A profile packaged into an EAR is not offered for direct export, so the export
                // action is skipped. When it is added, insertion order puts it before the archive
                // action.
                if (!isMarPartOfEar) {
                    ExportToAppServerAction exportAction = 
                    new ExportToAppServerAction(context);
                    tk.putAction(exportAction.getDeployCommandName(), exportAction);                    
                }

                DeployToMarAction deployAction = new DeployToMarAction(context);
                tk.putAction(deployAction.getDeployCommandName(), deployAction);

                return tk;
            }

            @Override
            public Class getTypeForNarrow() {

                return MetadataProfile.class;
            }
        };
        return tkBuilder;
    }
    
    /*
     * An implementation of the {@code DeployActionsToolkit} that
     * preserves insertion order.
     */
    static class DeployActionsToolkitImpl implements DeployActionsToolkit {

        public DeployActionsToolkitImpl() {
            super();
        }

        @Override
        public DeployAction getAction(String cmdName) {
            return mActions.get(cmdName);
        }

        @Override
        public DeployAction putAction(String cmdName, DeployAction action) {
            // The name must match the IDE's command name for the action's command id; the action
            // is then stored with a single transition equal to that name.
            assert cmdName.equals(Ide.findCmdName(action.getDeployCommand().getId()));
            return putAction(cmdName, action, new Object[] { cmdName });
        }

        @Override
        public boolean containsAction(String cmdName) {
            return mActions.containsKey(cmdName);
        }

        @Override
        public Map<String, DeployAction> getAllActions() {
            // The view is read-only but live, so later puts show through it in insertion order.
            return Collections.unmodifiableMap(mActions);
        }

        @Override
        public DeployAction putAction(String cmdName, 
                                      DeployAction action, 
                                      Object[] transitions) {
            // Transitions and actions share the same key, so a repeated name replaces both and
            // returns the previous action.
            mTransitions.put(cmdName, transitions);
            return mActions.put(cmdName, action);
        }

        @Override
        public Object[] getTransitions(String cmdName) {
            Object[] arr = mTransitions.get(cmdName);
            // An unknown name yields an empty array rather than null, so callers can iterate
            // without checking.
            return arr == null ? new Object[0] : arr;
        }

        /**
         * LinkedHashMap keeps the order in which actions were put, which getAllActions exposes;
         * transitions need no order, so a plain HashMap holds them.
         */
        LinkedHashMap<String, DeployAction> mActions = 
            new LinkedHashMap<String, DeployAction>();
        HashMap<String, Object[]> mTransitions = 
            new HashMap<String, Object[]>();
    }
    
}
