// Stand-in for the host IDE: a failed deployment.
package oracle.jdeveloper.deploy;

public class DeployException extends Exception
{
  public DeployException()
  {
  }

  public DeployException(String message)
  {
    super(message);
  }

  public DeployException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
