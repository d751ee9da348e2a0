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
  private String _helpID;

  public AbstractDeployWizardPanel()
  {
  }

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
    updateDialogButtons();
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
  }

  protected void setTraversableContext(TraversableContext context)
  {
    _context = context;
  }

  protected void setHelpID(String helpID)
  {
    _helpID = helpID;
  }

  /** Tells the wizard whether Next is enabled. */
  protected void updateDialogButtons()
  {
    if (_context != null)
    {
      _context.getWizardCallbacks().setNextEnabled(isNextEnabled());
    }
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
