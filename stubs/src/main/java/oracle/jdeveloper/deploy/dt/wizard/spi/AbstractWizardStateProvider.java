// Stand-in for the host IDE: a registered maker of deploy wizard states, and the wizard walk.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.Step;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.tk.spi.AbstractToolkitProvider;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;

/** A toolkit provider whose toolkits are the wizard states following a parent state. */
public abstract class AbstractWizardStateProvider extends AbstractToolkitProvider
{
  private static final String PARENT_STATE = "Deployment.wizard.parentState";
  private static final String PARENT_EXIT = "Deployment.wizard.parentExitTransition";
  private static final long LOAD_TIMEOUT_MS = 60000;

  protected AbstractWizardStateProvider(Class stateClass)
  {
    super(stateClass);
  }

  /** The state being left, kept in the context by the wizard; null at the start. */
  protected WizardState getParentWizardState(Context context)
  {
    Object o = context == null ? null : context.getProperty(PARENT_STATE);
    return o instanceof WizardState ? (WizardState)o : null;
  }

  /** The transition the parent state is left by. */
  protected Object getParentExitTransition(Context context)
  {
    return context == null ? null : context.getProperty(PARENT_EXIT);
  }

  /** The state's own step is its step; a state without one cannot be shown. */
  protected void resolveStep(WizardState state, Element element, ToolkitContext context, Class type)
  {
    if (state instanceof DeployWizardState && ((DeployWizardState)state).getStep() == null)
    {
      throw new IllegalStateException("Wizard state without a step: " + state);
    }
  }

  /** The state's own exit transitions stand; no other provider adds any here. */
  protected void resolveTransitions(WizardState state, Element element, ToolkitContext context,
                                    Class type)
  {
  }

  /**
   * Host entry: walks the deploy wizard of the action for the element without showing it. The
   * first state is the one the registered state providers make for the action's command name;
   * each page is made from its state's step, entered (onEntry scatters), given to onPage once its
   * loading is done, must then enable Next, and is left (onExit gathers); the page's exit
   * transition, else the state's default, names the next state. At the summary state every
   * registered summary provider that wants the command adds its tree; the root is returned (one
   * provider's tree as is, several under one root). Call it off the event thread.
   */
  public static TreeNode walkWizard(DeployAction action, Element element, Context ctx,
                                    Consumer<AbstractDeployWizardPanel> onPage)
    throws TraversalException
  {
    Ide.startDeployAddins();
    DeployCommand cmd = action.getDeployCommand();
    Context wctx = new Context(ctx);
    TraversableContext tc = new TraversableContext(new Namespace());
    tc.put(DeployCommand.class.getName(), cmd);
    tc.put(cmd.getClass().getName(), cmd);
    String name = action.getDeployCommandName();
    WizardState parent = new DeployWizardState(name, new Object[] { name }, null);
    Object tran = name;
    for (int i = 0; !DeploySummaryWizardState.STATE_ID.equals(tran); i++)
    {
      if (i > 50 || tran == null)
      {
        throw new TraversalException("The wizard has no next state after " + name);
      }
      wctx.setProperty(PARENT_STATE, parent);
      wctx.setProperty(PARENT_EXIT, tran);
      DeployWizardState state =
        AbstractToolkitProvider.getToolkit(DeployWizardState.class, element, wctx);
      if (state == null)
      {
        throw new TraversalException("No wizard state for " + tran);
      }
      AbstractDeployWizardPanel panel = newPanel(state.getStep());
      Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
      panel.setTraversableContext(tc);
      panel.onEntry(tc);
      settle(before);
      if (onPage != null)
      {
        onPage.accept(panel);
        settle(before);
      }
      if (!panel.isNextEnabled())
      {
        throw new TraversalException("Next is not enabled on " + state.getStep().getTitle());
      }
      panel.onExit(tc);
      name = state.getStateId();
      tran = panel.getExitTransition() != null ? panel.getExitTransition() : state.getDefaultStateId();
      parent = state;
    }
    return summary(cmd, wctx, tc);
  }

  private static TreeNode summary(DeployCommand cmd, Context wctx, TraversableContext tc)
  {
    ToolkitContext tk = new ToolkitContext(wctx);
    List<MutableTreeNode> trees = new ArrayList<>();
    for (Object hook : Ide.getHooks("toolkit-provider"))
    {
      if (hook instanceof AbstractDeploySummaryProvider)
      {
        AbstractDeploySummaryProvider p = (AbstractDeploySummaryProvider)hook;
        TreeNode n = p.shouldCreateFor(cmd, tk, TreeNode.class) ? p.buildSummary(cmd, tc) : null;
        if (n instanceof MutableTreeNode)
        {
          trees.add((MutableTreeNode)n);
        }
      }
    }
    if (trees.size() == 1)
    {
      return trees.get(0);
    }
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(cmd.getShortLabel());
    trees.forEach(root::add);
    return root;
  }

  private static AbstractDeployWizardPanel newPanel(Step step) throws TraversalException
  {
    try
    {
      return (AbstractDeployWizardPanel)step.createPanel();
    }
    catch (ReflectiveOperationException | ClassCastException e)
    {
      throw new TraversalException("Cannot make the page " + step.getTitle() + ": " + e);
    }
  }

  /** Waits for the loader threads a page started ("Thread-n") and for the event queue. */
  private static void settle(Set<Thread> before) throws TraversalException
  {
    long end = System.currentTimeMillis() + LOAD_TIMEOUT_MS;
    try
    {
      boolean busy = true;
      while (busy)
      {
        busy = false;
        for (Thread t : Thread.getAllStackTraces().keySet())
        {
          if (!before.contains(t) && t.isAlive() && !t.isDaemon() && t.getName().startsWith("Thread-")
              && t != Thread.currentThread())
          {
            busy = true;
            t.join(Math.max(1, end - System.currentTimeMillis()));
          }
        }
        if (!SwingUtilities.isEventDispatchThread())
        {
          SwingUtilities.invokeAndWait(() -> { });
          SwingUtilities.invokeAndWait(() -> { });
        }
        if (busy && System.currentTimeMillis() > end)
        {
          throw new TraversalException("A wizard page did not finish loading");
        }
      }
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      throw new TraversalException("Interrupted while a wizard page was loading");
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      throw new TraversalException("Wizard page failed: " + e.getCause());
    }
  }
}
