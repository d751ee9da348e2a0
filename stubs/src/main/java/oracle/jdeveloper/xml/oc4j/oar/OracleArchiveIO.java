// Stand-in for the host IDE: reads and writes META-INF/oracle-archive.xml.
package oracle.jdeveloper.xml.oc4j.oar;

import java.io.IOException;
import java.io.InputStream;

import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Element;

/** Reads and writes oracle-archive.xml (root {@code <oracle-archive>}). */
public class OracleArchiveIO extends BindingIO
{
  private static final String SCHEMA =
    "http://xmlns.oracle.com/oracleas/schema/oracle_archive_11_0.xsd";

  /** Starts a new descriptor with an empty {@code <oracle-archive>} root. */
  public void create(String schemaURL)
  {
    newDocument("oracle-archive", schemaURL);
  }

  /** Reads a descriptor and closes the stream. */
  public void load(InputStream in) throws IOException
  {
    Element root = read(in);
    String name = root.getLocalName() != null ? root.getLocalName() : root.getNodeName();
    if (!"oracle-archive".equals(name))
      throw new IOException("Not an oracle-archive descriptor: <" + name + ">");
  }

  /** The root of the loaded or created descriptor; null before either. */
  public OracleArchive getOracleArchive()
  {
    return getDocument() == null ? null : new OracleArchive(getDocument().getDocumentElement());
  }

  @Override
  public Object createRoot()
  {
    create(SCHEMA);
    return getOracleArchive();
  }
}
