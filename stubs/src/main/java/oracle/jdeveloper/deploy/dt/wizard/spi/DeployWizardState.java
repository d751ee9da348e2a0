// Stand-in for the host IDE: a deploy wizard state with its step and exit transitions.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import oracle.ide.wizard.Step;
import oracle.jdeveloper.deploy.tk.Toolkit;

public class DeployWizardState implements WizardState, Toolkit
{
  private final String _id;
  private final Object[] _exits;
  private final Step _step;

  public DeployWizardState(String stateId, Object[] exitTransitions, Step step)
  {
    _id = stateId;
    _exits = exitTransitions == null ? new Object[0] : exitTransitions;
    _step = step;
  }

  /** The next state when the page names none: the first exit transition. */
  public Object getDefaultStateId()
  {
    return _exits.length > 0 ? _exits[0] : null;
  }

  /** Host-side. */
  public String getStateId()
  {
    return _id;
  }

  /** Host-side. */
  public Step getStep()
  {
    return _step;
  }
}
