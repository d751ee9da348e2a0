/*
 * Recognizes workspaces whose adrs-mar-profile property names a real profile, and wraps the EAR
 * builder made for them so the built EarProfile depends on that profile. recognizeImpl accepts
 * only exact Workspace instances and resolves the name with getNonDefaultMarProfileName. It then
 * asks the context's profile recognizer for builders and wraps the first one whose profile class
 * is EarProfile in a MarifiedEarBuilder. The wrapper's build checks that the named profile is a
 * MetadataProfile before adding it as a dependency.
 */
package oracle.jdevimpl.deploy.mar;

import java.util.Set;

import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.adrs.AdrsWorkspaceProperties;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.prf.BuildException;
import oracle.jdeveloper.deploy.prf.spi.AbstractBuilder;
import oracle.jdeveloper.deploy.prf.spi.AbstractRecognizer;
import oracle.jdeveloper.deploy.prf.spi.BuilderContext;

public class MarProfileRecognizer extends AbstractRecognizer
{
    /**
     * The two placeholder values both mean "no explicit profile". MarMigratorHelper compares
     * against them as well.
     */
    static final String CANONICAL_NOMAR = "No MAR Profile";
    static final String CANONICAL_DEFAULTMAR = "Default MAR Profile";
    static final String MAR_PROFILE_KEY = "adrs-mar-profile";

    public MarProfileRecognizer()
    {
        super(EarProfile.class);
    }

    protected AbstractBuilder recognizeImpl(Element element,
                                            BuilderContext context, Class classOrIntf) 
    {
        Class eClass = element.getClass();
        // Compares the exact class, so a subclass of Workspace is not recognized.
        if (eClass != Workspace.class)
        {
            return null;
        }

        Workspace workspace = (Workspace) element;
        String profileName = getNonDefaultMarProfileName(workspace);
        if (profileName == null)
            return null;

        // Returns null when none of the returned builders produces an EarProfile.
        AbstractBuilder[] builders = context.getProfileRecognizer().createBuilder(element, context.getIdeContext(),classOrIntf);
        for (AbstractBuilder b: builders)
        {
            if (b.getProfileClass() == EarProfile.class)
            {
                return new MarifiedEarBuilder(b, profileName, workspace,context);
            }
        }
        return null;
    }

    /**
     * Returns null for an absent value, CANONICAL_NOMAR or CANONICAL_DEFAULTMAR, and any other
     * value unchanged. For example, "No MAR Profile" is first mapped to "Default MAR Profile",
     * which then yields null, while "myMar" is returned as is.
     */
    String getNonDefaultMarProfileName(Workspace workspace)
    {
        AdrsWorkspaceProperties props = new AdrsWorkspaceProperties(workspace);
        
        String marProfileName = 
            props.getProperties().getString(MAR_PROFILE_KEY, CANONICAL_DEFAULTMAR);
        if (CANONICAL_NOMAR.equals(marProfileName))
            marProfileName = CANONICAL_DEFAULTMAR;
        if (CANONICAL_DEFAULTMAR.equals(marProfileName))
            return null;
        
        return marProfileName;
    }


    /**
     * Delegates profile creation to the wrapped EAR builder, then adds the workspace's named
     * profile to it as a dependency.
     */
    class MarifiedEarBuilder extends AbstractBuilder
    {
        AbstractBuilder earDelegate;
        Workspace workspace;
        String marProfileName;
        boolean firePostBuild = false;

        MarifiedEarBuilder(AbstractBuilder earDelegate, String marProfileName,
                           Workspace workspace, BuilderContext context)
        {
            super(MarProfileRecognizer.this,context);
            this.marProfileName = marProfileName;
            this.earDelegate = earDelegate;
            this.workspace = workspace;
        }

        /**
         * If the workspace has no profile by the stored name, the delegate's EarProfile is
         * returned without a new dependency. If the name matches a profile that is not a
         * MetadataProfile, a BuildException is thrown.
         */
        protected Profile build() 
        {
            EarProfile earProfile  = (EarProfile)earDelegate.getProfile();
            DeploymentProfiles wsProfiles = DeploymentProfiles.getInstance(workspace);
            Set profileNames = wsProfiles.getProfileNames();
            if (profileNames.contains(marProfileName))
            {
                Profile p = wsProfiles.getProfileByName(marProfileName);
                if (!(p instanceof MetadataProfile))
                {
                    throw new BuildException("Profile '" + marProfileName + 
                        "' is not a MAR Profile");
                }
                earProfile.addDependency(p);
            }
            return earProfile;
        }
    }
}
