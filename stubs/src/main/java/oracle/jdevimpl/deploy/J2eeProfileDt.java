// Stand-in for the host IDE: base of a profile type's design time (creation, labels, menus).
package oracle.jdevimpl.deploy;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.DataContainer;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.cmd.DeployToArchive;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.dt.Profile;

public abstract class J2eeProfileDt
{
  protected DeployMenuItem _ctxDeployToMostRecent;
  protected JMenu _ctxDeployTo;
  protected DeployMenuItem _ctxDeployToNewConnection;
  protected DeployMenuItem _ctxDeployToEarFile;

  private Context _creationContext;
  private String _mostRecentDeployTarget;

  public abstract Class getDataClass();

  public abstract String getXMLRootElement();

  public abstract String getXMLNamespaceURI();

  public abstract Icon getIcon();

  public abstract String getShortLabel();

  public abstract String getLongLabel();

  public abstract String getDisplayName();

  protected abstract String getDefaultProfileName();

  protected abstract Profile newProfileInstance(DataContainer container, String profileName);

  protected abstract boolean launchDialog(Context context, Profile profile);

  protected String getDefaultCommand()
  {
    return null;
  }

  /** Base: no label. */
  protected String getLabelForCommand(String commandName)
  {
    return null;
  }

  /**
   * Base: "J2eeProfile.deployToEarFile" and
   * "ArchiveProfile.deployToJarFile" deploy the context's profile to its archive file, the log
   * (or the failure) going to the console as to the host's log window; "OarProfile.settingsDialog"
   * opens the profile's dialog.
   */
  protected boolean handleEventImpl(String commandName, IdeAction action, Context context)
  {
    if (commandName.equals("OarProfile.settingsDialog"))
    {
      return launchDialog(context, DeployUtil.getProfile(context));
    }
    if (commandName.equals("J2eeProfile.deployToEarFile")
        || commandName.equals("ArchiveProfile.deployToJarFile"))
    {
      DeployToArchive cmd = new DeployToArchive(Ide.findOrCreateCmdID("Deployment.deployToFile"),
                                                2, DeploymentConstants.DEFAULT_SEQUENCE);
      cmd.setContext(context);
      try
      {
        System.out.print(DeploymentManager.deploy(cmd).getLogText());
      }
      catch (DeployException e)
      {
        System.err.println(e.getMessage());
      }
    }
    return true;
  }

  /** The target of the last deployment, or null (host side: see setMostRecentDeployTarget). */
  public String getMostRecentDeployTarget()
  {
    return _mostRecentDeployTarget;
  }

  protected String[] getTechnologyKeys()
  {
    return new String[0];
  }

  public boolean supportsApplicationLevelCreation()
  {
    return true;
  }

  public boolean supportsProjectLevelCreation()
  {
    return true;
  }

  protected void finishCreation(Context profileContext, Profile profile)
  {
  }

  /** Base: adds nothing. */
  public void addDeploymentSubmenu(Context context, JMenu profileSubMenu)
  {
  }

  protected DeployMenuItem getMostRecentMenuItem(Profile profile)
  {
    return createDeployMenuItem("J2eeProfile.deployToMostRecent", profile);
  }

  /** The context given to the profile's creation (Deployment.createDeploymentProfile). */
  protected Context getCreationContext()
  {
    return _creationContext;
  }

  protected void initProfileInstance(Profile profile, DataContainer container, String profileName)
  {
    profile.setName(profileName);
    profile.setDataContainer(container);
  }

  /** A menu item labelled getLabelForCommand(commandName). */
  protected DeployMenuItem createDeployMenuItem(String commandName, Profile profile)
  {
    return new DeployMenuItem(new JMenuItem(getLabelForCommand(commandName)));
  }

  /** Base: the host fills no connections in. */
  protected void updateDeployToMenu(Context context, ActionListener listener)
  {
  }

  /** Base: deploying to a server connection is the host's; nothing is deployed here. */
  protected void deployJ2eeAsync(Context context)
  {
  }

  // ---- host side ----

  /** Host side: newProfileInstance with the creation context, then finishCreation. */
  public Profile createProfile(Context creationContext, DataContainer container, String name)
  {
    _creationContext = creationContext;
    Profile profile = newProfileInstance(container, name);
    if (profile != null)
    {
      finishCreation(creationContext, profile);
    }
    return profile;
  }

  /** Host side: opens the profile's dialog. */
  public boolean editProfile(Context context, Profile profile)
  {
    return launchDialog(context, profile);
  }

  /** Host side: runs a command as the host's controller does. */
  public boolean handleEvent(String commandName, IdeAction action, Context context)
  {
    return handleEventImpl(commandName, action, context);
  }

  /** Host side: the target the last deployment went to. */
  public void setMostRecentDeployTarget(String target)
  {
    _mostRecentDeployTarget = target;
  }
}
