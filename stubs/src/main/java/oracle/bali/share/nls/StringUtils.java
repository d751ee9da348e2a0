// Stand-in for the host IDE: mnemonic helpers for label texts with '&' markers.
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public class StringUtils
{
  private StringUtils()
  {
  }

  /** The text without its '&' marker ("&&" stays a single '&'). */
  public static String stripMnemonic(String text)
  {
    int i = mnemonicIndex(text);
    if (text == null)
    {
      return null;
    }
    return i < 0 ? text.replace("&&", "&") : (text.substring(0, i - 1) + text.substring(i)).replace("&&", "&");
  }

  /** The key code of the character after '&', or 0. */
  public static int getMnemonicKeyCode(String text)
  {
    int i = mnemonicIndex(text);
    return i < 0 ? 0 : KeyEvent.getExtendedKeyCodeForChar(text.charAt(i));
  }

  private static int mnemonicIndex(String text)
  {
    for (int i = 0; text != null && i < text.length() - 1; i++)
    {
      if (text.charAt(i) == '&')
      {
        if (text.charAt(i + 1) != '&')
        {
          return i + 1;
        }
        i++;
      }
    }
    return -1;
  }
}
