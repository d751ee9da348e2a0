/*
 * Runs OAR deployments the way the host's integrated-server run does, and calls the ADRS OAR
 * factories directly. The deploy helper deploys with or without the "adrs" shell property and
 * returns the archive's oracle-archive.xml with whitespace removed. The module helper builds an
 * ADRS shell with chosen modes. Only an OC4J ADRS run is expected to write a descriptor, with
 * mas-managed forced to false, and only production zero-copy OAR shells get modules.
 */
package oracle.jdevimpl.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.zip.ZipFile;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.adrs.ZeroCopyDeployment;
import oracle.jdeveloper.deploy.cmd.ProfileDeployCmd;
import oracle.jdeveloper.deploy.common.ModuleContext;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.meta.Platform;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.jdeveloper.deploy.oar.OarProfile;
import oracle.jdevimpl.deploy.oar.AdrsOarDeploymentModuleFactory;
import oracle.jdevimpl.runner.adrs.AdrsStarterAddin;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The ADRS pieces of OAR deployment, as the host's integrated-server run calls them. */
public class AdrsOarTest
{
  /**
   * A class-level folder, because the host's system directory is placed in it for the whole run.
   */
  @ClassRule
  public static TemporaryFolder tmp = new TemporaryFolder();

  /** Deploys the OAR to its file as the host does (an ADRS run when adrs); its descriptor. */
  private static String deploy(OarProfile oar, PlatformType platform, boolean adrs)
    throws Exception
  {
    // The "adrs" property is set after super.prepare so that it is on the shell the deployment
    // uses.
    ProfileDeployCmd cmd = new ProfileDeployCmd(Ide.findOrCreateCmdID("Deployment.deployToServer"),
                                                0, DeploymentConstants.DEFAULT_SEQUENCE)
    {
      protected void prepare(DeployShell shell)
      {
        super.prepare(shell);
        shell.setProperty("adrs", adrs);
      }
    };
    cmd.setPlatform(new Platform(platform));
    // The OAR profile's container must be a Workspace for this cast.
    Context ctx = new Context((Workspace)oar.getDataContainer(), null);
    ctx.setSelection(new Element[] { oar });
    cmd.setContext(ctx);
    DeploymentManager.deploy(cmd);
    File ear = new File(oar.getOarURL().toURI());
    // An empty archive file counts as nothing deployed, and so does an archive without the
    // descriptor; both return null.
    if (ear.length() == 0)
    {
      return null;
    }
    try (ZipFile zip = new ZipFile(ear))
    {
      // Whitespace is removed so that assertions can match the descriptor as one compact string.
      return zip.getEntry("META-INF/oracle-archive.xml") == null ? null : new String(
        zip.getInputStream(zip.getEntry("META-INF/oracle-archive.xml")).readAllBytes())
        .replaceAll("\\s", "");
    }
  }

  /** A zero-copy module of an ADRS shell in that mode, from the OAR module factory. */
  private static DeploymentModule module(Class<?> cls, String adrsMode, String mode,
                                         HashStructure zeroCopy) throws Exception
  {
    // Every ADRS setting is a string-keyed shell property, and the zero-copy structure is wrapped
    // in a ZeroCopyDeployment.
    DeployShell shell = new DeployShell(new Context());
    shell.setProperty("adrs", true);
    shell.setProperty("adrs-mode", adrsMode);
    shell.setProperty("zero-copy-mode", mode);
    shell.setProperty("zero-copy", new ZeroCopyDeployment(zeroCopy));
    return new AdrsOarDeploymentModuleFactory().create(cls, new ModuleContext(shell));
  }

  @Test
  public void listenerAndFactoriesServeOnlyAdrsOarDeployments() throws Exception
  {
    System.setProperty("ide.system.dir", tmp.newFolder("system").getPath());
    Ide.startup();
    TestApplication app = new TestApplication(tmp.getRoot(), "Shop").project("Model");
    Workspace ws = Ide.openWorkspace(app.getFolder());
    // The OAR design time must be registered before createDeploymentProfile can build an
    // OarProfile.
    Deployment.registerProfileDesignTime(OarProfile.class, new OarProfileDt());
    AdrsOarDeployerListener listener = new AdrsOarDeployerListener();
    DeploymentManager.addDeployerListener(listener, listener);
    OarProfile oar = (OarProfile)Deployment.createDeploymentProfile(new Context(ws, null), ws,
                                                                      "shop", OarProfile.class);
    // A non-ADRS run, and an ADRS run on WebLogic, are both expected to produce no descriptor.
    assertNull(deploy(oar, PlatformType.OC4J, false));
    assertNull(deploy(oar, PlatformType.WEBLOGIC, true));
    String created = deploy(oar, PlatformType.OC4J, true);
    assertTrue(created, created.contains("<mas-configuration><mas-managed>false</mas-managed>"));
    // With a descriptor already in src/META-INF, its archive name is kept but mas-managed is still
    // rewritten to false.
    app.write("src/META-INF/oracle-archive.xml", "<oracle-archive><archive-name>Shop"
              + "</archive-name><mas-configuration><mas-managed>true</mas-managed>"
              + "</mas-configuration></oracle-archive>");
    assertTrue(deploy(oar, PlatformType.OC4J, true).contains(
      "<archive-name>Shop</archive-name><mas-configuration><mas-managed>false</mas-managed>"));

    // Modules for zero-copy ADRS deployments of OARs in production only, one IO per mode.
    HashStructure zeroCopy = HashStructure.newInstance();
    zeroCopy.putString("root", "Shop");
    // Before the production flag is set, even a matching zero-copy shell gets no module.
    assertNull(module(OarProfile.class, "ADRS_MODE_ZEROCOPY", "ZEROCOPY_JDEV_APP", zeroCopy));
    // The production flag is static and stays set for the rest of the run.
    AdrsStarterAddin.setAdrsProduction(true);
    assertNull(module(EarProfile.class, "ADRS_MODE_ZEROCOPY", "ZEROCOPY_JDEV_APP", zeroCopy));
    assertNull(module(OarProfile.class, "ADRS_MODE_ARCHIVE", "ZEROCOPY_JDEV_APP", zeroCopy));
    // Each row maps a zero-copy mode to the module IO name the factory is expected to choose.
    String[][] ios = { { "ZEROCOPY_JDEV_APP", "Persistence.ZERO_COPY_OAR" },
                       { "ZEROCOPY_EXPLODED_EAR", "Persistence.EXPLODED_EAR" },
                       { "ZEROCOPY_SPLIT_SOURCE", "Persistence.SPLIT_SOURCE" } };
    for (String[] io : ios)
    {
      DeploymentModule module = module(OarProfile.class, "ADRS_MODE_ZEROCOPY", io[0], zeroCopy);
      assertEquals(io[1], module.getModuleIO());
      // The zero-copy structure is stored in the module's properties under ZERO_COPY_KEY.
      assertEquals(zeroCopy, module.getProperties()
                   .getHashStructure(AdrsOarDeploymentModuleFactory.ZERO_COPY_KEY));
    }

    // Module IO for "Persistence.ADRS_OAR" only; it writes the module as a jar.
    AdrsOarModuleIO.AdrsOarModuleIOFactory ioFactory = new AdrsOarModuleIO.AdrsOarModuleIOFactory();
    // The IO factory answers only "Persistence.ADRS_OAR"; other names get null.
    assertNull(ioFactory.create("Persistence.ZERO_COPY_OAR"));
    AdrsOarModuleIO io = ioFactory.create("Persistence.ADRS_OAR");
    File target = new File(app.getFolder(), "deploy/adrs.ear");
    StringWriter log = new StringWriter();
    // Even an empty Archive is written on commit, and the log names the target path.
    io.init(new Archive(), target.toURI().toURL(), new PrintWriter(log, true));
    io.commit();
    assertTrue(target.isFile());
    assertTrue(log.toString(), log.toString().contains(target.getPath()));
  }
}
