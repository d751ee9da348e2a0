// Stand-in for the host IDE: message boxes; headless, the message is recorded instead of shown.
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;

public final class MessageDialog
{
  private static final List<String> _shown = Collections.synchronizedList(new ArrayList<>());

  private MessageDialog()
  {
  }

  public static void information(Component parent, String message, String title, String helpTopicId)
  {
    _shown.add(message);
    if (!GraphicsEnvironment.isHeadless())
    {
      JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /** Host side: every message shown so far in this JVM, oldest first. */
  public static List<String> getShownMessages()
  {
    synchronized (_shown)
    {
      return new ArrayList<>(_shown);
    }
  }
}
