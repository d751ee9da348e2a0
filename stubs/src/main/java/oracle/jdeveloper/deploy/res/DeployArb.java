// Stand-in for the host IDE: texts of the deployment framework.
package oracle.jdeveloper.deploy.res;

import java.text.MessageFormat;

/** Texts by index; indexes the host gives no text have "". */
public final class DeployArb
{
  private static final Object[][] CONTENTS =
  {
    { 19, "To JAR file" },
    { 49, "Deploy to {0}" },
    { 50, "Deploy" },
    { 51, "Deploy to" },
    { 52, Integer.valueOf('D') },
    { 53, "New connection..." },
    { 55, "Settings..." },
  };

  private DeployArb()
  {
  }

  public static String getString(int index)
  {
    Object v = get(index);
    return v != null ? v.toString() : "";
  }

  public static String format(int index, Object param)
  {
    return MessageFormat.format(getString(index), param);
  }

  /** The entry as an Integer (a mnemonic key code), or null. */
  public static Integer getInteger(int index)
  {
    Object v = get(index);
    return v instanceof Integer ? (Integer) v : null;
  }

  private static Object get(int index)
  {
    for (Object[] entry : CONTENTS)
    {
      if (((Integer) entry[0]).intValue() == index)
      {
        return entry[1];
      }
    }
    return null;
  }
}
