package oracle.jdevimpl.deploy.oar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.DataContainer;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DefaultDeployerListener;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.Deployer;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.VetoableDeployException;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.oar.OarProfile;
import oracle.jdeveloper.xml.j2ee.ear.Application;
import oracle.jdeveloper.xml.j2ee.ear.ApplicationNode;
import oracle.jdeveloper.xml.oc4j.oar.Module;
import oracle.jdeveloper.xml.oc4j.oar.Modules;
import oracle.jdeveloper.xml.oc4j.oar.OracleArchive;
import oracle.jdeveloper.xml.oc4j.oar.OracleArchiveIO;
import oracle.jdevimpl.deploy.J2eeUtil;
import oracle.jdevimpl.deploy.res.OarArb;

public class OarDeployerListener extends DefaultDeployerListener {

  /**
   * This type is written into each generated metadata module and is also used to spot modules
   * already listed in the descriptor.
   */
  public static final String METADATA_TYPE = "metadata";
  
  /**
   * Deleted and then cleared in both finished and cancelled, so no URL is deleted twice by later
   * events.
   */
  private List<URL> cleanup = new ArrayList<URL>();

  public OarDeployerListener() {

  }

  /**
   * Acts only when three conditions hold: the deployer is an ArchiveDeployer, the profile is an
   * OarProfile, and the current sequence is the OAR assembler's. Any other event passes through
   * untouched.
   */
  public void willDeploy(DeployEvent event)
          throws VetoableDeployException {
    Deployer deployer = event.getDeployer();
    if (deployer instanceof ArchiveDeployer) {
      DeployShell dsh = event.getShell();
      if (DeployUtil.getProfile(dsh) instanceof OarProfile) {
          if(event.getCurrentSequence() ==
              DeploymentManager.getDeploymentSequenceId("Deployment.OAR_ASSEMBLER")) {
                  
          
          ArchiveDeployer archiveDeployer = (ArchiveDeployer)deployer;                
          Archive archive = archiveDeployer.getDeploymentModule(dsh);
                        
          // delList holds empty .mar entries that are removed only after the entry iterator has
          // been fully walked. marList holds base names without the suffix; for example, lib/x.mar
          // becomes lib/x.
          List<String> delList = new ArrayList<String>();
          List<String> marList = new ArrayList<String>();
          ArchiveEntry oaxmlEntry = null;
          boolean containsJ2ee = false;
          boolean containsOracle = false;
          if(archive.hasContents()) {
            Iterator<ArchiveEntry> iter = archive.getArchiveEntries();
            while (iter.hasNext()) {
              ArchiveEntry origEntry = iter.next();
              // application.xml is opened only to learn whether it declares any modules. If
              // loading fails, the exception is printed only when the DebugJsr88 system property
              // is "true", and containsJ2ee stays false.
              if (origEntry.getName().endsWith("META-INF/application.xml")) {
                  URL applicationURL = origEntry.getURL();
                  J2eeUtil.makeNodeWritable(applicationURL);
                  try {
                    
                      Node node = NodeFactory.findOrCreate(applicationURL);
                    if (node instanceof ApplicationNode) {
                      ApplicationNode appNode = (ApplicationNode) node;
                      appNode.open();
                      Application app = appNode.getApplication();
                      if (app!=null && app.getModules()!=null) {
                        if (app.getModules().size()>0) {
                          containsJ2ee = true;    
                          }
                      }
                    }
                  }
                  catch (Exception e) {
                   
                      if ("true".equals(System.getProperty("DebugJsr88"))) {
                          e.printStackTrace();
                      }
                  }
              }
              // If several entries end with this path, the last one seen is used.
              if (origEntry.getName().endsWith("META-INF/oracle-archive.xml")) {
                oaxmlEntry = origEntry;
              }
              if (origEntry.getName().endsWith(".mar")) {
                File f = new File(origEntry.getURL().getFile());
                if (f.exists() && f.length()!=0) {
                  String name = origEntry.getName();
                  marList.add(name.substring(0, name.length()-".mar".length()));
                }
                else {
                  delList.add(origEntry.getName());
                  PrintWriter log = dsh.getLog();
                  if (log!=null) {
                    if (origEntry.getName().startsWith("AutoGeneratedMar")) {                                              
                      log.println(OarArb.getString(OarArb.WARNING_AUTOMAR_EMPTY));
                    }
                    else {
                      log.println(OarArb.getString(OarArb.WARNING_MAR_EMPTY));
                    }
                  }
                }
              }
            }
            for (String s:delList) {
              archive.removeEntry(s);
            }
            
            // The rewrite and the empty-archive veto both sit inside this check, so an archive
            // without oracle-archive.xml is never vetoed here.
            if (oaxmlEntry!=null) {
              DeploymentModule depModule = archiveDeployer.getDeploymentModule(dsh);
              OracleArchiveIO io = new OracleArchiveIO();
              if (oaxmlEntry!=null) {
                try {
                  // The descriptor is read through the deployment module's stream, which
                  // try-with-resources closes before the model is changed.
                  try (InputStream in = depModule.openInputStream(oaxmlEntry)) {
                    io.load(in);
                  }
                  
                  OracleArchive oar = io.getOracleArchive();
                  
                    OarProfile oarProfile= (OarProfile)DeployUtil.getProfile(dsh);
                    if (oarProfile!=null && oarProfile.getOarURL()!=null) {
                        // Only an empty-string archive name is filled in. The name comes from the
                        // OAR file name with a trailing .ear removed, matched without regard to
                        // case; for example, /out/MyApp.EAR becomes MyApp.
                        if ("".equals(oar.getArchiveName())) {                            
                            
                            File oarFile = new File(oarProfile.getOarURL().getFile());
                            String name = oarFile.getName();
                            if (name.toLowerCase().endsWith(".ear")) {
                                name = name.substring(0, name.length()-".ear".length());
                            }
                            oar.setArchiveName(name);
                        }
                    }
                  
                  Modules modules = oar.getOrCreateModules();
                  
                  // When application.xml declared no modules, the descriptor is explicitly marked
                  // as holding no J2EE modules.
                  if(containsJ2ee == false) {
		    modules.setContainsJ2eeModules( "false");
		  }
                  ElementList el = modules.getModule(); // create list with a backed store
                  for (String mar:marList) {
                    // The module is built before the duplicate check and simply dropped if a match
                    // is found.
                    Module module = modules.createModule();
                    module.setId(mar);
                    module.setPath(mar+".mar");
                    module.setType(METADATA_TYPE);
                    boolean found = false;
                      // A .mar is added only if no existing Module has the same path and the
                      // metadata type. For example, base name x is skipped when a metadata module
                      // with path x.mar is already listed.
                      for (Iterator i = el.iterator();i.hasNext();) {
                          Object o = i.next();
                          if (o instanceof Module) {
                              Module m = (Module)o;
                              if ((mar+".mar").equals(m.getPath()) && METADATA_TYPE.equals(m.getType())) {
                                  found=true;
                              }
                          }
                      }
                       
                    if(!found) {
                        el.add(module);
                    }
                  }
                  // An empty list removes the modules element altogether. Any listed module,
                  // including one that already existed, counts as Oracle content for the veto
                  // below.
                  if(el.size()==0) {
                      oar.setModules(null);
                  }
                    else {
                        containsOracle = true;
                    }
                    // The updated descriptor is written back into the same archive entry it was
                    // read from.
                    try (OutputStream out = depModule.openOutputStream(oaxmlEntry)) {
                      io.write(out);
                    }
                }
                catch (IOException e) {
                  // Read or write failures are only printed. The veto check below still runs, with
                  // containsOracle possibly still false.
                  e.printStackTrace();
                }
              }
              // An archive with neither application modules nor metadata modules aborts the
              // deployment here.
              if(containsJ2ee == false && containsOracle == false) {
		    // neither J2EE nor metadata modules: nothing to deploy
		   throw new VetoableDeployException(OarArb.getString(OarArb.ERROR_OAR_EMPTY));
		  }
            }
          }
	
        }
      }
    }
  }
  
  /**
   * Invoked when deployment has successfully completed, but before cleanup
   */
  public void deployed(DeployEvent event) {
    removeAutoMar(event);
  }
  
  /**
   * Called when deployment completes, after {@link #deployed}.
   * The deployer listener is removed after this point.
   */
  public void finished(DeployEvent event) {
    for (URL url : cleanup)
      URLFileSystem.delete(url);      
    cleanup.clear();
    // removeAutoMar runs again here after deployed, and also on the cancel path, using the same
    // guards as willDeploy.
    removeAutoMar(event);
  }
  
  /**
   * Called if the user presses the 'Stop' button to interrupt deployment.
   * The deployer listener is removed after this point.
   */
  public void cancelled(DeployEvent event) {
    for (URL url : cleanup)
      URLFileSystem.delete(url);      
    cleanup.clear();
    removeAutoMar(event);
  }
  
  private void removeAutoMar(DeployEvent event) {
    Deployer deployer = event.getDeployer();
    if (deployer instanceof ArchiveDeployer) {
      DeployShell dsh = event.getShell();
      if (DeployUtil.getProfile(dsh) instanceof OarProfile) {
        if(event.getCurrentSequence() == DeploymentManager.getDeploymentSequenceId("Deployment.OAR_ASSEMBLER")) {
          OarProfile oarProfile = (OarProfile)DeployUtil.getProfile(dsh);
          DataContainer container = oarProfile.getDataContainer();
          DeploymentProfiles profiles = DeploymentProfiles.getInstance(container);
          Profile marProfile = profiles.getProfileByName("AutoGeneratedMar");
          if (oarProfile!=null && marProfile!=null) {
            oarProfile.removeDependency(marProfile);
            try {
              profiles.removeProfile(marProfile.getName());
            }
            catch(Exception e) {
                if ("true".equals(System.getProperty("DebugJsr88"))) {
                    e.printStackTrace();
                }
            }
          }
        }
      }
    }
            
  }
  

}
