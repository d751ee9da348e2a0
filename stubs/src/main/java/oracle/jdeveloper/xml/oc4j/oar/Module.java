// Stand-in for the host IDE: a <module> element of oracle-archive.xml.
package oracle.jdeveloper.xml.oc4j.oar;

import org.w3c.dom.Element;

/** A {@code <module>} with {@code <id>}, {@code <path>} and {@code <type>} children. */
public class Module
{
  final Element _element;

  Module(Element element)
  {
    _element = element;
  }

  public void setId(String id)
  {
    OracleArchive.setText(_element, "id", id);
  }

  public void setPath(String path)
  {
    OracleArchive.setText(_element, "path", path);
  }

  public String getPath()
  {
    return OracleArchive.text(_element, "path");
  }

  public void setType(String type)
  {
    OracleArchive.setText(_element, "type", type);
  }

  public String getType()
  {
    return OracleArchive.text(_element, "type");
  }
}
