// Stand-in for the host IDE: an application's jps-config.xml file.
package oracle.jdeveloper.xml.oc4j.jps;

import java.net.URL;

import oracle.ide.model.Element;
import oracle.jdevimpl.xml.DescriptorNode;

/** An application's {@code src/META-INF/jps-config.xml}. */
public class JpsConfigNode extends DescriptorNode
{
  private JpsConfigNode(URL url)
  {
    super(url);
  }

  /** The jps-config.xml beside the element (its folder's src/META-INF/), or null when absent. */
  public static DescriptorNode findInElement(Element element)
  {
    URL url = findBeside(element, "src/META-INF/jps-config.xml");
    return url == null ? null : new JpsConfigNode(url);
  }
}
