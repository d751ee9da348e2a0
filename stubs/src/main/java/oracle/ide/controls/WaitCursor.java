// Stand-in for the host IDE: shows a wait cursor over a component when work takes a while.
package oracle.ide.controls;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.Timer;

public class WaitCursor
{
  private final Component _component;
  private Timer _timer;

  public WaitCursor(Component component)
  {
    _component = component;
  }

  /** Shows the wait cursor after delayMillis unless hide() comes first. */
  public void show(int delayMillis)
  {
    hide();
    _timer = new Timer(delayMillis, e -> _component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
    _timer.setRepeats(false);
    _timer.start();
  }

  public void hide()
  {
    if (_timer != null)
    {
      _timer.stop();
      _timer = null;
    }
    _component.setCursor(null);
  }
}
