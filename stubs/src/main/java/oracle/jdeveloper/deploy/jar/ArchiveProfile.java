// Stand-in for the host IDE: a profile that writes an archive.
package oracle.jdeveloper.deploy.jar;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * The archive's URL ("jarURL") and options ("archiveOptions") live in the hash; the file groups
 * are a field.
 */
public class ArchiveProfile extends Profile
{
  private FileGroups _fileGroups = new FileGroups();

  public ArchiveProfile()
  {
  }

  public ArchiveProfile(HashStructure hash)
  {
    super(hash);
  }

  public URL getJarURL()
  {
    return _hash.getURL("jarURL");
  }

  public void setJarURL(URL jarURL)
  {
    _hash.putURL("jarURL", jarURL);
    markDirty(true);
  }

  public ArchiveOptions getArchiveOptions()
  {
    return new ArchiveOptions(_hash);
  }

  /** Takes over the given options' values. */
  public void setArchiveOptions(ArchiveOptions options)
  {
    if (options != null)
    {
      _hash.putObject(ArchiveOptions.KEY, options.copyNode());
      markDirty(true);
    }
  }

  public FileGroups getFileGroups()
  {
    return _fileGroups;
  }

  /** Host side: also puts back the file groups list and each group's own state. */
  @Override
  public Runnable snapshot()
  {
    Runnable profile = super.snapshot();
    FileGroup[] groups = _fileGroups.getGroups();
    List<Runnable> each = new ArrayList<Runnable>();
    for (FileGroup g : groups)
    {
      each.add(g.snapshot());
    }
    return () ->
    {
      profile.run();
      _fileGroups.setGroups(groups);
      each.forEach(Runnable::run);
    };
  }

  /** Also adds the file groups the target lacks (the same group objects). */
  @Override
  public void copyTo(Object target)
  {
    super.copyTo(target);
    if (target instanceof ArchiveProfile && target != this)
    {
      FileGroups to = ((ArchiveProfile) target)._fileGroups;
      for (FileGroup g : _fileGroups.getGroups())
      {
        if (!Arrays.asList(to.getGroups()).contains(g))
        {
          to.addFileGroup(g);
        }
      }
    }
  }
}
