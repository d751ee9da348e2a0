// Stand-in for the host IDE: an enterprise application (EAR) profile.
package oracle.jdeveloper.deploy.ear;

import java.net.URL;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class EarProfile extends J2eeProfile
{
  /** The .ear file: the jar URL. */
  public URL getEarURL()
  {
    return getJarURL();
  }
}
