// Stand-in for the host IDE: base of a settings page that edits properties kept under a data key.
package oracle.ide.model.panels;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

public abstract class ProjectSettingsTraversablePanel extends DefaultTraversablePanel
{
  /** Entering the page runs onProjectPanelEntry. */
  public void onEntry(TraversableContext tc)
  {
    onProjectPanelEntry(tc);
  }

  public void onProjectPanelEntry(TraversableContext tc)
  {
  }

  public abstract String getDataKey();

  public String[] getPropertyKeys()
  {
    return new String[0];
  }
}
