// Stand-in for the host IDE: an application client profile.
package oracle.jdeveloper.deploy.jar;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class ClientProfile extends J2eeProfile
{
  public ClientProfile()
  {
  }

  public ClientProfile(HashStructure hash)
  {
    super(hash);
  }
}
