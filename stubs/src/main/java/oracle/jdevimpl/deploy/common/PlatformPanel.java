// Stand-in for the host IDE: the page showing the profile's target platform.
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.PlatformDeployable;

public class PlatformPanel extends DefaultTraversablePanel
{
  private final JLabel _platform = new JLabel();

  public PlatformPanel()
  {
    setLayout(new BorderLayout());
    add(_platform, BorderLayout.NORTH);
  }

  public static Navigable getNavigable()
  {
    return new Navigable("Platform", PlatformPanel.class);
  }

  public void onEntry(TraversableContext tc)
  {
    Object profile = tc.find("profile");
    Object platform = profile instanceof PlatformDeployable
      ? ((PlatformDeployable) profile).getPlatform() : null;
    _platform.setText("Target platform: " + (platform != null ? platform : "(default)"));
  }
}
