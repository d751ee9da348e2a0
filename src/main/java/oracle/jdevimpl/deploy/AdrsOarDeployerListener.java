package oracle.jdevimpl.deploy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DefaultDeployerListener;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.ListenerCondition;
import oracle.jdeveloper.deploy.adrs.AdrsDeployUtil;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.jdeveloper.deploy.oar.OarProfile;
import oracle.jdeveloper.xml.oc4j.oar.MasConfiguration;
import oracle.jdeveloper.xml.oc4j.oar.OracleArchive;
import oracle.jdeveloper.xml.oc4j.oar.OracleArchiveIO;
import oracle.jdevimpl.adrs.AdrsArb;

/**
 * DeployerListener used prior to deployment of an Oracle Archive to ADRS.
 *
 * This listener updates the oracle-archive.xml entry of the archive
 * before it is deployed to an ADRS server on OC4J.
 */

public class AdrsOarDeployerListener extends DefaultDeployerListener
                                     implements ListenerCondition
{
  /**
   * This method disables MAS management in the oracle-archive.xml entry,
   * creating the entry if it does not exist.
   */
  public void willDeploy(DeployEvent event) {
    try {
      DeployShell dsh = event.getShell();
      AdrsDeployUtil.getZeroCopy(dsh);

      // This cast relies on the deployer being an ArchiveDeployer. shouldFire checks only the
      // profile type.
      ArchiveDeployer deployer = (ArchiveDeployer)event.getDeployer();
      DeploymentModule module = deployer.getDeploymentModule(dsh);
      OracleArchiveIO io = new OracleArchiveIO();
      ArchiveEntry entry = module.getEntryByName("META-INF/oracle-archive.xml");
      // If the entry is missing, an empty one is added and a new document is started against the
      // 11.0 schema. Otherwise the existing file is loaded, so its other settings survive the
      // rewrite.
      if (entry == null) {
        entry = new ArchiveEntry("META-INF/oracle-archive.xml", null);
        module.addContents(entry);
        io.create("http://xmlns.oracle.com/oracleas/schema/oracle_archive_11_0.xsd");
      }
      else {
        try (InputStream in = module.openInputStream(entry)) {
          io.load(in);
        }
      }

      OracleArchive oracleArchive = io.getOracleArchive();
      // getOrCreate lets the flag be written even when the archive has no MAS configuration yet.
      MasConfiguration masConfig = oracleArchive.getOrCreateMasConfiguration();
      masConfig.setMasManaged(false);

      // This overwrites the same entry that was read above; closing the stream completes it.
      try (OutputStream out = module.openOutputStream(entry)) {
        io.write(out);
      }
    }
    catch (IOException ioe) {
      // An IOException is only logged. The deployment is not stopped here, and the archive goes
      // out without the change.
      event.getShell().getLog().println(AdrsArb.getString(102));
    }
  }  

  public boolean shouldFire(DeployEvent aEvent)
  {
    // All four conditions must hold. willDeploy assumes an OAR on OC4J in ADRS mode.
    DeployShell deployShell = aEvent.getShell();

    // Fire only for ADRS mode
    if (AdrsDeployUtil.isAdrs(deployShell) &&

        // Fire only at default sequence
        aEvent.getCurrentSequence() == DeploymentConstants.DEFAULT_SEQUENCE &&

        // Fire only if deploying an Oracle Archive
        (DeployUtil.getProfile(deployShell) instanceof OarProfile) &&

        // Fire only if deploying to an OC4J platform
        DeployUtil.getPlatform(deployShell.getContext()).getType() == PlatformType.OC4J)
    {
      return true;
    }
    return false;
  }

}
