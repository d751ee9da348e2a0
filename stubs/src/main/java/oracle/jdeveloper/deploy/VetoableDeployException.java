// Stand-in for the host IDE: a listener's veto of a deployment step.
package oracle.jdeveloper.deploy;

public class VetoableDeployException extends DeployException
{
  public VetoableDeployException(String message)
  {
    super(message);
  }
}
