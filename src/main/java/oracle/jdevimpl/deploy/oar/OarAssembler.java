/*
 * Assembles an OAR archive on top of the WebLogic assembler. Once the base class has added its
 * platform descriptors, two anonymous MergeOrGen helpers run against the profile container. The
 * oracle-archive helper creates and adds a descriptor only when findInElement finds no node in the
 * container. The JPS helper never generates anything; it copies the container's jps-config
 * descriptor into the archive only if one exists. The class also replaces the message logged after
 * the archive file is written.
 */
package oracle.jdevimpl.deploy.oar;

import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.model.DataContainer;
import oracle.ide.model.Element;
import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.oc4j.jps.JpsConfigIO;
import oracle.jdeveloper.xml.oc4j.jps.JpsConfigNode;
import oracle.jdeveloper.xml.oc4j.oar.OracleArchive;
import oracle.jdeveloper.xml.oc4j.oar.OracleArchiveIO;
import oracle.jdeveloper.xml.oc4j.oar.OracleArchiveNode;
import oracle.jdevimpl.deploy.ear.ApplicationAssembler;
import oracle.jdevimpl.deploy.res.OarArb;
import oracle.jdevimpl.deploy.weblogic.ear.WeblogicAssembler;
import oracle.jdevimpl.xml.DescriptorNode;

/**
 * OarAssembler
 */
public class OarAssembler extends WeblogicAssembler {

  public OarAssembler(int deploySequenceId, DeployShell shell) {
    super(deploySequenceId, shell);
  }

  /**
   * Adds the platform descriptors of the base class, then:
   *   META-INF/oracle-archive.xml, generated if the container has none
   *   META-INF/jps-config.xml, added only if the container has one
   */
  protected void addPlatformXmlFilesImpl(Archive archive, DeployShell shell)
    throws IOException, DeployException 
  {
    // The base descriptors go in first, and the OAR-specific entries follow.
    super.addPlatformXmlFilesImpl(archive, shell);

    // Retrieve the container that contains all our profiles.
    DataContainer container = getProfileContainer();

    // Add the oracle archive descriptor if necessary.
    ApplicationAssembler.MergeOrGen oarXmlGen = new ApplicationAssembler.MergeOrGen(this) {
      public void mergeOrGen(DataContainer container, Archive archive) 
        throws IOException, DeployException 
      {
            
	// A null result means the container holds no oracle-archive node, and that is the only case in
	// which this helper adds anything. When a node is found, this override leaves the archive
	// untouched.
	DescriptorNode node = OracleArchiveNode.findInElement(container);
	if( node == null ) {
	  // node is always null at this point, because the branch runs only when the lookup found
	  // nothing.
	  findOrCreateDescriptor(node);
	  addDescriptor(archive);
	}
      }
      protected DescriptorNode findInElement(Element elem) {
        return OracleArchiveNode.findInElement(elem);
      }
      protected BindingIO newBindingIO() {
        return new OracleArchiveIO();
      }

      // The cast requires the base implementation to produce an OracleArchive; any other type
      // would raise ClassCastException.
      protected Object createDescriptor(BindingIO io) {
        return (OracleArchive) super.createDescriptor(io);
      }
      // getXmlName and getEarEntryName give the descriptor's name and its path inside the archive.
      protected String getXmlName() { return "oracle-archive"; }
      protected String getEarEntryName() {
        return "META-INF/oracle-archive.xml";
      }
    };
    oarXmlGen.mergeOrGen(container, archive);


    // Add the jps descriptor if present.
    ApplicationAssembler.MergeOrGen jpsXmlGen = new ApplicationAssembler.MergeOrGen(this) {
      public void mergeOrGen(DataContainer container, Archive archive) 
        throws IOException, DeployException 
      {
	DescriptorNode node = 
	  JpsConfigNode.findInElement(container);
	// The JPS entry is copied only from an existing node; with none present, the archive gets no
	// jps-config.xml.
	if( node != null )
	  addDescriptor(node, archive);
      }
      protected DescriptorNode findInElement(Element elem) {
        return JpsConfigNode.findInElement(elem);
      }
      protected BindingIO newBindingIO() {
        return new JpsConfigIO();
      }
      protected String getXmlName() { return "jps-config"; }
      protected String getEarEntryName() {
        return "META-INF/jps-config.xml";
      }
    };
    jpsXmlGen.mergeOrGen(container, archive);
  }

 
  /**
   * Log the file written URL.
   */
  protected void logFileWritten(Logger logger, URL jarURL) {
    // Logs at INFO using the OAR-specific message, with the written archive URL as the message
    // parameter.
    logger.log (Level.INFO, OarArb.getString(OarArb.WROTE_OAR_FILE_TO_PATH), jarURL);
  }
}
