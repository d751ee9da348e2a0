/*
 * Stores the export command's settings as string, boolean and list entries under fixed keys in the
 * inherited _hash. The server is kept only by name and is looked up through AppServerManager on
 * each read. Target instances are kept as a list structure and returned as a new array.
 */
package oracle.mds.deploy.cmd;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.cmd.ProfileDeployCmdState;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdeveloper.server.connection.AppServerManager;
import oracle.rc.asadapter.connection.ConnectionException;

public class ExportToAppServerState extends ProfileDeployCmdState
{
  public ExportToAppServerState()
  {
  }

  public ExportToAppServerState(HashStructure hash)
  {
    super(hash);
  }
  
  @Override
  protected Class<? extends DeployCommand> getCommandClass()
  {
    return ExportToAppServer.class;
  }

  AppServer getAppServer()
  {
    // Yields null both when no name is stored and when the lookup throws ConnectionException; the
    // exception is swallowed, not passed on.
    AppServer server = null;
    String appServerName = getAppServerName();
    if (appServerName != null)
    {
      AppServerManager mgr = AppServerManager.getInstance();
      try
      {
        server = mgr.getAppServer(appServerName);
      } 
      catch (ConnectionException e)
      {
        // server == null will result
      }
    }

    return server;
  }

  String getAppServerName()
  { return _hash.getString(APPSERVER_NAME_KEY); }
  
  String[] getExportToInstances()
  {
    ListStructure list = _hash.getListStructure(EXPORT_TO_INSTANCES_KEY);
    // With no stored list, an empty array comes back rather than null, so callers can loop without
    // a check.
    if (list == null)
      return new String[0];
    
    return (String[])list.toArray(new String[list.size()]);
  }

  String getDeployedApp()
  { return _hash.getString(DEPLOYED_APP_NAME_KEY); }

  String getDeployedAppVersion()
  { return _hash.getString(DEPLOYED_APP_VERSION_KEY); }

  String getSandboxInstance()
  { return _hash.getString(SANDBOX_NAME_KEY); }

  boolean isDeployToSandbox()
  { return _hash.getBoolean(IS_DEPLOY_TO_SANDBOX); }

  void setAppServer(AppServer server)
  { 
    // Only the name is stored, so a server needs a name. Passing null clears the stored name.
    assert (server == null) || (server.getName() != null);
    String name = (server != null) ? server.getName() : null;
    _hash.putString(APPSERVER_NAME_KEY, name); 
  }
  
  void setExportToInstances(String[] instances)
  {
    ListStructure list = _hash.getOrCreateListStructure(EXPORT_TO_INSTANCES_KEY);
    // Clearing first makes this a replace, not an append: storing ["a","b"] and then ["c"] leaves
    // ["c"]. A null array throws NullPointerException after the clear, leaving the list empty.
    list.clear();
    for (String s : instances)
      list.add(s);
  }

  void setDeployedApp(String deployedApp)
  { _hash.putString(DEPLOYED_APP_NAME_KEY, deployedApp); }

  void setDeployedAppVersion(String appVersion)
  { _hash.putString(DEPLOYED_APP_VERSION_KEY, appVersion); }

  void setDeployToSandbox(boolean deployToSandbox)
  { _hash.putBoolean(IS_DEPLOY_TO_SANDBOX, deployToSandbox); }

  void setSandboxInstance(String sandboxName)
  { _hash.putString(SANDBOX_NAME_KEY, sandboxName); }

  private static final String APPSERVER_NAME_KEY = "appServerName";
  private static final String DEPLOYED_APP_NAME_KEY = "deployedAppName";
  private static final String DEPLOYED_APP_VERSION_KEY = "deployedAppVersion";
  private static final String EXPORT_TO_INSTANCES_KEY = "exportToInstances";
  private static final String SANDBOX_NAME_KEY = "sandboxName";
  private static final String IS_DEPLOY_TO_SANDBOX = "isDeployToSandbox";
}
