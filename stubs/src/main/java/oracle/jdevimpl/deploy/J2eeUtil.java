// Stand-in for the host IDE: file helpers of the J2EE deployment.
package oracle.jdevimpl.deploy;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class J2eeUtil
{
  private J2eeUtil()
  {
  }

  /** Makes the file writable when it exists. */
  public static void makeNodeWritable(URL url)
  {
    if (URLFileSystem.exists(url))
    {
      new File(URLFileSystem.getPlatformPathName(url)).setWritable(true);
    }
  }
}
