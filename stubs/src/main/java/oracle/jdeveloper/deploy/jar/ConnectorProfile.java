// Stand-in for the host IDE: a resource adapter (RAR) profile.
package oracle.jdeveloper.deploy.jar;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class ConnectorProfile extends J2eeProfile
{
}
