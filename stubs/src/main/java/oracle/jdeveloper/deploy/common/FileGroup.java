// Stand-in for the host IDE: a named group of files placed in an archive.
package oracle.jdeveloper.deploy.common;

public abstract class FileGroup
{
  private String _displayName;
  private String _targetWithinJar;

  protected FileGroup(String displayName)
  {
    _displayName = displayName;
  }

  /** The kind of group: 1 is a packaging group. */
  public abstract int type();

  public String getDisplayName()
  {
    return _displayName;
  }

  public void setDisplayName(String displayName)
  {
    _displayName = displayName;
  }

  /** The folder in the archive the files go to; null or "" is the archive root. */
  public String getTargetWithinJar()
  {
    return _targetWithinJar;
  }

  public void setTargetWithinJar(String targetWithinJar)
  {
    _targetWithinJar = targetWithinJar;
  }

  /** Host side: what, when run, puts back the name and target of now. */
  public Runnable snapshot()
  {
    String displayName = _displayName;
    String targetWithinJar = _targetWithinJar;
    return () ->
    {
      _displayName = displayName;
      _targetWithinJar = targetWithinJar;
    };
  }

  @Override
  public String toString()
  {
    return _displayName;
  }
}
