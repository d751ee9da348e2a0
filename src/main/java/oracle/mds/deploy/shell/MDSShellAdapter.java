package oracle.mds.deploy.shell;

import oracle.ide.Context;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.shell.ShellAdapter;
import oracle.jdeveloper.server.connection.AppServer;

/**
 * Adapter for adding to or getting information from the DeployShell's data.
 * New users of a shell should use the adapter to interact with the data.
 * For the most part, where this class specifies a get method the setting 
 * method is destructive and updates the deploy shell's data.
 */
public class MDSShellAdapter extends ShellAdapter
{
  protected MDSShellAdapter(DeployShell shell)
  {
    super(shell);
  }

  protected MDSShellAdapter(Context context)
  {
    super(context);
  }

  /**
   * Returns a new adapter on each call; data lives in the shell, not the adapter.
   */
  public static MDSShellAdapter getInstance(DeployShell shell)
  {
    return new MDSShellAdapter(shell);
  }

  public static MDSShellAdapter getInstance(Context context)
  {
    return new MDSShellAdapter(context);
  }

  @Override
  public MDSShellAdapter getRoot()
  { return (MDSShellAdapter)super.getRoot(); }
  
  @Override
  public MDSShellAdapter newChildShell()
  { return (MDSShellAdapter)super.newChildShell(); }

  /**
   * Lets base class navigation such as getRoot and newChildShell return MDS adapters, which makes
   * their casts hold.
   */
  @Override
  protected MDSShellAdapter newAdapter(DeployShell shell)
  { return getInstance(shell); }
  


  /**
   * The AppServer to which a MAR file may be deployed/undeployed as an
   * application.
   * @return The target app server.
   */
  public AppServer getAppServer()
  { return (AppServer)find(KEY_APPSERVER); }

  /**
   * The array of string representing the AppServer instances to which the target
   * application will be deployed.
   * @return String The AppServer instance names.
   */
  public String[] getAppServerInstances()
  { return (String[])find(KEY_APPSERVER_INSTANCES); }

  /**
   * The application name for the application to be deployed to an application
   * server, i.e., the application name as deployed to the application server.
   * @return String The application name for the application server.
   */
  public String getAppName()
  { return (String)find(KEY_APP_NAME); }

  /**
   * The application version for the application to be deployed to an application
   * server, i.e., the application version as deployed to the application server.
   * @return String The application version for the application server.
   */
  public String getAppVersion()
  { return (String)find(KEY_APP_VERSION); }

  /**
   * The name of the sandbox for the MAR file to be deployed to.
   * @return String The name of the sandbox.
   */
  public String getSandboxInstance()
  { return (String)get(KEY_SANDBOX_NAME); }

  /**
   * If the MAR file is deployed to an application sandbox.
   * @return True if the MAR file is deployed to a sandbox or false otherwise.
   */
  public boolean isDeployToSandbox()
  { return (Boolean)get(KEY_IS_DEPLOY_TO_SANDBOX); }

  /**
   * Set the target application server to which the MAR file will
   * be deployed/undeployed as an application.
   * @param appServer The target application server.
   */
  public void setAppServer(AppServer appServer)
  { put(KEY_APPSERVER, appServer); }

  /**
   * Set the deployed instances of the app server to which the MAR file will
   * be deployed/undeployed.
   * @param instances Targets of the application server.
   */
  public void setAppServerInstances(String[] instances)
  { put(KEY_APPSERVER_INSTANCES, instances); }
  
  /**
   * Set the application name for the MAR file to be deployed as a server application.
   * @param appName The application name to be deployed.
   */
  public void setAppName(String appName)
  { put(KEY_APP_NAME, appName); }

  /**
   * Set the application version for the MAR file to be deployed as a server application.
   * @param appVersion The application version to be deployed.
   */
  public void setAppVersion(String appVersion)
  { put(KEY_APP_VERSION, appVersion); }

  /**
   * If the archive is to be deployed to an application server sandbox.
   * @param deployToSandbox True if the archive is deployed to a sandbox.
   */
  public void setDeployToSandbox(Boolean deployToSandbox)
  { put(KEY_IS_DEPLOY_TO_SANDBOX, deployToSandbox); }

  /**
   * Set the name of the sandbox to be used, if required.
   * @param sandboxName The name of the sandbox.
   */
  public void setSandboxInstance(String sandboxName)
  { put(KEY_SANDBOX_NAME, sandboxName); }

  /**
   * Keyed by the AppServer class name, unlike the other keys, so any adapter using that convention
   * shares this entry.
   */
  static final String KEY_APPSERVER =             AppServer.class.getName();
  /**
   * The string's spelling is the key itself; correcting it breaks readers of data written under
   * it.
   */
  static final String KEY_APPSERVER_INSTANCES =   "Deployment.mds.ServerInstnaces";
  static final String KEY_APP_NAME =              "Deployment.mds.AppName";
  static final String KEY_APP_VERSION =           "Deployment.mds.AppVersion";
  static final String KEY_SANDBOX_NAME =          "Deployment.mds.SandboxName";
  static final String KEY_IS_DEPLOY_TO_SANDBOX =  "Deployment.mds.IsDeployToSandbox";
}
