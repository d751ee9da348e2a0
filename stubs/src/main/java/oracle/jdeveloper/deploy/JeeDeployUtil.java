// Stand-in for the host IDE: deploy target of a context.
package oracle.jdeveloper.deploy;

import oracle.ide.Context;
import oracle.jdeveloper.server.connection.AppServer;

public class JeeDeployUtil
{
  /** Host-side: the context property holding the deploy target (an AppServer). */
  public static final String DEPLOY_TARGET = "Deployment.deployTarget";

  private JeeDeployUtil()
  {
  }

  public static AppServer getDeployTarget(Context context)
  {
    Object o = context == null ? null : context.getProperty(DEPLOY_TARGET);
    return o instanceof AppServer ? (AppServer)o : null;
  }
}
