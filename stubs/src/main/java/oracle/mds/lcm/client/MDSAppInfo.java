// Stand-in for the host IDE: an application deployed on a server, as the metadata lifecycle client sees it.
package oracle.mds.lcm.client;

/** A deployed application: name and version. */
public class MDSAppInfo
{
  private final String _name;
  private final String _version;

  public MDSAppInfo(String name, String version)
  {
    _name = name;
    _version = version;
  }

  public String getName()
  {
    return _name;
  }

  public String getVersion()
  {
    return _version;
  }

  @Override
  public String toString()
  {
    return _name;
  }
}
