// Stand-in for the host IDE: failure to reach or read an application server connection.
package oracle.rc.asadapter.connection;

/** A connection could not be made or its settings could not be read. */
public class ConnectionException extends Exception
{
  public ConnectionException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
