// Stand-in for the host IDE: a web module (WAR) profile.
package oracle.jdeveloper.deploy.war;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class WarProfile extends J2eeProfile
{
}
