// Stand-in for the host IDE: the default deployment sequence.
package oracle.jdeveloper.deploy;

public interface DeploymentConstants
{
  /** Sequence id of "Deployment.DEFAULT_SEQUENCE". */
  int DEFAULT_SEQUENCE = 1;
}
