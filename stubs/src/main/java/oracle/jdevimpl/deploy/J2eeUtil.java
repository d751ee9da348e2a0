// Stand-in for the host IDE: file helpers of the J2EE deployment.
package oracle.jdevimpl.deploy;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

public class J2eeUtil
{
  /** Makes the file writable when it exists. */
  public static void makeNodeWritable(URL url)
  {
    if (url == null || !"file".equals(url.getProtocol()))
    {
      return;
    }
    File f;
    try
    {
      f = new File(url.toURI());
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
      f = new File(url.getPath());
    }
    if (f.exists())
    {
      f.setWritable(true);
    }
  }
}
