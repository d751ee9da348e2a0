// Stand-in for the host IDE: the EAR assembler (file groups, dependency archives, descriptors).
package oracle.jdevimpl.deploy.ear;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.cmd.DeployToArchive;
import oracle.jdeveloper.deploy.common.ProfileDependable;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdevimpl.xml.DescriptorNode;

/**
 * The archive holds the profile's file groups, then each dependency profile's archive file at the
 * root (a missing one is deployed first), then the platform descriptors of addPlatformXmlFilesImpl.
 */
public class ApplicationAssembler extends ArchiveDeployer
{
  private final DeployShell _shell;

  public ApplicationAssembler(int sequence, DeployShell shell)
  {
    super(sequence, shell);
    _shell = shell;
  }

  protected void buildArchive(Archive archive, DeployShell shell) throws IOException, DeployException
  {
    super.buildArchive(archive, shell);
    Profile profile = shell.getProfile();
    Iterator<Dependable> deps = profile == null ? null : profile.getDependencies();
    while (deps != null && deps.hasNext())
    {
      Dependable d = deps.next();
      Profile dp = d instanceof ProfileDependable ? ((ProfileDependable)d).getProfile() : null;
      URL jar = dp instanceof ArchiveProfile ? ((ArchiveProfile)dp).getJarURL() : null;
      if (jar == null)
      {
        continue;
      }
      if (!URLFileSystem.exists(jar))
      {
        Context c = new Context(shell.getContext());
        c.setSelection(new Element[] { dp });
        DeployToArchive cmd = new DeployToArchive(Ide.findOrCreateCmdID("Deployment.deployToFile"),
                                                  2, DeploymentConstants.DEFAULT_SEQUENCE);
        cmd.setContext(c);
        shell.getLog().print(DeploymentManager.deploy(cmd).getLogText());
      }
      String path = jar.getPath();
      archive.addContents(new ArchiveEntry(path.substring(path.lastIndexOf('/') + 1), jar));
    }
    addPlatformXmlFilesImpl(archive, shell);
  }

  /** The platform's descriptors; none here. */
  protected void addPlatformXmlFilesImpl(Archive archive, DeployShell shell)
    throws IOException, DeployException
  {
  }

  /** The container holding the profile. */
  protected DataContainer getProfileContainer()
  {
    Profile p = _shell.getProfile();
    return p == null ? null : p.getDataContainer();
  }

  /** Finds a descriptor in the container, or generates one, and adds it to the archive. */
  public abstract static class MergeOrGen
  {
    private BindingIO _io;

    public MergeOrGen(ApplicationAssembler assembler)
    {
    }

    /** Adds the container's descriptor, else a generated one. */
    public abstract void mergeOrGen(DataContainer container, Archive archive)
      throws IOException, DeployException;

    protected abstract DescriptorNode findInElement(Element element);

    protected abstract BindingIO newBindingIO();

    /** A new empty descriptor's root. */
    protected Object createDescriptor(BindingIO io)
    {
      return io.createRoot();
    }

    protected abstract String getXmlName();

    protected abstract String getEarEntryName();

    /** A new descriptor made through newBindingIO (callers pass no node). */
    public Object findOrCreateDescriptor(DescriptorNode node)
    {
      _io = newBindingIO();
      return createDescriptor(_io);
    }

    /** Adds the descriptor of findOrCreateDescriptor as the entry getEarEntryName(). */
    public void addDescriptor(Archive archive) throws IOException, DeployException
    {
      ArchiveEntry entry = new ArchiveEntry(getEarEntryName(), null);
      archive.addContents(entry);
      try (OutputStream out = archive.openOutputStream(entry))
      {
        _io.write(out);
      }
    }

    /** Adds the node's file as the entry getEarEntryName(). */
    public void addDescriptor(DescriptorNode node, Archive archive) throws IOException, DeployException
    {
      archive.addContents(new ArchiveEntry(getEarEntryName(), node.getURL()));
    }
  }
}
