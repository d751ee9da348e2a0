// Stand-in for the host IDE: the <modules> element of oracle-archive.xml.
package oracle.jdeveloper.xml.oc4j.oar;

import oracle.javatools.xml.bind.ElementList;

import org.w3c.dom.Element;

/** The {@code <modules>} element: attribute contains-j2ee-modules and {@code <module>} children. */
public class Modules
{
  final Element _element;

  Modules(Element element)
  {
    _element = element;
  }

  /** Sets the contains-j2ee-modules attribute; null removes it. */
  public void setContainsJ2eeModules(String value)
  {
    if (value == null)
      _element.removeAttribute("contains-j2ee-modules");
    else
      _element.setAttribute("contains-j2ee-modules", value);
  }

  /** The live list of {@link Module}s; adding one appends its element. */
  public ElementList getModule()
  {
    return new ElementList(_element, "module")
    {
      protected Object wrap(Element element)
      {
        return new Module(element);
      }

      protected Element unwrap(Object item)
      {
        return ((Module) item)._element;
      }
    };
  }

  /** A new {@code <module>} element, not yet in the list. */
  public Module createModule()
  {
    return new Module(OracleArchive.create(_element, "module"));
  }
}
