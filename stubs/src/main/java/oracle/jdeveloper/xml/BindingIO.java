// Stand-in for the host IDE: reads and writes one XML descriptor (a DOM document).
package oracle.jdeveloper.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import org.xml.sax.SAXException;

/** Reads and writes one XML descriptor, kept as a DOM document. */
public abstract class BindingIO
{
  private Document _document;

  /** Starts a new, empty descriptor and returns its root object. */
  public abstract Object createRoot();

  /** Writes the descriptor (UTF-8, indented) and closes the stream. */
  public void write(OutputStream out) throws IOException
  {
    try (OutputStream o = out)
    {
      if (_document == null)
        throw new IOException("No descriptor to write");
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      t.transform(new DOMSource(_document), new StreamResult(o));
    }
    catch (TransformerException e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  protected Document getDocument()
  {
    return _document;
  }

  /** Starts a new document with that root element (and schema location, if not null). */
  protected Element newDocument(String rootName, String schemaURL)
  {
    try
    {
      _document = factory().newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
    Element root = _document.createElementNS(null, rootName);
    if (schemaURL != null)
    {
      root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsi",
                          XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
      root.setAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI,
                          "xsi:noNamespaceSchemaLocation", schemaURL);
    }
    _document.appendChild(root);
    return root;
  }

  /** Reads a document (closing the stream) and returns its root element. */
  protected Element read(InputStream in) throws IOException
  {
    try (InputStream i = in)
    {
      _document = factory().newDocumentBuilder().parse(i);
    }
    catch (ParserConfigurationException | SAXException e)
    {
      throw new IOException(e.getMessage(), e);
    }
    dropBlanks(_document.getDocumentElement());
    return _document.getDocumentElement();
  }

  private static DocumentBuilderFactory factory()
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    try
    {
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch (ParserConfigurationException e)
    {
      // other parsers: keep the default
    }
    return f;
  }

  private static void dropBlanks(Node node)
  {
    for (Node c = node.getFirstChild(), next; c != null; c = next)
    {
      next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().isEmpty())
        node.removeChild(c);
      else
        dropBlanks(c);
    }
  }
}
