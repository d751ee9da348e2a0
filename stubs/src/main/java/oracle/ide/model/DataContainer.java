// Stand-in for the host IDE: a folder backed by a file (application or project).
package oracle.ide.model;

import java.net.URL;

public interface DataContainer extends Folder
{
  URL getURL();
}
