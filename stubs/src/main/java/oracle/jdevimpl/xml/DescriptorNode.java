// Stand-in for the host IDE: a node for an XML descriptor file.
package oracle.jdevimpl.xml;

import java.io.File;
import java.net.URL;

import oracle.ide.model.DataContainer;
import oracle.ide.model.Element;
import oracle.ide.model.Node;

/** A node for an XML descriptor file. */
public class DescriptorNode extends Node
{
  public DescriptorNode(URL url)
  {
    super(url);
  }

  /**
   * The URL of the file at {@code relPath} under the element's folder (a folder URL, or the folder
   * holding the element's file, e.g. the .jws), or null when there is no such file.
   */
  protected static URL findBeside(Element element, String relPath)
  {
    URL url = element instanceof DataContainer ? ((DataContainer) element).getURL()
      : element instanceof Node ? ((Node) element).getURL() : null;
    if (url == null || !"file".equals(url.getProtocol()))
      return null;
    try
    {
      File file = new File(url.toURI());
      File folder = url.getPath().endsWith("/") || file.isDirectory() ? file : file.getParentFile();
      File found = new File(folder, relPath);
      return found.isFile() ? found.toURI().toURL() : null;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
