// Stand-in for the host IDE: the page listing an archive profile's dependencies.
package oracle.jdevimpl.deploy.jar;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.model.Dependable;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;

public class ArchiveDepsPanel extends DefaultTraversablePanel
{
  private final DefaultListModel<String> _deps = new DefaultListModel<>();

  public ArchiveDepsPanel()
  {
    setLayout(new BorderLayout());
    add(new JScrollPane(new JList<>(_deps)), BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    _deps.clear();
    ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
    if (profile != null)
    {
      profile.getDependencies().forEachRemaining((Dependable d) ->
        _deps.addElement(String.valueOf(d.getSource())));
    }
  }
}
