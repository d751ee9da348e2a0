// Stand-in for the host IDE: options of a deployment run.
package oracle.jdeveloper.deploy.dt;

public class DeploymentOptions
{
  private boolean _autoGenerateMar = true;

  /** Host side: options asking for an auto-generated MAR (the default). */
  public DeploymentOptions()
  {
  }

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
