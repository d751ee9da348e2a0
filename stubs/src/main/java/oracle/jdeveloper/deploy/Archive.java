// Stand-in for the host IDE: an archive (jar, ear, mar) being built.
package oracle.jdeveloper.deploy;

import java.util.ArrayList;
import java.util.Iterator;

public class Archive extends DeploymentModule
{
  public boolean hasContents()
  {
    return !entries().isEmpty();
  }

  /** The entries in order (a snapshot: removing entries while iterating is safe). */
  public Iterator<ArchiveEntry> getArchiveEntries()
  {
    return new ArrayList<>(entries().values()).iterator();
  }

  public void removeEntry(String name)
  {
    entries().remove(name);
  }
}
