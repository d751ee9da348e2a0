// Stand-in for the host IDE: the EAR "modules" page, a check box tree of what the profile may depend on.
package oracle.jdevimpl.deploy.ear;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.IdentityHashMap;

import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.controls.tree.TreeCellCheckedEvent;
import oracle.ide.controls.tree.TreeCellCheckedListener;
import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.common.ProfileDependable;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.jar.JarNode;

/**
 * One unchecked group node for the application and one per project; below each, a check box
 * node per candidate the subclass accepts (isSelectableData): the container's deployment profiles
 * (not the edited one) and its archive files (.jar, .war, .rar, .mar). A profile node is checked
 * when the edited profile depends on it; checking or unchecking it adds or removes the dependency
 * at once. Archive files are only checked in the tree (a profile stores profile dependencies).
 */
public class ModulesPanel extends DefaultTraversablePanel
  implements TreeSelectionListener, FocusListener, TreeCellCheckedListener
{
  private static final String[] ARCHIVE_SUFFIXES = { ".jar", ".war", ".rar", ".mar" };

  protected JTextField tfPathInEar = new JTextField();
  protected JMutableTreeNode _root = new JMutableTreeNode();
  protected CustomJTree _tree = new CustomJTree(new DefaultTreeModel(_root));

  private final Map<JMutableTreeNode, Dependable> _dependables = new IdentityHashMap<>();
  private Dependable _selected;
  private Profile _profile;

  public ModulesPanel(String prompt)
  {
    setLayout(new GridBagLayout());
    JWrappedLabel label = new JWrappedLabel();
    label.setText(prompt);
    Insets insets = new Insets(5, 5, 5, 5);
    add(label, gbc(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                   GridBagConstraints.HORIZONTAL, insets));
    add(new JScrollPane(_tree), gbc(0, 1, 1, 2, 1, 1, GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.BOTH, insets));
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    _tree.addTreeCellCheckedListener(this);
  }

  public void onEntry(TraversableContext tc)
  {
    _profile = getProfile(tc);
    _root.removeAllChildren();
    _dependables.clear();
    _selected = null;
    Workspace ws = CommonEditor.getWorkspace(tc);
    if (ws != null)
    {
      List<Node> projects = new ArrayList<>();
      for (Iterator it = ws.getChildren(); it.hasNext(); )
      {
        projects.add((Node) it.next());
      }
      addContainer(tc, ws, projects);
      for (Node project : projects)
      {
        addContainer(tc, project, null);
      }
    }
    ((DefaultTreeModel) _tree.getModel()).reload();
    _tree.expandAllRows();
  }

  public void onExit(TraversableContext tc)
  {
  }

  protected Profile getProfile(TraversableContext tc)
  {
    return (Profile) tc.find("profile");
  }

  /** Whether the candidate (in the container parent) is offered; every candidate by default. */
  protected boolean isSelectableData(TraversableContext tc, Element parent, Element candidate)
  {
    return true;
  }

  /** A plain JAR profile (an archive profile that is no J2EE module). */
  protected boolean isPlainJar(Object data)
  {
    return data != null && data.getClass() == ArchiveProfile.class;
  }

  public Dependable getSelectedDependable()
  {
    return _selected;
  }

  public boolean isCheckableNode(JMutableTreeNode node)
  {
    return _dependables.containsKey(node);
  }

  public boolean isChecked(JMutableTreeNode node)
  {
    return node.getModel().getCheckBoxState().isTrue();
  }

  public Dependable getDependable(JMutableTreeNode node)
  {
    return _dependables.get(node);
  }

  /** Sets the node's box and adds or removes the profile dependency it stands for. */
  public void setCheck(JMutableTreeNode node, boolean checked)
  {
    node.getModel().setCheckBoxState(checked);
    Dependable dep = getDependable(node);
    if (_profile != null && dep instanceof ProfileDependable)
    {
      if (checked)
      {
        _profile.addDependency(((ProfileDependable) dep).getProfile());
      }
      else
      {
        _profile.removeDependency(((ProfileDependable) dep).getProfile());
      }
    }
    _tree.repaint();
  }

  public void cellChecked(TreeCellCheckedEvent e)
  {
    JMutableTreeNode node = (JMutableTreeNode) e.getSource();
    if (isCheckableNode(node))
    {
      _selected = getDependable(node);
      setCheck(node, true);
    }
  }

  public void cellUnchecked(TreeCellCheckedEvent e)
  {
    JMutableTreeNode node = (JMutableTreeNode) e.getSource();
    if (isCheckableNode(node))
    {
      setCheck(node, false);
    }
  }

  public void valueChanged(TreeSelectionEvent e)
  {
  }

  public void focusGained(FocusEvent e)
  {
  }

  public void focusLost(FocusEvent e)
  {
  }

  private void addContainer(TraversableContext tc, Node container, List<Node> skipFolders)
  {
    JTreeCellData data = new JTreeCellData(container.getShortLabel().replaceFirst("\\.(jws|jpr)$", ""));
    data.setHasCheckBox(false);
    JMutableTreeNode group = new JMutableTreeNode(data);
    List<Element> candidates = new ArrayList<>();
    for (Profile p : DeploymentProfiles.getInstance((oracle.ide.model.DataContainer) container)
           .getProfiles())
    {
      if (p != _profile)
      {
        candidates.add(p);
      }
    }
    File folder = folderOf(container.getURL());
    List<File> skip = new ArrayList<>();
    if (skipFolders != null)
    {
      skipFolders.forEach(n -> skip.add(folderOf(n.getURL())));
    }
    findArchives(folder, skip, 8, candidates);
    for (Element candidate : candidates)
    {
      if (isSelectableData(tc, container, candidate))
      {
        group.add(newCandidateNode(container, candidate));
      }
    }
    if (group.getChildCount() > 0)
    {
      _root.add(group);
    }
  }

  private JMutableTreeNode newCandidateNode(Node container, Element candidate)
  {
    JTreeCellData data;
    Dependable dep;
    if (candidate instanceof Profile)
    {
      Profile p = (Profile) candidate;
      data = new JTreeCellData(p.getName());
      dep = new ProfileDependable(p);
      data.setCheckBoxState(_profile != null && dependsOn(_profile, p));
    }
    else
    {
      Node node = (Node) candidate;
      data = new JTreeCellData(node.getShortLabel());
      data.setToolTipText(node.getURL().toString());
      dep = new NodeDependable(container, node);
    }
    JMutableTreeNode treeNode = new JMutableTreeNode(data);
    treeNode.setAllowsChildren(false);
    _dependables.put(treeNode, dep);
    return treeNode;
  }

  private static boolean dependsOn(Profile profile, Profile other)
  {
    for (Iterator<Dependable> it = profile.getDependencies(); it.hasNext(); )
    {
      Dependable d = it.next();
      if (d instanceof ProfileDependable && ((ProfileDependable) d).getProfile() == other)
      {
        return true;
      }
    }
    return false;
  }

  private static File folderOf(URL fileURL)
  {
    return new File(URLFileSystem.getPlatformPathName(fileURL)).getParentFile();
  }

  /** Archive files under folder (not in the skipped folders), as nodes, in name order. */
  private static void findArchives(File folder, List<File> skip, int depth, List<Element> out)
  {
    File[] files = folder != null && depth > 0 ? folder.listFiles() : null;
    if (files == null)
    {
      return;
    }
    java.util.Arrays.sort(files);
    for (File f : files)
    {
      if (f.getName().startsWith(".") || skip.contains(f))
      {
        continue;
      }
      if (f.isDirectory())
      {
        findArchives(f, skip, depth - 1, out);
      }
      else if (isArchiveName(f.getName()))
      {
        out.add(archiveNode(f));
      }
    }
  }

  private static boolean isArchiveName(String name)
  {
    for (String suffix : ARCHIVE_SUFFIXES)
    {
      if (name.endsWith(suffix))
      {
        return true;
      }
    }
    return false;
  }

  private static Node archiveNode(File f)
  {
    try
    {
      URL url = f.toURI().toURL();
      Node node = NodeFactory.findOrCreate(url);
      return node instanceof JarNode ? node : new JarNode(url);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** An archive file the edited profile may include. */
  private static final class NodeDependable implements Dependable
  {
    private final Node _owner;
    private final Node _node;

    NodeDependable(Node owner, Node node)
    {
      _owner = owner;
      _node = node;
    }

    public Folder getSourceOwner()
    {
      return _owner instanceof Folder ? (Folder) _owner : null;
    }

    public Element getSource()
    {
      return _node;
    }
  }
}
