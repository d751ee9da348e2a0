// Stand-in for the host IDE: small null-safe value helpers.
package oracle.ide.util;

import java.util.Objects;

public class ModelUtil
{
  private ModelUtil()
  {
  }

  public static boolean hasLength(String s)
  {
    return s != null && !s.isEmpty();
  }

  public static boolean areEqual(Object a, Object b)
  {
    return Objects.equals(a, b);
  }

  public static boolean areDifferent(Object a, Object b)
  {
    return !areEqual(a, b);
  }
}
