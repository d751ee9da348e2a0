package oracle.jdevimpl.deploy.example;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployAction;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployActionsToolkit;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.tk.spi.AbstractToolkitProvider;
import oracle.jdevimpl.deploy.J2eeProfileDt;
import oracle.mds.internal.deploy.MDSDeploymentConstants;

/**
 * Does the host's part: starts the stand-in host with the extension, opens the application
 * folder given as the argument, prints what the extension registered, then creates a MAR profile
 * on the application, deploys it through the "Deploy to MAR" action and prints the archive.
 */
public final class OrappExample
{
  private OrappExample()
  {
  }

  public static void main(String[] args) throws Exception
  {
    // Exactly one argument, the application folder, is accepted. Anything else exits with status 2
    // before the host starts.
    if (args.length != 1)
    {
      System.err.println("usage: OrappExample <application folder>");
      System.exit(2);
    }
    // The host must be up before a workspace is opened or its hooks are read.
    Ide.startup();
    // The folder is made absolute once here, so the workspace does not depend on later changes of
    // the working directory.
    Workspace ws = Ide.openWorkspace(new File(args[0]).getAbsoluteFile());
    System.out.println("Extension: " + Ide.getExtensionName() + " (" + Ide.getExtensionOwner() + ")");
    System.out.println("Workspace: " + ws.getShortLabel());

    J2eeProfileDt dt = Deployment.getProfileDesignTime(MetadataProfile.class);
    System.out.println("Profile type: " + dt.getDisplayName());
    for (Object page : Ide.getHooks("settings-page"))
    {
      System.out.println("Settings page: " + Ide.getHookLabel(page));
    }

    // A MAR profile on the application, made through the registered design time.
    MetadataProfile profile = (MetadataProfile)Deployment.createDeploymentProfile(
      new Context(ws, null), ws, "metadata1", MetadataProfile.class);
    DeploymentProfiles.getInstance(ws).addProfile(profile);

    // This is a fresh context whose only selection is the new profile, because the deploy toolkit
    // is looked up for that selection.
    Context context = new Context(ws, null);
    context.setSelection(new Element[] { profile });
    DeployActionsToolkit tk =
      AbstractToolkitProvider.getToolkit(DeployActionsToolkit.class, profile, context);
    for (DeployAction action : tk.getAllActions().values())
    {
      System.out.println("Action: " + action.getShortLabel());
    }
    DeployAction deployToMar = tk.getAction(MDSDeploymentConstants.DEPLOY_TO_MAR);

    DeployShell shell = DeploymentManager.deploy(deployToMar.getDeployCommand());
    // The deploy log is printed before the archive is looked at, so it shows even when nothing was
    // packed.
    System.out.print(shell.getLogText());
    URL mar = profile.getJarURL();
    System.out.println("Archive: " + URLFileSystem.getPlatformPathName(mar));
    // A zero-length file cannot be opened as a zip, because ZipFile throws on it. That case stops
    // here instead.
    if (new File(URLFileSystem.getPlatformPathName(mar)).length() == 0)
    {
      return; // nothing packed: the archive is left empty
    }
    try (ZipFile zip = new ZipFile(URLFileSystem.getPlatformPathName(mar)))
    {
      for (ZipEntry e : Collections.list(zip.entries()))
      {
        System.out.println("  " + e.getName());
      }
    }
  }
}
