// Stand-in for the host IDE: base of the deploy wizard's pages.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.deploy.cmd.DeployCommand;

public abstract class AbstractDeployWizardPanel extends JPanel
{
  private TraversableContext _context;
  private Object _exitTransition;

  protected DeployCommand getDeployCommand()
  {
    return _context == null ? null : (DeployCommand)_context.find(DeployCommand.class);
  }

  /** Whether the page has what Next needs. */
  protected boolean isNextEnabled()
  {
    return true;
  }

  protected void scatter(TraversableContext context)
  {
  }

  protected void gather(TraversableContext context)
  {
  }

  public void onEntry(TraversableContext context)
  {
    setTraversableContext(context);
    scatter(context);
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
  }

  protected void setTraversableContext(TraversableContext context)
  {
    _context = context;
  }

  /** Help is plain in the stand-in: the id is not kept. */
  protected void setHelpID(String helpID)
  {
  }

  /** The stand-in's wizard asks isNextEnabled() when Next is pressed; nothing to update. */
  protected void updateDialogButtons()
  {
  }

  /** The state the wizard goes to on Next; null leaves it to the state's default. */
  public void setExitTransition(Object transition)
  {
    _exitTransition = transition;
  }

  /** Host-side. */
  public Object getExitTransition()
  {
    return _exitTransition;
  }

  protected static GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight,
                                          double weightx, double weighty, int anchor, int fill,
                                          Insets insets)
  {
    return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
                                  fill, insets, 0, 0);
  }
}
