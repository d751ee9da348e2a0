// Stand-in for the host IDE: an EJB module profile.
package oracle.jdeveloper.deploy.ejb;

import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

public class EjbProfile extends J2eeProfile
{
}
