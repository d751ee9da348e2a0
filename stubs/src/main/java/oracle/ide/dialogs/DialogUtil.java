// Stand-in for the host IDE: dialog helpers.
package oracle.ide.dialogs;

import oracle.ide.Context;
import oracle.ide.net.URLChooser;

public final class DialogUtil
{
  private DialogUtil()
  {
  }

  /** The stand-in's chooser has no shortcut buttons; nothing to add. */
  public static void addShortcutButtons(URLChooser chooser, Context context)
  {
  }
}
