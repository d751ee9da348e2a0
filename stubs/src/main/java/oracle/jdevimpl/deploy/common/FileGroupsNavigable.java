// Stand-in for the host IDE: the "File Groups" entry of a profile dialog, one child page per group.
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdevimpl.xml.ParentNavigable;

public class FileGroupsNavigable extends ParentNavigable
{
  public FileGroupsNavigable()
  {
    super("File Groups", ListPage.class);
  }

  protected Iterator getChildIterator(Namespace dataScope)
  {
    FileGroups groups = FileGroupsEditor.getFileGroups(dataScope);
    return groups != null ? Arrays.asList(groups.getGroups()).iterator() : emptyIterator();
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data)
  {
    FileGroup group = (FileGroup) data;
    return createTreeNode(nc, group, "file-group", group.getDisplayName(), GroupPage.class,
                          new Navigable[0]);
  }

  /** Lists the groups' names. */
  private static final class ListPage extends DefaultTraversablePanel
  {
    private final DefaultListModel<String> _names = new DefaultListModel<>();

    ListPage()
    {
      setLayout(new BorderLayout());
      add(new JScrollPane(new JList<>(_names)), BorderLayout.CENTER);
    }

    public void onEntry(TraversableContext tc)
    {
      _names.clear();
      FileGroups groups = FileGroupsEditor.getFileGroups(tc);
      if (groups != null)
      {
        Arrays.stream(groups.getGroups()).forEach(g -> _names.addElement(g.getDisplayName()));
      }
    }
  }

  /** One group: its name (tied to the navigator label) and its target in the archive. */
  private static final class GroupPage extends FileGroupNDRPanel
  {
    private final JTextField _name = addLabeledNullableTextField("&Name:");
    private final JTextField _target = addLabeledNullableTextField("&Target Directory in Archive:");

    GroupPage()
    {
      addFill();
    }

    public void onEntry(TraversableContext tc)
    {
      FileGroup group = FileGroupsEditor.getFileGroup(tc);
      tieTextComponentToTreeNode(_name, tc);
      _name.setText(group.getDisplayName());
      _target.setText(group.getTargetWithinJar());
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
      untieTextComponentFromTreeNode(_name);
      FileGroup group = FileGroupsEditor.getFileGroup(tc);
      group.setDisplayName(_name.getText());
      group.setTargetWithinJar(_target.getText());
    }
  }
}
