// Stand-in for the host IDE: an application's oracle-archive.xml file.
package oracle.jdeveloper.xml.oc4j.oar;

import java.net.URL;

import oracle.ide.model.Element;
import oracle.jdevimpl.xml.DescriptorNode;

/** An application's {@code src/META-INF/oracle-archive.xml}. */
public class OracleArchiveNode extends DescriptorNode
{
  private OracleArchiveNode(URL url)
  {
    super(url);
  }

  /** The oracle-archive.xml beside the element (its folder's src/META-INF/), or null when absent. */
  public static DescriptorNode findInElement(Element element)
  {
    URL url = findBeside(element, "src/META-INF/oracle-archive.xml");
    return url == null ? null : new OracleArchiveNode(url);
  }
}
