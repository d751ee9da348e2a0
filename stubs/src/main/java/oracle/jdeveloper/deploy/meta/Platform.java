// Stand-in for the host IDE: a target server platform.
package oracle.jdeveloper.deploy.meta;

public class Platform
{
  private final PlatformType _type;

  public Platform(PlatformType type)
  {
    _type = type;
  }

  public PlatformType getType()
  {
    return _type;
  }

  /** The display name, e.g. "WebLogic". */
  @Override
  public String toString()
  {
    return _type != null ? _type.displayName : "";
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof Platform && ((Platform) o)._type == _type;
  }

  @Override
  public int hashCode()
  {
    return _type != null ? _type.hashCode() : 0;
  }
}
