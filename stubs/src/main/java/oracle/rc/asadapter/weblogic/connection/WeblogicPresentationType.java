// Stand-in for the host IDE: the presentation types of a WebLogic connection.
package oracle.rc.asadapter.weblogic.connection;

import oracle.rc.asadapter.connection.PresentationType;

/** WebLogic's presentation types. */
public class WeblogicPresentationType extends PresentationType
{
  /** A JMX connection to the domain runtime MBean server. */
  public static final PresentationType JSR160_DOMAINRUNTIME =
    new WeblogicPresentationType("JSR160_DOMAINRUNTIME");

  private WeblogicPresentationType(String name)
  {
    super(name);
  }
}
