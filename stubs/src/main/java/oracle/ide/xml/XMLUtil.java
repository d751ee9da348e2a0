// Stand-in for the host IDE: XML helpers.
package oracle.ide.xml;

public class XMLUtil
{
  private XMLUtil()
  {
  }

  /** A namespace URI for a short name such as "deploy/j2ee-oar". */
  public static String toNamespaceURI(String name)
  {
    return "http://xmlns.example.com/ide/" + name;
  }
}
