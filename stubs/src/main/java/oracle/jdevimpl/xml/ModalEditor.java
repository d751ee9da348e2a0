// Stand-in for the host IDE: a modal dialog of pages that edits one object kept in a Namespace.
package oracle.jdevimpl.xml;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdevimpl.xml.ParentNavigable.ChildNavigable;

/**
 * The editor puts the edited object under getDataKey() in a new Namespace and calls scatterData
 * before the first page; each page is built once from its navigable's class and entered with
 * its own TraversableContext (child of that Namespace); OK leaves the page and calls
 * gatherData; Cancel (or closing the dialog) puts back what the pages wrote into an edited
 * Profile since scatter. The navigator is the NavigableContext's tree model, built again from
 * the navigables and the data after a page is left; a page may add nodes to it meanwhile (each
 * page gets the NavigableContext in its context, its own node selected). The headless driver
 * (scatter, getPages, enter, leave, ok, cancel) runs the same steps as the dialog.
 */
public abstract class ModalEditor
{
  private final Object _data;
  private final NavigableContext _navContext = new NavigableContext();
  private final Map<Navigable, DefaultTraversablePanel> _panels = new IdentityHashMap<>();
  private final Map<Navigable, TraversableContext> _contexts = new IdentityHashMap<>();
  private final Map<Navigable, ChildNavigable> _owners = new IdentityHashMap<>();
  private final Map<Navigable, Integer> _depths = new IdentityHashMap<>();
  private final Map<Navigable, DefaultMutableTreeNode> _nodes = new IdentityHashMap<>();
  private Navigable[] _navigables;
  private boolean _synced;
  private Namespace _ns;
  private Navigable _current;
  private Runnable _restore;

  public ModalEditor(Object data, boolean resizable, boolean modal)
  {
    _data = data;
  }

  protected abstract String getTitle();

  protected abstract Navigable[] getNavigables();

  protected abstract String getDataKey();

  protected abstract void scatterData(Namespace ns);

  protected abstract void gatherData(Namespace ns);

  /** Host side: a new data Namespace holding the edited object, then scatterData. */
  public Namespace scatter()
  {
    _ns = new Namespace();
    _ns.put(getDataKey(), _data);
    _contexts.clear();
    _current = null;
    _synced = false;
    _restore = _data instanceof Profile ? ((Profile) _data).snapshot() : null;
    scatterData(_ns);
    return _ns;
  }

  /** Host side: the pages in the navigator's order (child entries and tabs included). */
  public List<Navigable> getPages()
  {
    if (_ns == null)
    {
      scatter();
    }
    if (!_synced)
    {
      sync();
    }
    List<Navigable> pages = new ArrayList<>();
    TreeNode root = (TreeNode) _navContext.getTreeModel().getRoot();
    for (int i = 0; i < root.getChildCount(); i++)
    {
      collect((DefaultMutableTreeNode) root.getChildAt(i), null, 0, pages);
    }
    return pages;
  }

  /** Host side: leaves the current page (if any), then enters page; returns its panel. */
  public Component enter(Navigable page)
  {
    if (_current != null)
    {
      try
      {
        leave();
      }
      catch (TraversalException e)
      {
        throw new IllegalStateException(e.getMessage(), e);
      }
    }
    getPages();
    DefaultTraversablePanel panel = _panels.computeIfAbsent(page, ModalEditor::newPanel);
    TraversableContext tc = _contexts.computeIfAbsent(page, p -> new TraversableContext(_ns));
    ChildNavigable owner = _owners.get(page);
    if (owner != null)
    {
      tc.put(owner._dataKey, owner._data);
    }
    tc.put(Navigable.class.getName(), owner != null ? owner : page);
    tc.put(NavigableContext.class.getName(), _navContext);
    _navContext.setSelectedNode(_nodes.get(page));
    panel.onEntry(tc);
    _current = page;
    return panel;
  }

  /** Host side: onExit of the current page; a TraversalException keeps the page current. */
  public void leave() throws TraversalException
  {
    if (_current != null)
    {
      _panels.get(_current).onExit(_contexts.get(_current));
      _current = null;
      _navContext.setSelectedNode(null);
      _synced = false;
    }
  }

  /** Host side: OK. False when the current page refuses to be left. */
  public boolean ok()
  {
    if (_ns == null)
    {
      scatter();
    }
    try
    {
      leave();
    }
    catch (TraversalException e)
    {
      return false;
    }
    gatherData(_ns);
    _restore = null;
    return true;
  }

  /** Host side: Cancel; an edited Profile gets back its state as of scatter. */
  public void cancel()
  {
    _current = null;
    if (_restore != null)
    {
      _restore.run();
      _restore = null;
    }
  }

  /** Shows the modal dialog; true on OK. Headless, nothing is shown and the result is false. */
  public boolean showDialog()
  {
    if (GraphicsEnvironment.isHeadless())
    {
      return false;
    }
    scatter();
    JDialog dialog = new JDialog((Frame) null, getTitle(), true);
    DefaultListModel<Navigable> model = new DefaultListModel<>();
    JList<Navigable> list = new JList<>(model);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setCellRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList l, Object value, int index,
                                                    boolean selected, boolean focus)
      {
        String indent = "    ".repeat(_depths.getOrDefault(value, 0));
        return super.getListCellRendererComponent(l, indent + ((Navigable) value).getLabel(),
                                                  index, selected, focus);
      }
    });
    JPanel content = new JPanel(new BorderLayout());
    boolean[] busy = { false };
    boolean[] result = { false };
    Runnable reload = () ->
    {
      busy[0] = true;
      model.clear();
      getPages().forEach(model::addElement);
      list.setSelectedValue(_current, true);
      busy[0] = false;
    };
    list.addListSelectionListener(e ->
    {
      Navigable target = list.getSelectedValue();
      if (busy[0] || e.getValueIsAdjusting() || target == null || target == _current)
      {
        return;
      }
      if (tryLeave(dialog))
      {
        content.removeAll();
        content.add(enter(target), BorderLayout.CENTER);
        content.revalidate();
        content.repaint();
      }
      reload.run();
    });
    TreeModelListener navigator = new TreeModelListener()
    {
      public void treeNodesChanged(TreeModelEvent e)
      {
        treeStructureChanged(e);
      }

      public void treeNodesInserted(TreeModelEvent e)
      {
        treeStructureChanged(e);
      }

      public void treeNodesRemoved(TreeModelEvent e)
      {
        treeStructureChanged(e);
      }

      public void treeStructureChanged(TreeModelEvent e)
      {
        if (!busy[0])
        {
          reload.run();
        }
      }
    };
    _navContext.getTreeModel().addTreeModelListener(navigator);
    JButton okButton = new JButton("OK");
    okButton.addActionListener(e ->
    {
      if (tryLeave(dialog) && ok())
      {
        result[0] = true;
        dialog.dispose();
      }
    });
    JButton cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(e -> dialog.dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    buttons.add(okButton);
    buttons.add(cancelButton);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(list), content);
    split.setDividerLocation(220);
    dialog.getContentPane().add(split, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    reload.run();
    if (!model.isEmpty())
    {
      list.setSelectedIndex(0);
    }
    dialog.setSize(820, 560);
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
    _navContext.getTreeModel().removeTreeModelListener(navigator);
    if (!result[0])
    {
      cancel();
    }
    return result[0];
  }

  private boolean tryLeave(Component parent)
  {
    try
    {
      leave();
      return true;
    }
    catch (TraversalException e)
    {
      JOptionPane.showMessageDialog(parent, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  /** Builds the navigator again; the element nodes pages added stay their elements' entries. */
  private void sync()
  {
    if (_navigables == null)
    {
      _navigables = getNavigables();
    }
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) _navContext.getTreeModel().getRoot();
    for (Enumeration<TreeNode> e = root.preorderEnumeration(); e.hasMoreElements(); )
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
      if (node.getUserObject() instanceof ParentNavigable)
      {
        ((ParentNavigable) node.getUserObject()).adopt(node);
      }
    }
    root.removeAllChildren();
    for (Navigable nav : _navigables)
    {
      root.add(ParentNavigable.treeNode(nav, _ns, _navContext));
    }
    _synced = true;
    _navContext.getTreeModel().nodeStructureChanged(root);
  }

  private void collect(DefaultMutableTreeNode node, ChildNavigable owner, int depth,
                       List<Navigable> pages)
  {
    Navigable nav = (Navigable) node.getUserObject();
    if (nav instanceof ChildNavigable)
    {
      owner = (ChildNavigable) nav;
    }
    int childDepth = depth;
    if (nav.getPanelClass() != null)
    {
      pages.add(nav);
      _owners.put(nav, owner);
      _depths.put(nav, depth);
      _nodes.put(nav, node);
      childDepth++;
    }
    for (int i = 0; i < node.getChildCount(); i++)
    {
      collect((DefaultMutableTreeNode) node.getChildAt(i), owner, childDepth, pages);
    }
  }

  private static DefaultTraversablePanel newPanel(Navigable page)
  {
    try
    {
      java.lang.reflect.Constructor<?> ctor = page.getPanelClass().getDeclaredConstructor();
      ctor.setAccessible(true);
      return (DefaultTraversablePanel) ctor.newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Cannot create the page " + page.getPanelClass(), e);
    }
  }
}
