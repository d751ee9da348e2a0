package oracle.mds.internal.deploy.dt.wizard;

import oracle.ide.model.Element;
import oracle.jdeveloper.deploy.PlatformDeployable;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractWizardStateProvider;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployAppServersToolkit;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployWizardState;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployWizardStep;
import oracle.jdeveloper.deploy.dt.wizard.spi.WizardState;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.meta.Platform;
import oracle.jdeveloper.deploy.tk.Toolkit;
import oracle.jdeveloper.deploy.tk.spi.AbstractToolkitBuilder;
import oracle.jdeveloper.deploy.tk.spi.PrebuiltToolkit;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;
import oracle.jdevimpl.deploy.dt.wizard.DefaultDeployAppServersToolkit;
import oracle.mds.internal.deploy.dt.wizard.weblogic.MDSWeblogicOptionsWizardState;

/**
 * This {@code ExportToAppServerWizardStateProvider} class provides
 * the wizard states for the ExportToAppServer command.
 */
public class ExportToAppServerWizardStateProvider extends AbstractWizardStateProvider {

    /**
     * This {@code ExportToAppServerWizardStateProvider} no-args constructor
     * creates a provider for the {@code ExportToAppServerWizardState} type.
     */
    public ExportToAppServerWizardStateProvider() {
        super(ExportToAppServerWizardState.class);
    }

    /**
     * Builds the wizard state that matches the parent's exit transition, for metadata profiles
     * only. It returns null when there is no parent or the transition is not recognised.
     */
    @Override
    public AbstractToolkitBuilder create(Element element,
                                         ToolkitContext tkContext,
                                         Class classOrIntf) {
        if (!(element instanceof MetadataProfile)) {
            return null;
        }

        // Invalid case; can't have child state without parent
        WizardState parent = getParentWizardState(tkContext.getIdeContext());
        if (parent == null) {
            return null;
        }

        // If the parent state exists, then this state should exist 
        Object tran = getParentExitTransition(tkContext.getIdeContext());
        assert tran != null; 

        // Create self as the wizard state
        WizardState self = null;
        // Each transition string maps to exactly one state class. A new transition needs a branch
        // here, or no state is built for it.
        if (ExportToAppServerWizardState.STATE_ID.equals(tran)) {
            DeployAppServersToolkit tk = newDeployAppServersToolkit(element);
            self = new ExportToAppServerWizardState(tk);
        } else if ("export.wizardstate.weblogic".equals(tran)) {
            self = new MDSWeblogicOptionsWizardState();
        } else if ("export.wizardstate.deployments".equals(tran)) {
            self = new MDSDeployedAppWizardState();
        } else if ("export.wizardstate.sandbox".equals(tran)) {
            self = new SandboxWizardState();
        }

        // Let the parent know about self
        if (self != null) {
            // Step and transitions must be resolved before the state is wrapped as a toolkit, so
            // the wizard can move through it.
            resolveStep(self, element, tkContext, DeployWizardStep.class);
            resolveTransitions(self, element, tkContext, DeployWizardState.class);

            return new PrebuiltToolkit((Toolkit)self, tkContext);
        }
        
        return null;
    }

    /**
     * Creates a new {@code DefaultDeployAppServersToolkit} object initialized
     * with the specified platform element. If an element of type
     * {@code PlatformDeployable} is specified, then its platform value is
     * used to initialize the {@code DefaultDeployAppServersToolkit}. Otherwise,
     * it is initialized with a {@code null} platform.
     *
     * @param element The existing element associated with the application
     * server; may be {@code null}.
     * @return The new {@code DefaultDeployAppServersToolkit} object.
     */
    private DeployAppServersToolkit newDeployAppServersToolkit(Element element) {
        // Elements without a platform give a null platform, which the toolkit accepts.
        Platform pf = null;
        if (element instanceof PlatformDeployable) {
            pf = ((PlatformDeployable)element).getPlatform();
        }
        return new DefaultDeployAppServersToolkit(pf);
    }

}
