// Stand-in for the host IDE: an application client profile.
package oracle.jdeveloper.deploy.jar;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class ClientProfile extends J2eeProfile
{
}
