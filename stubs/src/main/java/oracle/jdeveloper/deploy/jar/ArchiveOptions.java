// Stand-in for the host IDE: options of an archive (compression, manifest).
package oracle.jdeveloper.deploy.jar;

import oracle.javatools.data.HashStructure;

/**
 * Kept in the "archiveOptions" node of a HashStructure: the profile's hash, or a detached one.
 * The node is made on the first write.
 */
public class ArchiveOptions
{
  static final String KEY = "archiveOptions";

  private final HashStructure _owner;

  /** Compressed, with a manifest. */
  public ArchiveOptions()
  {
    this(HashStructure.newInstance());
  }

  ArchiveOptions(HashStructure owner)
  {
    _owner = owner;
  }

  public boolean isCompressed()
  {
    return flag("compressed");
  }

  public void setCompressed(boolean compressed)
  {
    _owner.getOrCreateHashStructure(KEY).putBoolean("compressed", compressed);
  }

  /** Host side. */
  public boolean hasManifest()
  {
    return flag("hasManifest");
  }

  public void setHasManifest(boolean hasManifest)
  {
    _owner.getOrCreateHashStructure(KEY).putBoolean("hasManifest", hasManifest);
  }

  /** A copy of the options' node (null when never written). */
  HashStructure copyNode()
  {
    HashStructure node = _owner.getHashStructure(KEY);
    return node != null ? node.copy() : null;
  }

  private boolean flag(String key)
  {
    HashStructure node = _owner.getHashStructure(KEY);
    return node == null || node.getObject(key) == null || node.getBoolean(key);
  }
}
