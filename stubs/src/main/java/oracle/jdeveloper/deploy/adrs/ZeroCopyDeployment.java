// Stand-in for the host IDE: the settings of a zero-copy (in place) deployment.
package oracle.jdeveloper.deploy.adrs;

import oracle.javatools.data.HashStructure;

public class ZeroCopyDeployment
{
  private final HashStructure _hash;

  /** Host side. */
  public ZeroCopyDeployment(HashStructure hash)
  {
    _hash = hash != null ? hash : HashStructure.newInstance();
  }

  /** Host side: the zero-copy data. */
  public HashStructure getHashStructure()
  {
    return _hash;
  }
}
