package oracle.jdevimpl.deploy.mar;

import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.DeploymentModuleFactory;
import oracle.jdeveloper.deploy.adrs.AdrsDeployUtil;
import oracle.jdeveloper.deploy.common.ModuleContext;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdevimpl.deploy.adrs.AdrsDeploymentModuleFactory;
import oracle.jdevimpl.runner.adrs.AdrsStarterAddin;

/**
 * Builds the deployment module for MAR profiles only when the deploy shell is an ADRS zero-copy
 * deployment in production; in every other case it returns null so other factories handle the
 * element.
 */
public class AdrsMarDeploymentModuleFactory implements DeploymentModuleFactory {
    /**
     * Key used to store the ZeroCopy configuration data in the
     * deployment module's properties structure.
     */
    public static final String ZERO_COPY_KEY = "ZERO_COPY";

    public AdrsMarDeploymentModuleFactory() {
        super();
    }

    public DeploymentModule create(Class<?> elementClass, ModuleContext context)
        throws DeployException {

        // Subclasses of MetadataProfile are accepted. A null class gives null instead of throwing.
        if (elementClass == null || !MetadataProfile.class.isAssignableFrom(elementClass)) {
            return null;
        }

        DeployShell dsh = context.getDeployShell();
        // All three conditions must hold: an ADRS shell, production, and zero-copy mode. ADRS
        // archive mode and development runs fall through to other factories.
        if (!AdrsDeployUtil.isAdrs(dsh) ||
            !AdrsStarterAddin.isAdrsProduction() ||
            AdrsDeployUtil.getAdrsMode(dsh)!=AdrsDeployUtil.AdrsModes.ADRS_MODE_ZEROCOPY) {
            // not an ADRS deployment, or not zero copy
            return null;
        }

        // The general ADRS factory builds the module. This factory only adds the zero-copy data on
        // top of it.
        DeploymentModule mod = new AdrsDeploymentModuleFactory().create(elementClass, context);

        // store zero copy data in the properties
        mod.getProperties().putHashStructure(ZERO_COPY_KEY,
            AdrsDeployUtil.getZeroCopy(dsh).getHashStructure());

        // The zero-copy structure stays under ZERO_COPY_KEY in the module's properties, so
        // whatever reads the module finds it there.
        return mod;
    }
}
