// Stand-in for the host IDE: a GridBag page or create panel for one element, built row by row.
package oracle.jdevimpl.xml;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

public abstract class DetailPanel extends DefaultTraversablePanel
{
  protected int _lastX;
  protected int _lastY;
  protected Insets _insets = new Insets(5, 5, 5, 5);

  public DetailPanel(boolean isForDialog, String helpID)
  {
    setLayout(new GridBagLayout());
  }

  /** Entering the page runs onEntryImpl (with no element: the page reads it from the context). */
  public void onEntry(TraversableContext tc)
  {
    onEntryImpl(tc, null);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    onExitImpl(tc, null);
  }

  protected void onEntryImpl(TraversableContext tc, Object data)
  {
  }

  protected void onExitImpl(TraversableContext tc, Object data)
  {
  }

  protected String getDialogTitle()
  {
    return "";
  }

  /** Adds a row with a label and a text field; returns the field. */
  protected JTextField addWatchedTextField(String label)
  {
    return addLabeledField(label, new JTextField());
  }

  protected void addWrappedLabel(String text)
  {
    JWrappedLabel label = new JWrappedLabel();
    label.setText(text);
    add(label, gbc(_lastX, _lastY++, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                   GridBagConstraints.HORIZONTAL, _insets));
  }

  /** Adds an empty row that takes the remaining height. */
  protected void addFill()
  {
    add(new JPanel(), gbc(_lastX, _lastY++, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.BOTH, _insets));
  }

  protected JTextField addLabeledField(String label, JTextField field)
  {
    JLabel l = new JLabel();
    ResourceUtils.resLabel(l, field, label);
    add(l, gbc(_lastX, _lastY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
               GridBagConstraints.NONE, _insets));
    add(field, gbc(_lastX + 1, _lastY++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL, _insets));
    return field;
  }
}
