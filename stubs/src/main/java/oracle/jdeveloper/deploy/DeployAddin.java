// Stand-in for the host IDE: an extension part started when deployment is first used.
package oracle.jdeveloper.deploy;

public interface DeployAddin
{
  void startup();
}
