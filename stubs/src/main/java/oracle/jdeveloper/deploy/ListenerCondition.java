// Stand-in for the host IDE: decides whether a deployer listener hears an event.
package oracle.jdeveloper.deploy;

public interface ListenerCondition
{
  boolean shouldFire(DeployEvent event);
}
