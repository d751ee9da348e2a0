// Stand-in for the host IDE: the root <oracle-archive> of an oracle-archive.xml descriptor.
package oracle.jdeveloper.xml.oc4j.oar;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The root of oracle-archive.xml: {@code <archive-name>}, {@code <modules>} and
 * {@code <mas-configuration>} children.
 */
public class OracleArchive
{
  private final Element _root;

  OracleArchive(Element root)
  {
    _root = root;
  }

  /** The archive name; "" when the descriptor has none. */
  public String getArchiveName()
  {
    String name = text(_root, "archive-name");
    return name == null ? "" : name;
  }

  public void setArchiveName(String name)
  {
    if (child(_root, "archive-name") == null && name != null)
      _root.insertBefore(create(_root, "archive-name"), _root.getFirstChild());
    setText(_root, "archive-name", name);
  }

  public Modules getOrCreateModules()
  {
    return new Modules(getOrCreate(_root, "modules"));
  }

  /** Replaces the {@code <modules>} element; null removes it. */
  public void setModules(Modules modules)
  {
    for (Element e; (e = child(_root, "modules")) != null; )
      _root.removeChild(e);
    if (modules != null)
      _root.appendChild(_root.getOwnerDocument().adoptNode(modules._element));
  }

  public MasConfiguration getOrCreateMasConfiguration()
  {
    return new MasConfiguration(getOrCreate(_root, "mas-configuration"));
  }

  static Element child(Element parent, String name)
  {
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element
          && name.equals(c.getLocalName() != null ? c.getLocalName() : c.getNodeName()))
        return (Element) c;
    return null;
  }

  /** A new element in the parent's namespace, not yet attached. */
  static Element create(Element parent, String name)
  {
    return parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), name);
  }

  static Element getOrCreate(Element parent, String name)
  {
    Element e = child(parent, name);
    return e != null ? e : (Element) parent.appendChild(create(parent, name));
  }

  static String text(Element parent, String name)
  {
    Element e = child(parent, name);
    return e == null ? null : e.getTextContent().trim();
  }

  /** Sets the text of the named child, creating it; null removes the child. */
  static void setText(Element parent, String name, String value)
  {
    if (value == null)
    {
      Element e = child(parent, name);
      if (e != null)
        parent.removeChild(e);
    }
    else
      getOrCreate(parent, name).setTextContent(value);
  }
}
