// Stand-in for the host IDE: a profile that cannot be added (bad or duplicate name).
package oracle.jdeveloper.deploy.dt;

public class InvalidProfileException extends Exception
{
  public InvalidProfileException(String message)
  {
    super(message);
  }
}
