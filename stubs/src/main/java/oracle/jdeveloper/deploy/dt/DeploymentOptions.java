// Stand-in for the host IDE: options of a deployment run.
package oracle.jdeveloper.deploy.dt;

public class DeploymentOptions
{
  private boolean _autoGenerateMar = true;

  /** Whether an auto-generated MAR is asked for (the default). */
  public boolean isAutoGenerateMar()
  {
    return _autoGenerateMar;
  }

  /** Host side. */
  public void setAutoGenerateMar(boolean autoGenerateMar)
  {
    _autoGenerateMar = autoGenerateMar;
  }
}
