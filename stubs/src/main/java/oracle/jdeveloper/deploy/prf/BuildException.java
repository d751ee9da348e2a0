// Stand-in for the host IDE: failure to build a profile from a recognizer.
package oracle.jdeveloper.deploy.prf;

public class BuildException extends RuntimeException
{
  public BuildException(String message)
  {
    super(message);
  }
}
