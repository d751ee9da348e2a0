// Stand-in for the host IDE: the integrated-server (ADRS) flags of a deploy shell.
package oracle.jdeveloper.deploy.adrs;

import oracle.jdeveloper.deploy.DeployShell;

/**
 * Reads the shell's properties (its own, else its parents'): "adrs" (Boolean or "true"), "adrs-mode" (AdrsModes or its name),
 * "zero-copy-mode" (ZeroCopyModes or its name), "zero-copy" (ZeroCopyDeployment).
 */
public class AdrsDeployUtil
{
  public enum AdrsModes
  {
    ADRS_MODE_ARCHIVE,
    ADRS_MODE_ZEROCOPY
  }

  public enum ZeroCopyModes
  {
    ZEROCOPY_JDEV_APP,
    ZEROCOPY_EXPLODED_EAR,
    ZEROCOPY_SPLIT_SOURCE
  }

  private AdrsDeployUtil()
  {
  }

  public static boolean isAdrs(DeployShell shell)
  {
    Object v = property(shell, "adrs");
    return Boolean.TRUE.equals(v) || "true".equals(v);
  }

  /** The ADRS mode, or null when none is set. */
  public static AdrsModes getAdrsMode(DeployShell shell)
  {
    return value(AdrsModes.class, property(shell, "adrs-mode"));
  }

  /** The zero-copy mode, or null when none is set. */
  public static ZeroCopyModes getZeroCopyMode(DeployShell shell)
  {
    return value(ZeroCopyModes.class, property(shell, "zero-copy-mode"));
  }

  /** The zero-copy settings, or null. */
  public static ZeroCopyDeployment getZeroCopy(DeployShell shell)
  {
    Object v = property(shell, "zero-copy");
    return v instanceof ZeroCopyDeployment ? (ZeroCopyDeployment) v : null;
  }

  private static Object property(DeployShell shell, String key)
  {
    return shell != null ? shell.findProperty(key) : null;
  }

  private static <E extends Enum<E>> E value(Class<E> type, Object v)
  {
    if (type.isInstance(v))
    {
      return type.cast(v);
    }
    if (v instanceof String)
    {
      for (E e : type.getEnumConstants())
      {
        if (e.name().equalsIgnoreCase((String) v))
        {
          return e;
        }
      }
    }
    return null;
  }
}
