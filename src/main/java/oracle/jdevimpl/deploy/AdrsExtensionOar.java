package oracle.jdevimpl.deploy;

import java.net.URL;

import oracle.ide.Context;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.adrs.ZeroCopyDeployment;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.meta.Platform;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.jdeveloper.deploy.oar.OarProfile;
import oracle.jdeveloper.runner.adrs.AdrsExtensionIntf;
import oracle.jdevimpl.runner.adrs.AdrsAdmin;

/**
 * ADRS Extension for Oracle Archive files (oar).
 *
 * On OC4J platforms this class converts an EarProfile to an OarProfile.
 */
class AdrsExtensionOar implements AdrsExtensionIntf 
{
  public Profile determineDeploymentProfile
  (
    AdrsAdmin   admin,
    DeployShell dsh,
    Profile     curProfile
  )
  {
    // Only interested in OC4J platforms
    Context context = dsh.getContext();
    Platform platform = DeployUtil.getPlatform(context);
    // On platforms other than OC4J the profile is handed back unchanged, including a null one.
    if (platform.getType() != PlatformType.OC4J) {
      return curProfile;
    }

    Profile prof = curProfile;
    // Any profile that is not already an OarProfile is replaced by a new OarProfile. This includes
    // null, an EarProfile or any other type. The null test adds nothing beyond what instanceof
    // already checks.
    if (curProfile == null || !(curProfile instanceof OarProfile)) {
      // Get the application name tied to ADRS for this ADRS project
      String appModuleName = admin.getAdrsApp();

      // An OarProfile deployment could not be found.  Create the
      // OarProfile.  An existing EarProfile is copied into the OarProfile
      // and the OarProfile will latch on to its URL.
      prof = Deployment.createDeploymentProfile(
               context.getWorkspace(),
               appModuleName,
               OarProfile.class);

      // This cast holds only as long as createDeploymentProfile returns an instance of the class
      // it is given.
      OarProfile oarProf = (OarProfile) prof;

       // Look at the URL for the Ear profile
      if (curProfile != null && curProfile instanceof EarProfile) {
        prof.getHashStructure();
        URL earUrl = ((EarProfile) curProfile).getEarURL();

        // Copy EarProfile contents to Oar Profile
        curProfile.copyTo(oarProf);
        // This runs after copyTo, so the class recorded for oarProf is its own, whatever the copy
        // brought over.
        Profile.setProfileClass(oarProf, oarProf.getClass());
        // The OAR takes over the EAR's output URL, so both write to the same file.
        oarProf.setOarURL(earUrl);
      }
    }
    // Only an EarProfile gives its contents to the new profile. Any other non-OAR profile results
    // in a fresh default OarProfile.
    return prof;
  }


  public Profile determineDeploymentProfile
  (
    AdrsAdmin         admin,
    Context           context,
    Profile           curProfile,
    ZeroCopyDeployment zerocopy
  )
  {
    // This overload never picks a profile.
    return null;
  }

  public void finishApp(AdrsAdmin adrsAdmin)
  {

  }
}
