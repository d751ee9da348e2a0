// Stand-in for the host IDE: the other packaging options of a file group (the stand-in has none).
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.panels.TraversableContext;

public class PackagingOtherPanel extends JPanel
{
  public PackagingOtherPanel()
  {
    super(new BorderLayout());
    add(new JLabel("No other packaging options."), BorderLayout.NORTH);
  }

  public void onEntry(TraversableContext tc)
  {
  }

  public void onExit(TraversableContext tc)
  {
  }
}
