// Stand-in for the host IDE: small null-safe value helpers (the same as oracle.ide.util.ModelUtil).
package oracle.javatools.util;

public class ModelUtil
{
  private ModelUtil()
  {
  }

  public static boolean hasLength(String s)
  {
    return oracle.ide.util.ModelUtil.hasLength(s);
  }

  public static boolean areEqual(Object a, Object b)
  {
    return oracle.ide.util.ModelUtil.areEqual(a, b);
  }
}
