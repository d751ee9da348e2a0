// Stand-in for the host IDE: the registered ADRS extensions and the host's ADRS run steps.
package oracle.jdeveloper.runner.adrs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.Ide;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.adrs.AdrsDeployUtil;
import oracle.jdeveloper.deploy.adrs.ZeroCopyDeployment;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdevimpl.runner.adrs.AdrsAdmin;

public class AdrsExtension
{
  private static final List<AdrsExtensionIntf> EXTENSIONS = new ArrayList<AdrsExtensionIntf>();

  private AdrsExtension()
  {
  }

  public static synchronized void registerAdrsExtension(AdrsExtensionIntf extension)
  {
    if (extension != null)
    {
      EXTENSIONS.add(extension);
    }
  }

  /** Host side: the registered extensions, in order. */
  public static synchronized List<AdrsExtensionIntf> getAdrsExtensions()
  {
    return Collections.unmodifiableList(new ArrayList<AdrsExtensionIntf>(EXTENSIONS));
  }

  /**
   * Host side: the profile the run deploys. Each extension in turn gets the profile so far
   * (determineDeploymentProfile with the shell); when the shell carries zero-copy data, its
   * zero-copy variant too, a non-null answer replacing the profile.
   */
  public static Profile runAdrs(AdrsAdmin admin, DeployShell shell, Profile profile)
  {
    Ide.startDeployAddins();
    Profile p = profile;
    ZeroCopyDeployment zeroCopy = AdrsDeployUtil.getZeroCopy(shell);
    for (AdrsExtensionIntf ext : getAdrsExtensions())
    {
      p = ext.determineDeploymentProfile(admin, shell, p);
      if (zeroCopy != null)
      {
        Profile z = ext.determineDeploymentProfile(admin, shell.getContext(), p, zeroCopy);
        if (z != null)
        {
          p = z;
        }
      }
    }
    return p;
  }

  /** Host side: the run is over; each extension's finishApp. */
  public static void finishAdrs(AdrsAdmin admin)
  {
    for (AdrsExtensionIntf ext : getAdrsExtensions())
    {
      ext.finishApp(admin);
    }
  }
}
