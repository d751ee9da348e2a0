// Stand-in for the host IDE: one file of an archive being built.
package oracle.jdeveloper.deploy;

import java.io.ByteArrayOutputStream;
import java.net.URL;

/** A named entry whose bytes come from its source URL, or from memory once written. */
public class ArchiveEntry
{
  private final String _name;
  private final URL _url;
  private ByteArrayOutputStream _written;

  public ArchiveEntry(String name, URL url)
  {
    _name = name;
    _url = url;
  }

  public String getName()
  {
    return _name;
  }

  public URL getURL()
  {
    return _url;
  }

  ByteArrayOutputStream written()
  {
    return _written;
  }

  void setWritten(ByteArrayOutputStream out)
  {
    _written = out;
  }
}
