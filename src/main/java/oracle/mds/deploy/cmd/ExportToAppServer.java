/*
 * Defines the command that exports a MAR file to an application server, or to a sandbox on it.
 * Every setting lives in ExportToAppServerState: the server, target instances, application name
 * and version, sandbox flag and sandbox name. The accessors here only forward to that state.
 * setContext takes the context's deploy target as the server. isReady then requires either a
 * sandbox name or an application name, depending on the sandbox flag. prepare copies the settings
 * into the deploy shell through MDSShellAdapter, for a deployer to read.
 */
package oracle.mds.deploy.cmd;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.JeeDeployUtil;
import oracle.jdeveloper.deploy.cmd.DeployCommandState;
import oracle.jdeveloper.deploy.cmd.ProfileDeployCmd;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.mds.deploy.shell.MDSShellAdapter;
import oracle.mds.internal.deploy.MDSDeploymentConstants;

/**
 * Command to export an MDS MAR file to an application server
 */
public class ExportToAppServer extends ProfileDeployCmd
{
  public ExportToAppServer()
  {
    super(CMDID_EXPORT_TO_APPSERVER, 2,
          SEQ_EXPORT_TO_APPSERVER);
  }

  public ExportToAppServer(HashStructure hash)
  {
    super(hash);
  }

  @Override
  public String getShortLabel()
  {
    return String.format(MarArb.getString(MarArb.EXPORT_TO_APPSERVER_CMD_SHORT_LABEL), getProfileName(), getDeployedApp());
  }

  @Override
  protected Class<? extends DeployCommandState> getStateClass()
  {
    return ExportToAppServerState.class;
  }

  @Override
  protected boolean isReady()
  {
    // Checked only after inherited readiness passes. In sandbox mode the application name is not
    // needed: with the flag true, app null and sandbox "sb1", the command is ready.
    if (super.isReady())
    {
      if (isDeployToSandbox())
        return (getSandboxInstance() != null);
      return (getDeployedApp() != null);
    }
    
    return false;
  }
  
  @Override
  protected void prepare(DeployShell shell)
  {
    super.prepare(shell);
    // Put information in the shell to be consumed by a deployer.
    MDSShellAdapter mdsAdapter = MDSShellAdapter.getInstance(shell);
    mdsAdapter.setAppServer(getAppServer());
    mdsAdapter.setAppServerInstances(getDeployToInstances());
    mdsAdapter.setAppName(getDeployedApp());
    mdsAdapter.setAppVersion(getDeployedAppVersion());
    mdsAdapter.setDeployToSandbox(isDeployToSandbox());
    // The sandbox name goes into the shell only in sandbox mode, so a name stored earlier is not
    // handed on when exporting as an application.
    if (isDeployToSandbox())
      mdsAdapter.setSandboxInstance(getSandboxInstance());    
  }

  @Override
  public void setContext(Context context)
  {
    super.setContext(context);
    
    // use the deploy target of the context, if there is one
    AppServer server = JeeDeployUtil.getDeployTarget(getContext());
    // With no deploy target in the context, the server stored before is kept.
    if (server != null)
      setAppServer(server);
  }

  /**
   * Narrows the inherited state to the type named by getStateClass.
   */
  @Override
  protected ExportToAppServerState state()
  { return (ExportToAppServerState)super.state(); }
  
  public String getAppServerName()
  { return state().getAppServerName(); }
  
  /**
   * Resolved from the stored server name on every call, so it may be null.
   */
  public AppServer getAppServer()
  { return state().getAppServer(); }
  
  public String[] getDeployToInstances()
  { return state().getExportToInstances(); }
  
  public String getDeployedApp()
  { return state().getDeployedApp(); }
  
  public String getDeployedAppVersion()
  { return state().getDeployedAppVersion(); }
  
  public String getSandboxInstance()
  { return state().getSandboxInstance(); }
  
  public boolean isDeployToSandbox()
  { return state().isDeployToSandbox(); }
  
  public void setAppServer(AppServer server)
  { state().setAppServer(server); }

  /**
   * Replaces any instances stored before; the array must not be null.
   */
  public void setDeployToInstances(String[] instances)
  { state().setExportToInstances(instances); }

  public void setDeployedApp(String deployedApp)
  { state().setDeployedApp(deployedApp); }
  
  public void setDeployedAppVersion(String appVersion)
  { state().setDeployedAppVersion(appVersion); }
  
  public void setDeployToSandbox(boolean deployToSandbox)
  { state().setDeployToSandbox(deployToSandbox); }
  
  public void setSandboxInstance(String sandboxName)
  { state().setSandboxInstance(sandboxName); }
  
  
  public static final int SEQ_EXPORT_TO_APPSERVER = 
    MDSDeploymentConstants.EXPORT_MAR_SEQUENCE;

  public static final String CMDNAME_EXPORT_TO_APPSERVER =
    MDSDeploymentConstants.EXPORT_TO_APPSERVER;

  /**
   * Resolved once, when the class loads, from the command name in MDSDeploymentConstants.
   */
  public static final int CMDID_EXPORT_TO_APPSERVER =
    Ide.findOrCreateCmdID(CMDNAME_EXPORT_TO_APPSERVER);
}
