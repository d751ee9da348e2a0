// Stand-in for the host IDE: base of a file group's page (rows of fields; the name tied to the navigator label).
package oracle.jdevimpl.deploy.common;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.xml.DetailPanel;

public class FileGroupNDRPanel extends DetailPanel
{
  private final List<JComponent> _enableable = new ArrayList<>();
  private final Map<JTextComponent, DocumentListener> _ties = new IdentityHashMap<>();

  public FileGroupNDRPanel()
  {
    super(false, null);
  }

  /** Adds a label and a text field whose getText() is null while it is empty. */
  protected JTextField addLabeledNullableTextField(String label)
  {
    return addLabeledField(label, new JTextField()
    {
      public String getText()
      {
        String text = super.getText();
        return text == null || text.isEmpty() ? null : text;
      }
    });
  }

  /** The component follows this panel's setEnabled. */
  protected void addEnableableComponent(JComponent component)
  {
    _enableable.add(component);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _enableable.forEach(c -> c.setEnabled(enabled));
  }

  /** Keeps the navigator label of the entered page (the Navigable in tc) equal to the text. */
  protected void tieTextComponentToTreeNode(JTextComponent text, TraversableContext tc)
  {
    untieTextComponentFromTreeNode(text);
    Navigable nav = (Navigable) tc.find(Navigable.class);
    if (nav == null)
    {
      return;
    }
    DocumentListener l = new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        changedUpdate(e);
      }

      public void removeUpdate(DocumentEvent e)
      {
        changedUpdate(e);
      }

      public void changedUpdate(DocumentEvent e)
      {
        String s = text.getText();
        nav.setLabel(s != null ? s : "");
        if (getTopLevelAncestor() != null)
        {
          getTopLevelAncestor().repaint();
        }
      }
    };
    text.getDocument().addDocumentListener(l);
    _ties.put(text, l);
  }

  protected void untieTextComponentFromTreeNode(JTextComponent text)
  {
    DocumentListener l = _ties.remove(text);
    if (l != null)
    {
      text.getDocument().removeDocumentListener(l);
    }
  }
}
