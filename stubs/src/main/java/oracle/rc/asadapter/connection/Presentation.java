// Stand-in for the host IDE: one presentation of a server connection (here a JMX connection).
package oracle.rc.asadapter.connection;

import javax.management.MBeanServerConnection;

/** A presentation of a server connection; {@link #get()} is the JMX connection. */
public class Presentation
{
  private final PresentationType _type;
  private MBeanServerConnection _mbs;

  Presentation(PresentationType type, MBeanServerConnection mbs)
  {
    _type = type;
    _mbs = mbs;
  }

  /** The server's MBeanServerConnection; null once the presentation is released. */
  public Object get()
  {
    return _mbs;
  }

  void release()
  {
    _mbs = null;
  }

  @Override
  public String toString()
  {
    return String.valueOf(_type);
  }
}
