// Stand-in for the host IDE: deployment registries and the run of a deploy command.
package oracle.jdeveloper.deploy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.Ide;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.common.DynamicDeployer;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdeveloper.deploy.meta.MetadataException;
import oracle.jdevimpl.deploy.weblogic.ear.WeblogicAssembler;

public class DeploymentManager
{
  private static final Map<String, Integer> SEQUENCES = new HashMap<>();
  private static final Map<Class<?>, DeployerFactory> DEPLOYERS = new HashMap<>();
  private static final Map<Class<?>, DeploymentModuleFactory> MODULES = new HashMap<>();
  private static final List<Object[]> LISTENERS = new CopyOnWriteArrayList<>();

  private DeploymentManager()
  {
  }

  /** The same id for the same name; "Deployment.DEFAULT_SEQUENCE" is DEFAULT_SEQUENCE. */
  public static synchronized int getDeploymentSequenceId(String name)
  {
    if (SEQUENCES.isEmpty())
    {
      SEQUENCES.put("Deployment.DEFAULT_SEQUENCE", DeploymentConstants.DEFAULT_SEQUENCE);
    }
    Integer id = SEQUENCES.get(name);
    if (id == null)
    {
      id = 100 + SEQUENCES.size();
      SEQUENCES.put(name, id);
    }
    return id;
  }

  public static void registerDeployerFactory(Class profileClass, Class parentClass, Object factory)
    throws MetadataException
  {
    if (profileClass == null || !(factory instanceof DeployerFactory))
    {
      throw new MetadataException("Not a deployer factory for " + profileClass + ": " + factory);
    }
    synchronized (DEPLOYERS)
    {
      DEPLOYERS.put(profileClass, (DeployerFactory)factory);
    }
  }

  /** Host-side: the deployer factory registered for exactly this profile class, or null. */
  public static DeployerFactory getDeployerFactory(Class profileClass)
  {
    Ide.startDeployAddins();
    synchronized (DEPLOYERS)
    {
      return DEPLOYERS.get(profileClass);
    }
  }

  public static void registerDeploymentModuleFactory(Class elementClass, Object factory)
    throws MetadataException
  {
    if (elementClass == null || !(factory instanceof DeploymentModuleFactory))
    {
      throw new MetadataException("Not a module factory for " + elementClass + ": " + factory);
    }
    synchronized (MODULES)
    {
      MODULES.put(elementClass, (DeploymentModuleFactory)factory);
    }
  }

  /** Host-side: the module factory for the class or its nearest registered superclass. */
  public static DeploymentModuleFactory getDeploymentModuleFactory(Class elementClass)
  {
    Ide.startDeployAddins();
    synchronized (MODULES)
    {
      return lookup(MODULES, elementClass);
    }
  }

  /** Host-side: the listener hears each deployer of later runs when the condition (if any) holds. */
  public static void addDeployerListener(DefaultDeployerListener listener, ListenerCondition cond)
  {
    LISTENERS.add(new Object[] { listener, cond });
  }

  /**
   * Host entry: runs the command. Its shell is prepared by the command; a command whose sequence
   * is not the default first runs the default sequence. Each run asks the deployer factory
   * registered for the profile's class (or superclass) for the sequence's deployer, following
   * DynamicDeployer links; listeners hear each other deployer.
   */
  public static DeployShell deploy(DeployCommand cmd) throws DeployException
  {
    Ide.startDeployAddins();
    DeployShell shell = cmd.newDeployShell();
    Profile profile = shell.getProfile();
    DeployerFactory factory;
    synchronized (DEPLOYERS)
    {
      factory = profile == null ? null : lookup(DEPLOYERS, profile.getClass());
    }
    int seq = cmd.getSequence();
    if (seq != DeploymentConstants.DEFAULT_SEQUENCE)
    {
      runChain(factory, DeploymentConstants.DEFAULT_SEQUENCE, shell);
    }
    if (!runChain(factory, seq, shell))
    {
      throw new DeployException("No deployer for " + cmd.getShortLabel());
    }
    return shell;
  }

  private static boolean runChain(DeployerFactory factory, int seq, DeployShell shell)
    throws DeployException
  {
    for (int i = 0; i < 100; i++)
    {
      Deployer d = factory != null ? factory.newDeployer(seq, shell) : builtIn(seq, shell);
      if (d == null)
      {
        return false;
      }
      if (!(d instanceof DynamicDeployer))
      {
        runDeployer(d, seq, shell);
        return true;
      }
      seq = ((DynamicDeployer)d).getNextSequence();
    }
    throw new DeployException("Deployer chain does not end");
  }

  /** Profiles with no registered factory: the host's own EAR or archive deployer. */
  private static Deployer builtIn(int seq, DeployShell shell)
  {
    Profile p = shell.getProfile();
    if (seq != DeploymentConstants.DEFAULT_SEQUENCE)
    {
      return null;
    }
    if (p instanceof EarProfile)
    {
      return new WeblogicAssembler(seq, shell);
    }
    return p instanceof ArchiveProfile ? new ArchiveDeployer(seq, shell) : null;
  }

  private static void runDeployer(Deployer d, int seq, DeployShell shell) throws DeployException
  {
    DeployEvent event = new DeployEvent(shell, d, seq);
    List<DefaultDeployerListener> ls = new ArrayList<>();
    for (Object[] o : LISTENERS)
    {
      if (o[1] == null || ((ListenerCondition)o[1]).shouldFire(event))
      {
        ls.add((DefaultDeployerListener)o[0]);
      }
    }
    try
    {
      for (DefaultDeployerListener l : ls)
      {
        l.willDeploy(event);
      }
      d.deploy(seq, shell);
    }
    catch (VetoableDeployException e)
    {
      cancel(ls, event, shell, e);
      throw new DeployException(e.getMessage());
    }
    catch (DeployException | RuntimeException e)
    {
      cancel(ls, event, shell, e);
      throw e;
    }
    for (DefaultDeployerListener l : ls)
    {
      l.deployed(event);
    }
    for (DefaultDeployerListener l : ls)
    {
      l.finished(event);
    }
  }

  private static void cancel(List<DefaultDeployerListener> ls, DeployEvent event, DeployShell shell,
                             Exception e)
  {
    shell.getLog().println("Deployment cancelled: " + e.getMessage());
    for (DefaultDeployerListener l : ls)
    {
      l.cancelled(event);
    }
  }

  private static <T> T lookup(Map<Class<?>, T> map, Class<?> cls)
  {
    for (Class<?> c = cls; c != null; c = c.getSuperclass())
    {
      T t = map.get(c);
      if (t != null)
      {
        return t;
      }
    }
    return null;
  }
}
