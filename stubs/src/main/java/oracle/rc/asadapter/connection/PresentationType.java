// Stand-in for the host IDE: the kind of view a server connection presents (JMX and so on).
package oracle.rc.asadapter.connection;

/** A kind of presentation of a server connection. */
public class PresentationType
{
  /** A JMX (JSR 160) connection to the server's MBeans. */
  public static final PresentationType JSR160 = new PresentationType("JSR160");

  private final String _name;

  protected PresentationType(String name)
  {
    _name = name;
  }

  @Override
  public String toString()
  {
    return _name;
  }
}
