// Stand-in for the host IDE: builds a profile's archive from its file groups and writes it.
package oracle.jdeveloper.deploy.jar;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.model.DataContainer;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.Deployer;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.DeploymentModuleFactory;
import oracle.jdeveloper.deploy.OrappUtil;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.common.ModuleContext;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.SelectionRules;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * The archive is built once per shell (so listeners told at willDeploy can change it), from the
 * module the registered module factory makes, else an empty one; deployImpl writes it to the
 * profile's jar URL.
 */
public class ArchiveDeployer implements Deployer
{
  private Archive _archive;
  private DeployShell _archiveShell;
  private Exception _buildError;

  public ArchiveDeployer(int sequence, DeployShell shell)
  {
  }

  public void deploy(int sequence, DeployShell shell) throws DeployException
  {
    deployImpl(sequence, shell);
  }

  public void deployImpl(int sequence, DeployShell shell) throws DeployException
  {
    Archive archive = getDeploymentModule(shell);
    if (_buildError instanceof DeployException)
    {
      throw (DeployException)_buildError;
    }
    if (_buildError != null)
    {
      throw new DeployException(_buildError);
    }
    URL url = getTargetURL(shell);
    if (url == null)
    {
      throw new DeployException("The profile has no archive file");
    }
    try
    {
      archive.write(url);
    }
    catch (IOException e)
    {
      throw new DeployException(e);
    }
    logFileWritten(shell.getLogger(), url);
  }

  /** The profile's jar URL. */
  public URL getTargetURL(DeployShell shell)
  {
    Profile p = shell.getProfile();
    return p instanceof ArchiveProfile ? ((ArchiveProfile)p).getJarURL() : null;
  }

  public Archive getDeploymentModule(DeployShell shell)
  {
    if (_archive == null || _archiveShell != shell)
    {
      _archiveShell = shell;
      _buildError = null;
      _archive = new Archive();
      try
      {
        Profile p = shell.getProfile();
        DeploymentModuleFactory f = p == null ? null : DeploymentManager.getDeploymentModuleFactory(p.getClass());
        DeploymentModule m = f == null ? null : f.create(p.getClass(), new ModuleContext(shell));
        if (m instanceof Archive)
        {
          _archive = (Archive)m;
        }
        buildArchive(_archive, shell);
      }
      catch (IOException | DeployException e)
      {
        _buildError = e;
      }
    }
    return _archive;
  }

  protected void logFileWritten(Logger logger, URL jarURL)
  {
    logger.log(Level.INFO, "Wrote archive file to {0}", jarURL);
  }

  /**
   * Adds the files of each packaging group: each contributor's files (folders walked) whose path
   * relative to the contributor the group's rules include and no file selector excludes, under
   * the group's target path; a type 9 contributor is all the application's descriptors, under
   * META-INF/.
   */
  protected void buildArchive(Archive archive, DeployShell shell) throws IOException, DeployException
  {
    Profile p = shell.getProfile();
    if (!(p instanceof ArchiveProfile))
    {
      return;
    }
    ArchiveProfile profile = (ArchiveProfile)p;
    ArchiveOptions opts = profile.getArchiveOptions();
    if (opts != null)
    {
      archive.getProperties().putBoolean(DeploymentModule.STORED, !opts.isCompressed());
      archive.getProperties().putBoolean(DeploymentModule.MANIFEST, opts.hasManifest());
    }
    FileGroups groups = profile.getFileGroups();
    FileGroup[] list = groups == null ? null : groups.getGroups();
    for (FileGroup g : list == null ? new FileGroup[0] : list)
    {
      if (!(g instanceof PackagingFileGroup) || ((PackagingFileGroup)g).getContributors() == null)
      {
        continue;
      }
      PackagingFileGroup pg = (PackagingFileGroup)g;
      String target = pg.getTargetWithinJar() == null ? "" : pg.getTargetWithinJar();
      if (!target.isEmpty() && !target.endsWith("/"))
      {
        target += "/";
      }
      for (Contributor c : pg.getContributors())
      {
        URL loc = c == null ? null : c.getLocation();
        String to = target;
        SelectionRules rules = pg.getFilters();
        if (loc == null && c != null && c.getType() == 9)
        {
          loc = applicationDescriptors(profile);
          to = target + "META-INF/";
          rules = null;
        }
        if (loc == null || !URLFileSystem.exists(loc))
        {
          continue;
        }
        File root = new File(URLFileSystem.getPlatformPathName(loc));
        if (root.isFile())
        {
          addFile(archive, profile, rules, to, root.getName(), root);
        }
        else
        {
          walk(archive, profile, rules, to, "", root);
        }
      }
    }
  }

  /** The application's descriptor folder: src/META-INF/ beside the profile's .jws or .jpr. */
  private static URL applicationDescriptors(Profile profile)
  {
    DataContainer container = profile.getDataContainer();
    return container == null || container.getURL() == null ? null
      : URLFactory.newURL(container.getURL(), "src/META-INF/");
  }

  private void walk(Archive archive, ArchiveProfile profile, SelectionRules rules, String target,
                    String rel, File dir)
  {
    File[] kids = dir.listFiles();
    if (kids == null)
    {
      return;
    }
    Arrays.sort(kids);
    for (File f : kids)
    {
      if (f.isDirectory())
      {
        walk(archive, profile, rules, target, rel + f.getName() + "/", f);
      }
      else
      {
        addFile(archive, profile, rules, target, rel + f.getName(), f);
      }
    }
  }

  private void addFile(Archive archive, ArchiveProfile profile, SelectionRules rules, String target,
                       String rel, File file)
  {
    URL url = URLFactory.newFileURL(file);
    if ((rules != null && !rules.isIncluded(rel)) || OrappUtil.excludeFile(url, profile)
        || archive.getEntryByName(target + rel) != null)
    {
      return;
    }
    archive.addContents(new ArchiveEntry(target + rel, url));
  }
}
