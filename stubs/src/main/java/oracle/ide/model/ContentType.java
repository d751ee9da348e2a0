// Stand-in for the host IDE: the kind of content a file holds.
package oracle.ide.model;

public class ContentType
{
  public static final ContentType BINARY = new ContentType("binary");

  private final String _name;

  private ContentType(String name)
  {
    _name = name;
  }

  @Override
  public String toString()
  {
    return _name;
  }
}
