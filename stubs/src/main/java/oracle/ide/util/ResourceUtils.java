// Stand-in for the host IDE: sets label and button texts written with an '&' mnemonic marker.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public final class ResourceUtils
{
  private ResourceUtils()
  {
  }

  /** Sets the label's text and mnemonic, and makes it the label of comp (which may be null). */
  public static void resLabel(JLabel label, Component comp, String text)
  {
    int index = mnemonicIndex(text);
    String plain = strip(text);
    label.setText(plain);
    if (index >= 0)
    {
      label.setDisplayedMnemonic(plain.charAt(index));
      label.setDisplayedMnemonicIndex(index);
    }
    if (comp != null)
    {
      label.setLabelFor(comp);
    }
  }

  public static void resButton(AbstractButton button, String text)
  {
    int index = mnemonicIndex(text);
    String plain = strip(text);
    button.setText(plain);
    if (index >= 0)
    {
      button.setMnemonic(plain.charAt(index));
      button.setDisplayedMnemonicIndex(index);
    }
  }

  /** Index in the stripped text of the char after a single '&', or -1. */
  private static int mnemonicIndex(String text)
  {
    int removed = 0;
    for (int i = 0; text != null && i < text.length() - 1; i++)
    {
      if (text.charAt(i) == '&')
      {
        if (text.charAt(i + 1) != '&')
        {
          return i - removed;
        }
        i++;
        removed++;
      }
    }
    return -1;
  }

  private static String strip(String text)
  {
    if (text == null)
    {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '&' && i + 1 < text.length())
      {
        c = text.charAt(++i);
      }
      sb.append(c);
    }
    return sb.toString();
  }
}
