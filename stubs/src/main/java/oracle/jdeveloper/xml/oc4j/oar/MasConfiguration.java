// Stand-in for the host IDE: the <mas-configuration> element of oracle-archive.xml.
package oracle.jdeveloper.xml.oc4j.oar;

import org.w3c.dom.Element;

/** The {@code <mas-configuration>} element, with its {@code <mas-managed>} child. */
public class MasConfiguration
{
  private final Element _element;

  MasConfiguration(Element element)
  {
    _element = element;
  }

  public void setMasManaged(boolean managed)
  {
    OracleArchive.setText(_element, "mas-managed", String.valueOf(managed));
  }
}
