// Stand-in for the host IDE: an extension of the integrated-server (ADRS) run.
package oracle.jdeveloper.runner.adrs;

import oracle.ide.Context;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.adrs.ZeroCopyDeployment;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdevimpl.runner.adrs.AdrsAdmin;

public interface AdrsExtensionIntf
{
  /** The profile to deploy instead of curProfile (curProfile to keep it). */
  Profile determineDeploymentProfile(AdrsAdmin admin, DeployShell shell, Profile curProfile);

  /** For a zero-copy run: the profile to deploy instead, or null to keep it. */
  Profile determineDeploymentProfile(AdrsAdmin admin, Context context, Profile curProfile,
                                     ZeroCopyDeployment zeroCopy);

  /** Called when the run is over. */
  void finishApp(AdrsAdmin admin);
}
