// Stand-in for the host IDE: an archive file opened as a folder.
package oracle.jdevimpl.jar;

import java.net.URL;

import oracle.ide.model.Folder;

public class JarFolder extends JarNode implements Folder
{
  public JarFolder(URL url)
  {
    super(url);
  }
}
