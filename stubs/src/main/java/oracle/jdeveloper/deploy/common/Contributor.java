// Stand-in for the host IDE: one source of files for a file group.
package oracle.jdeveloper.deploy.common;

import java.net.URL;

/**
 * A typed location: type 1 is a folder or file, 9 the application descriptors (no URL: the
 * archive deployer packs the application's src/META-INF/ under META-INF/).
 */
public class Contributor
{
  private final int _type;
  private final URL _location;

  public Contributor(int type, URL location)
  {
    _type = type;
    _location = location;
  }

  public int getType()
  {
    return _type;
  }

  public URL getLocation()
  {
    return _location;
  }

  @Override
  public String toString()
  {
    return _type + ":" + _location;
  }
}
