// Stand-in for the host IDE: a true, false or mixed value (check box states).
package oracle.ide.util;

public final class TriStateBoolean
{
  public static final TriStateBoolean TRUE = new TriStateBoolean("TRUE");
  public static final TriStateBoolean FALSE = new TriStateBoolean("FALSE");
  public static final TriStateBoolean MIXED = new TriStateBoolean("MIXED");

  private final String _name;

  private TriStateBoolean(String name)
  {
    _name = name;
  }

  public static TriStateBoolean valueOf(boolean b)
  {
    return b ? TRUE : FALSE;
  }

  public boolean isTrue()
  {
    return this == TRUE;
  }

  public boolean isFalse()
  {
    return this == FALSE;
  }

  public String toString()
  {
    return _name;
  }
}
