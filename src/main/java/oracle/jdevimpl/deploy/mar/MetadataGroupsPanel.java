/*
 * List page for the file groups of a metadata profile, with a create dialog for adding a group.
 * onEntry wraps the current groups in an ArrayElementList and collects the workspace's child
 * nodes; onExit writes the list's array back to FileGroups. The Details dialog offers a user group
 * plus one entry per collected project, built from that project's HTML root directory and, when a
 * TargetInArchiveProvider is registered for MetadataProfile, its target path in the archive.
 * Details reads _projectList in its constructor, so onEntry must run before newCreatePanel.
 */
package oracle.jdevimpl.deploy.mar;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.deploy.OrappUtil;
import oracle.jdeveloper.deploy.TargetInArchiveProvider;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;
import oracle.jdevimpl.deploy.res.CommonArb;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.jdevimpl.xml.ArrayElementList;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.NDRPanel;

public class MetadataGroupsPanel extends NDRPanel implements CreateSupport
{
    /**
     * Both fields are rebuilt on each onEntry.
     */
    private transient ArrayElementList _groupList;
    private transient ArrayList<Node> _projectList;
    
    public MetadataGroupsPanel()
    {
        addWrappedLabel(MarArb.getString(MarArb.METADATA_GROUPS_PANEL_PROMPT_1));
        addWrappedLabel(MarArb.getString(MarArb.METADATA_GROUPS_PANEL_PROMPT_2));
        addFill();
        setHelpID("f1_depfg_html");
    }

    public void onEntry(TraversableContext tc) 
    {
        super.onEntry(tc);
        FileGroups fileGroups = FileGroupsEditor.getFileGroups(tc);
        FileGroup[] groups = fileGroups.getGroups();
        _groupList = new ArrayElementList(FileGroup.class, groups,false);
        setElementList(_groupList);

        // Every child of the workspace is collected here; Details later casts each one to Project.
        _projectList = new ArrayList<Node>();
        Node workspace = CommonEditor.getWorkspace( tc );
        for (Iterator wspIter = workspace.getChildren(); wspIter.hasNext(); ) 
        {
            Node n = (Node)wspIter.next();
            _projectList.add( n );
        }
    }

    public void onExit(TraversableContext tc) throws TraversalException 
    {
        super.onExit(tc);
        
        FileGroups fileGroups = FileGroupsEditor.getFileGroups(tc);
        // The list was created with FileGroup.class as its element type, and its array replaces
        // the profile's groups.
        fileGroups.setGroups( (FileGroup[]) _groupList.getData() );
    }

    protected DetailPanel newCreatePanel()
    {
        return new Details(true);
    }

    protected String getElementListItemKey()
    {
        return "file-group";
    }

    /**
     * Builds the same node as MetadataGroupsNavigable, so a created group appears like an existing
     * one.
     */
    protected DefaultMutableTreeNode  createTreeNode(NavigableContext nc, 
                                                     Object data) 
    {
        return MetadataGroupsNavigable.createTreeNodeImpl(nc,(FileGroup)data);
    }

    private class Details extends DetailPanel implements ActionListener
    {
        private final JTextField _tfName;
        private JComboBox groupTypeList;
        /**
         * groupTypes is a 3-row table indexed by combo position. Row 0 holds the labels, row 1 the
         * target paths in the archive, and row 2 the HTML root URLs. Column 0 is the user group;
         * column i+1 is project i.
         */
        private Object[][] groupTypes;
        private static final String USER = "user";
        private static final String PROJECT = "project";
        private int selectedIndex;

        Details(boolean isForDialog) 
        {
            super(isForDialog, "f1_depfgdlgfg_html");
            
            _tfName = addWatchedTextField(CommonArb.getString(82));
            addWrappedLabel(CommonArb.getString(83));
            // With two projects the table is 3 by 3. Column 0 of row 2 stays null, which is why
            // only a selected index above 0 creates a contributor.
            groupTypes = new Object[3][_projectList.size()+1];
            groupTypes[0][0] = MarArb.getString(MarArb.METADATA_GROUPS_USER_LABEL);
            groupTypes[1][0] = "";
            if (_projectList.size()>0)
            {
                for (int i=0;i<_projectList.size();i++)
                {
                    
                    String s = _projectList.get(i).getShortLabel();
                    // Drops a trailing ".jpr", so a label of "Web.jpr" is shown as "Web".
                    if (s.endsWith(".jpr"))
                        s = s.substring(0,s.length()-4);
                    groupTypes[0][i+1] = MarArb.getString(MarArb.METADATA_GROUPS_HTML_ROOT)+ " " + s;
                    // The target path defaults to empty and is replaced only when a provider is
                    // registered.
                    groupTypes[1][i+1] = "";
                    Project project = (Project)_projectList.get(i);
                    J2eeSettings settings = J2eeSettings.getInstance(project);
                    // Row 2 holds the HTML root directory; onExitImpl casts it to URL when
                    // building the contributor.
                    groupTypes[2][i+1] = settings.getHtmlRootDirectory();
                    TargetInArchiveProvider targetProv = 
                        OrappUtil.getRegisteredTargetInArchiveProvider(MetadataProfile.class);
                    if (targetProv != null)
                    {
                        groupTypes[1][i+1] = targetProv.getTargetInArchive(settings.getHtmlRootDirectory(),project);
                    }
                }
            }
            // The combo's items are row 0, so a combo index is also a column index into the other
            // rows.
            groupTypeList = new JComboBox(groupTypes[0]);
            add(groupTypeList,
                gbc(_lastX, _lastY++, 1,2,1.0,0.0,GridBagConstraints.NORTHWEST, GridBagConstraints
                                                             .HORIZONTAL, _insets));
            addFill();
        }

        protected void onEntryImpl(TraversableContext tc, Object data) 
        {
            // The name is reset to the user label on each entry.
            _tfName.setText(MarArb.getString(MarArb.METADATA_GROUPS_USER_LABEL));
            // The listener is taken off first, so repeated entries still add it only once.
            groupTypeList.removeActionListener( this );
            groupTypeList.addActionListener( this );

        }

        protected void onExitImpl(TraversableContext tc, Object data) 
        {
            String displayName = _tfName.getText();

            PackagingFileGroup group = 
                new PackagingFileGroup(displayName, "");
            // selectedIndex is 0 until a selection is made, which yields the user group with an empty
            // target and no contributor.
            group.setTargetWithinJar((String)groupTypes[1][selectedIndex]);
            // For a project entry, one Contributor is built from that project's HTML root in row
            // 2.
            if (selectedIndex > 0)
            {
                Contributor[] contributors=new Contributor[1];
                contributors[0] = new Contributor(1, (URL)groupTypes[2][selectedIndex]);
                group.setContributors(contributors);
            }
            
            // Stores the new group under the "file-group" key in the traversable context,
            // replacing what was there.
            tc.findAndReplace(getElementListItemKey(), group);
        }   

        protected String getDialogTitle() 
        {
            return CommonArb.getString(88);
        }

        public void actionPerformed( ActionEvent e )
        {
            // Reacts only to events whose action command is the combo's own.
            if( e.getActionCommand() == groupTypeList.getActionCommand() )
            {
                // The chosen label becomes the group name, for example the user label, or the HTML
                // root label followed by the project name.
                String s = groupTypeList.getSelectedItem().toString();
                _tfName.setText(s);
                // The entry is taken by position, so two projects with the same short label each
                // resolve to their own entry.
                selectedIndex = groupTypeList.getSelectedIndex();
            }
        }

    }
}
