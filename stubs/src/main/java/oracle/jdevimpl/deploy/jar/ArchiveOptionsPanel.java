// Stand-in for the host IDE: the archive options page (compression).
package oracle.jdevimpl.deploy.jar;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.jar.ArchiveOptions;
import oracle.jdevimpl.deploy.res.JarArb;

public class ArchiveOptionsPanel extends DefaultTraversablePanel
{
  private final JCheckBox _compressed = new JCheckBox();

  public ArchiveOptionsPanel()
  {
    setLayout(new BorderLayout());
    ResourceUtils.resButton(_compressed, JarArb.getString(81));
    add(_compressed, BorderLayout.NORTH);
  }

  public void onEntry(TraversableContext tc)
  {
    ArchiveOptions options = ArchiveEditor.getArchiveOptions(tc);
    _compressed.setSelected(options != null && options.isCompressed());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    ArchiveOptions options = ArchiveEditor.getArchiveOptions(tc);
    if (options != null)
    {
      options.setCompressed(_compressed.isSelected());
    }
  }
}
