// Stand-in for the host IDE: a resource bundle whose entries are read by index.
package oracle.ide.util;

import java.awt.Image;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Entry i of getContents() is the resource for index i (string key "i"); missing entries come
 * from the parent bundle. Icon and image entries are file names relative to the bundle class.
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
  protected abstract Object[] getContents();

  private Object get(int index)
  {
    Object[] contents = getContents();
    if (contents != null && index >= 0 && index < contents.length && contents[index] != null)
    {
      return contents[index];
    }
    return parent instanceof ArrayResourceBundle ? ((ArrayResourceBundle) parent).get(index) : null;
  }

  @Override
  protected Object handleGetObject(String key)
  {
    try
    {
      Object[] contents = getContents();
      int i = Integer.parseInt(key);
      return contents != null && i >= 0 && i < contents.length ? contents[i] : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  @Override
  public Enumeration<String> getKeys()
  {
    Object[] contents = getContents();
    return Collections.enumeration(IntStream.range(0, contents == null ? 0 : contents.length)
      .mapToObj(String::valueOf).collect(Collectors.toList()));
  }

  public String getStringImpl(int index)
  {
    Object o = get(index);
    return o == null ? null : o.toString();
  }

  /** The mnemonic: the character after '&', or 0. */
  public char getCharImpl(int index)
  {
    String s = getStringImpl(index);
    int i = s == null ? -1 : s.indexOf('&');
    return i >= 0 && i + 1 < s.length() ? s.charAt(i + 1) : 0;
  }

  public Integer getIntegerImpl(int index)
  {
    Object o = get(index);
    if (o instanceof Number)
    {
      return ((Number) o).intValue();
    }
    try
    {
      return o == null ? null : Integer.valueOf(o.toString().trim());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public String formatImpl(int index, Object... args)
  {
    String s = getStringImpl(index);
    return s == null ? null : MessageFormat.format(s, args);
  }

  /** The image named by the entry, or null when it is missing. */
  public Icon getIconImpl(int index)
  {
    String name = getStringImpl(index);
    URL url = name == null ? null : getClass().getResource(name);
    return url == null ? null : new ImageIcon(url);
  }

  public Image getImageImpl(int index)
  {
    Icon icon = getIconImpl(index);
    return icon == null ? null : ((ImageIcon) icon).getImage();
  }

  public KeyStroke getAcceleratorImpl(int index)
  {
    String s = getStringImpl(index);
    return s == null ? null : KeyStroke.getKeyStroke(s);
  }
}
