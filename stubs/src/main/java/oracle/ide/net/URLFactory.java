// Stand-in for the host IDE: creates file: URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

/** Directory URLs end in '/'. */
public class URLFactory
{
  private URLFactory()
  {
  }

  /** The URL of a file; an existing directory gets a trailing '/'. */
  public static URL newFileURL(File file)
  {
    try
    {
      return file.getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  /** Resolves a relative path (raw text, e.g. "a b/c.mar" or "dir/") against a base URL. */
  public static URL newURL(URL base, String relative)
  {
    try
    {
      if (base == null)
      {
        return new URL(relative);
      }
      try
      {
        return base.toURI().resolve(new URI(null, null, relative, null)).toURL();
      }
      catch (Exception e)
      {
        return new URL(base, relative);
      }
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }
}
