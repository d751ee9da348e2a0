// Stand-in for the host IDE: an element backed by a file URL.
package oracle.ide.model;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import oracle.ide.net.URLFileSystem;

/** Two nodes of the same class with the same URL are equal. */
public class Node implements Element
{
  private final URL _url;

  public Node(URL url)
  {
    _url = url;
  }

  public URL getURL()
  {
    return _url;
  }

  /** The file name, e.g. "Model.jpr". */
  public String getShortLabel()
  {
    return _url == null ? "" : URLFileSystem.getName(_url) + URLFileSystem.getSuffix(_url);
  }

  public Iterator getChildren()
  {
    return Collections.emptyIterator();
  }

  public Object getData()
  {
    return this;
  }

  @Override
  public boolean equals(Object o)
  {
    return o == this || (o != null && o.getClass() == getClass() && _url != null
      && _url.toString().equals(((Node) o)._url + ""));
  }

  @Override
  public int hashCode()
  {
    return _url == null ? 0 : _url.toString().hashCode();
  }

  @Override
  public String toString()
  {
    return getShortLabel();
  }
}
