/*
 * Builds a deployment module for an OAR profile, but only when the deploy shell is an ADRS
 * production deployment in zero-copy mode; in every other case create returns null. The module
 * itself comes from the general ADRS deployment module factory. This factory then replaces the
 * module's IO with one chosen by the zero-copy sub-mode. It also stores the zero-copy settings in
 * the module's properties under ZERO_COPY_KEY.
 */
package oracle.jdevimpl.deploy.oar;

import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.DeploymentModuleFactory;
import oracle.jdeveloper.deploy.adrs.AdrsDeployUtil;
import oracle.jdeveloper.deploy.common.ModuleContext;
import oracle.jdeveloper.deploy.oar.OarProfile;
import oracle.jdevimpl.deploy.adrs.AdrsDeploymentModuleFactory;
import oracle.jdevimpl.runner.adrs.AdrsStarterAddin;

public class AdrsOarDeploymentModuleFactory implements DeploymentModuleFactory {
    /**
     * Key used to store the ZeroCopy configuration data in the
     * deployment module's properties structure.
     */
    public static final String ZERO_COPY_KEY = "ZERO_COPY";

    public AdrsOarDeploymentModuleFactory() {
        super();
    }

    public DeploymentModule create(Class<?> elementClass, ModuleContext context)
        throws DeployException {

        // A null class, or a class that is not OarProfile or a subtype of it, gets no module.
        if (elementClass == null || !OarProfile.class.isAssignableFrom(elementClass)) {
            return null;
        }

        DeployShell dsh = context.getDeployShell();
        if (!AdrsDeployUtil.isAdrs(dsh) ||
            !AdrsStarterAddin.isAdrsProduction() ||
            AdrsDeployUtil.getAdrsMode(dsh)!=AdrsDeployUtil.AdrsModes.ADRS_MODE_ZEROCOPY) {
            // not an ADRS deployment, or not zero copy
            return null;
        }


        context.getDeployShell().getDeploymentModuleFactory();

        //base deployment module factory but then override the module io
        DeploymentModule mod = new AdrsDeploymentModuleFactory().create(elementClass, context);

        // Each branch maps one zero-copy sub-mode to a persistence IO name. A sub-mode matching
        // none of the three keeps whatever IO the ADRS factory set.
        if (AdrsDeployUtil.getZeroCopyMode(dsh)==AdrsDeployUtil.ZeroCopyModes.ZEROCOPY_JDEV_APP) {
            mod.setModuleIO("Persistence.ZERO_COPY_OAR");  
         } 
        else if(AdrsDeployUtil.getZeroCopyMode(dsh)==AdrsDeployUtil.ZeroCopyModes.ZEROCOPY_EXPLODED_EAR) {
            mod.setModuleIO("Persistence.EXPLODED_EAR");
        }   
        else if(AdrsDeployUtil.getZeroCopyMode(dsh)==AdrsDeployUtil.ZeroCopyModes.ZEROCOPY_SPLIT_SOURCE) {
           mod.setModuleIO("Persistence.SPLIT_SOURCE");
        }

        // store zero copy data in the properties
        mod.getProperties().putHashStructure(ZERO_COPY_KEY,
            AdrsDeployUtil.getZeroCopy(context.getDeployShell()).getHashStructure());

        // mod is used above without a null check, so this path expects the ADRS factory to return
        // a module for OAR profiles.
        return mod;
    }
}
