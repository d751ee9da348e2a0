// Stand-in for the host IDE: a page listing elements, with New (through a create panel) and Delete.
package oracle.jdevimpl.xml;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.function.Predicate;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

public abstract class NDRPanel extends DefaultTraversablePanel
{
  private final DefaultListModel<Object> _listModel = new DefaultListModel<>();
  private final JList<Object> _jList = new JList<>(_listModel);
  private final Insets _rowInsets = new Insets(5, 5, 5, 5);
  private int _row = 2;
  private ArrayElementList _elements;
  private TraversableContext _context;

  public NDRPanel()
  {
    setLayout(new GridBagLayout());
    _jList.setCellRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList list, Object value, int index,
                                                    boolean selected, boolean focus)
      {
        return super.getListCellRendererComponent(list, displayName(value), index, selected, focus);
      }
    });
    JButton newButton = new JButton("New...");
    newButton.addActionListener(e -> createNew(p -> GraphicsEnvironment.isHeadless()
      || JOptionPane.showConfirmDialog(this, p, p.getDialogTitle(), JOptionPane.OK_CANCEL_OPTION,
                                       JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION));
    JButton deleteButton = new JButton("Delete");
    deleteButton.addActionListener(e ->
    {
      if (_elements != null && _jList.getSelectedIndex() >= 0)
      {
        _elements.items().remove(_jList.getSelectedIndex());
        refresh();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 0));
    buttons.add(newButton);
    buttons.add(deleteButton);
    add(new JScrollPane(_jList), gbc(0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.BOTH, _rowInsets));
    add(buttons, gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                     GridBagConstraints.HORIZONTAL, _rowInsets));
  }

  protected void addWrappedLabel(String text)
  {
    JWrappedLabel label = new JWrappedLabel();
    label.setText(text);
    add(label, gbc(0, _row++, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                   GridBagConstraints.HORIZONTAL, _rowInsets));
  }

  protected void addFill()
  {
    add(new JPanel(), gbc(0, _row++, 1, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.BOTH, _rowInsets));
  }

  protected void setElementList(ArrayElementList elements)
  {
    _elements = elements;
    refresh();
  }

  public void onEntry(TraversableContext tc)
  {
    _context = tc;
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
  }

  protected abstract DetailPanel newCreatePanel();

  protected abstract String getElementListItemKey();

  protected abstract DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data);

  /**
   * Host side: New. The create panel is entered (onEntryImpl), given to beforeExit (which may
   * make choices on it; false cancels), left (onExitImpl), and the element it put under
   * getElementListItemKey() in its context is added to the list and returned. Its tree node
   * (createTreeNode) goes at once under this page's node in the navigator.
   */
  public Object createNew(Predicate<DetailPanel> beforeExit)
  {
    DetailPanel panel = newCreatePanel();
    TraversableContext tc = new TraversableContext(_context);
    String key = getElementListItemKey();
    tc.put(key, null);
    panel.onEntryImpl(tc, null);
    if (!beforeExit.test(panel))
    {
      return null;
    }
    panel.onExitImpl(tc, null);
    Object element = tc.get(key);
    if (element != null && _elements != null)
    {
      _elements.items().add(element);
      refresh();
      NavigableContext nc = (NavigableContext) tc.find(NavigableContext.class);
      DefaultMutableTreeNode page = nc != null ? nc.getSelectedNode() : null;
      DefaultMutableTreeNode node = page != null ? createTreeNode(nc, element) : null;
      if (node != null)
      {
        nc.getTreeModel().insertNodeInto(node, page, page.getChildCount());
      }
    }
    return element;
  }

  private void refresh()
  {
    _listModel.clear();
    if (_elements != null)
    {
      _elements.items().forEach(_listModel::addElement);
    }
  }

  private static Object displayName(Object element)
  {
    try
    {
      return element.getClass().getMethod("getDisplayName").invoke(element);
    }
    catch (ReflectiveOperationException | RuntimeException e)
    {
      return element;
    }
  }
}
