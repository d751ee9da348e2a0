// Stand-in for the host IDE: a text field holding a file URL as a path; its Browse action chooses one.
package oracle.ide.net;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class URLTextField extends JTextField implements ActionListener
{
  private boolean _forSaving;
  private boolean _directoryOnly;
  private URL _url;
  private String _urlText;

  public static URLTextField newForSavingFile()
  {
    URLTextField field = new URLTextField();
    field._forSaving = true;
    return field;
  }

  public void setDirectoryOnly(boolean directoryOnly)
  {
    _directoryOnly = directoryOnly;
  }

  public void setChooserInit(URLChooserInit init)
  {
    // The stand-in's Browse uses a plain file chooser; the init is not applied.
  }

  public void setURL(URL url)
  {
    _url = url;
    _urlText = url == null ? "" : URLFileSystem.getPlatformPathName(url);
    setText(_urlText);
  }

  /** The URL for the text (null when blank); the URL given to setURL while the text is unchanged. */
  public URL getURL()
  {
    String text = getText().trim();
    if (text.isEmpty())
    {
      return null;
    }
    if (text.equals(_urlText))
    {
      return _url;
    }
    try
    {
      if (text.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*") && !new File(text).isAbsolute())
      {
        return new URL(text);
      }
      String s = new File(text).getAbsoluteFile().toURI().toString();
      return new URL(_directoryOnly && !s.endsWith("/") ? s + "/" : s);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /** The Browse button's action: a file chooser (nothing when headless). */
  public void actionPerformed(ActionEvent e)
  {
    if (GraphicsEnvironment.isHeadless())
    {
      return;
    }
    JFileChooser chooser = new JFileChooser();
    if (_directoryOnly)
    {
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    }
    URL url = getURL();
    if (url != null && "file".equals(url.getProtocol()))
    {
      chooser.setSelectedFile(new File(URLFileSystem.getPlatformPathName(url)));
    }
    int result = _forSaving ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this);
    if (result == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null)
    {
      setText(chooser.getSelectedFile().getPath());
    }
  }
}
