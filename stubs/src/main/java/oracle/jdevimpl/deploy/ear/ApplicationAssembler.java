// Stand-in for the host IDE: the EAR assembler (file groups, dependency archives, descriptors).
package oracle.jdevimpl.deploy.ear;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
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

import org.w3c.dom.Document;

/**
 * The archive holds the profile's file groups, then each dependency profile's archive file at the
 * root (deployed again first), a generated META-INF/application.xml when the groups hold none,
 * then the platform descriptors of addPlatformXmlFilesImpl.
 */
public class ApplicationAssembler extends ArchiveDeployer
{
  private static final String APPLICATION_XML = "META-INF/application.xml";
  private static final String JAVAEE_NS = "http://java.sun.com/xml/ns/javaee";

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
      Context c = new Context(shell.getContext());
      c.setSelection(new Element[] { dp });
      DeployToArchive cmd = new DeployToArchive(Ide.findOrCreateCmdID("Deployment.deployToFile"),
                                                2, DeploymentConstants.DEFAULT_SEQUENCE);
      cmd.setContext(c);
      shell.getLog().print(DeploymentManager.deploy(cmd).getLogText());
      String path = jar.getPath();
      archive.addContents(new ArchiveEntry(path.substring(path.lastIndexOf('/') + 1), jar));
    }
    if (archive.getEntryByName(APPLICATION_XML) == null)
    {
      addApplicationXml(archive);
    }
    addPlatformXmlFilesImpl(archive, shell);
  }

  /**
   * Generates META-INF/application.xml into a temporary file listing the archive's J2EE modules:
   * each .war as a web module, each .rar as a connector, each .jar at the root as an EJB module.
   */
  private static void addApplicationXml(Archive archive) throws IOException
  {
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      org.w3c.dom.Element app = doc.createElementNS(JAVAEE_NS, "application");
      doc.appendChild(app);
      for (Iterator<ArchiveEntry> it = archive.getArchiveEntries(); it.hasNext(); )
      {
        String name = it.next().getName();
        String type = name.endsWith(".war") ? "web" : name.endsWith(".rar") ? "connector"
          : name.endsWith(".jar") && name.indexOf('/') < 0 ? "ejb" : null;
        if (type == null)
        {
          continue;
        }
        org.w3c.dom.Element module = doc.createElementNS(JAVAEE_NS, "module");
        org.w3c.dom.Element kind = doc.createElementNS(JAVAEE_NS, type);
        app.appendChild(module).appendChild(kind);
        if (type.equals("web"))
        {
          kind.appendChild(doc.createElementNS(JAVAEE_NS, "web-uri")).setTextContent(name);
          kind.appendChild(doc.createElementNS(JAVAEE_NS, "context-root"))
            .setTextContent(name.substring(name.lastIndexOf('/') + 1, name.length() - 4));
        }
        else
        {
          kind.setTextContent(name);
        }
      }
      File file = new File(Files.createTempDirectory("ear").toFile(), "application.xml");
      file.deleteOnExit();
      file.getParentFile().deleteOnExit();
      TransformerFactory.newInstance().newTransformer()
        .transform(new DOMSource(doc), new StreamResult(file));
      archive.addContents(new ArchiveEntry(APPLICATION_XML, file.toURI().toURL()));
    }
    catch (ParserConfigurationException | TransformerException e)
    {
      throw new IOException(e);
    }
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
