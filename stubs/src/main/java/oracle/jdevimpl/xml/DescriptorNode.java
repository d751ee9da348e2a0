// Stand-in for the host IDE: a node for an XML descriptor file.
package oracle.jdevimpl.xml;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/** A node for an XML descriptor file. */
public class DescriptorNode extends Node
{
  public DescriptorNode(URL url)
  {
    super(url);
  }

  /**
   * The URL of the file at {@code relPath} under the folder holding the element's file (e.g. the
   * .jws), or null when there is no such file.
   */
  protected static URL findBeside(Element element, String relPath)
  {
    URL url = element instanceof Node ? ((Node) element).getURL() : null;
    File found = url == null ? null
      : new File(new File(URLFileSystem.getPlatformPathName(url)).getParentFile(), relPath);
    return found != null && found.isFile() ? URLFactory.newFileURL(found) : null;
  }
}
