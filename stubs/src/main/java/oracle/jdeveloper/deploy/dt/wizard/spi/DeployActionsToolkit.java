// Stand-in for the host IDE: the deploy actions offered for a profile, by command name.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import java.util.Map;

import oracle.jdeveloper.deploy.tk.Toolkit;

public interface DeployActionsToolkit extends Toolkit
{
  DeployAction getAction(String cmdName);

  DeployAction putAction(String cmdName, DeployAction action);

  boolean containsAction(String cmdName);

  Map<String, DeployAction> getAllActions();

  DeployAction putAction(String cmdName, DeployAction action, Object[] transitions);

  Object[] getTransitions(String cmdName);
}
