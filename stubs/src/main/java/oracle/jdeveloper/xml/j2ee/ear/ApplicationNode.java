// Stand-in for the host IDE: the node of an application.xml file.
package oracle.jdeveloper.xml.j2ee.ear;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.model.Node;

import org.w3c.dom.Element;

/** The node of an application.xml file; {@link #open()} reads it. */
public class ApplicationNode extends Node
{
  private Application _application;

  public ApplicationNode(URL url)
  {
    super(url);
  }

  /** Reads the file; on failure the application stays null and the error is thrown. */
  public void open() throws IOException
  {
    _application = null;
    try (InputStream in = getURL().openStream())
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Element root = f.newDocumentBuilder().parse(in).getDocumentElement();
      List<Element> modules = new ArrayList<Element>();
      for (org.w3c.dom.Node c = root.getFirstChild(); c != null; c = c.getNextSibling())
        if (c instanceof Element
            && "module".equals(c.getLocalName() != null ? c.getLocalName() : c.getNodeName()))
          modules.add((Element) c);
      _application = new Application(modules);
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("Cannot read " + getURL() + ": " + e.getMessage(), e);
    }
  }

  /** The application read by open(); null before, or when the file could not be read. */
  public Application getApplication()
  {
    return _application;
  }
}
