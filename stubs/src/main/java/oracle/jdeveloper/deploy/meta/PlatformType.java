// Stand-in for the host IDE: the kinds of application server platform.
package oracle.jdeveloper.deploy.meta;

public enum PlatformType
{
  OC4J("OC4J"),
  WEBLOGIC("WebLogic"),
  WEBSPHERE("WebSphere"),
  JBOSS("JBoss");

  final String displayName;

  PlatformType(String displayName)
  {
    this.displayName = displayName;
  }

  /**
   * The type a name stands for, ignoring case and anything after the type's name (so "weblogic",
   * "WebLogic" and "weblogic10" give WEBLOGIC); null when none fits.
   */
  public static PlatformType fromName(String name)
  {
    if (name == null)
    {
      return null;
    }
    String n = name.trim().toLowerCase();
    for (PlatformType t : values())
    {
      if (n.startsWith(t.name().toLowerCase()))
      {
        return t;
      }
    }
    return null;
  }
}
