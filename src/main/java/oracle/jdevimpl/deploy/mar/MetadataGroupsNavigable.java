/*
 * Builds the "file groups" node of the editor tree, with one child per FileGroup in the edited
 * profile. Each child opens MetadataGroupPanel and has a nested tabbed page for
 * MetadataSelectionTreePanel. createTreeNodeImpl is static so MetadataGroupsPanel can build the
 * same kind of node for a group it has just created.
 */
package oracle.jdevimpl.deploy.mar;

import java.util.Arrays;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.jdevimpl.xml.ParentNavigable;

public class MetadataGroupsNavigable extends ParentNavigable
{

    public MetadataGroupsNavigable()
    {
        super(MarArb.getString(MarArb.METADATA_GROUPS_LABEL),
              MetadataGroupsPanel.class);
    }

    /**
     * Yields nothing when the namespace holds no FileGroups or when it holds no group array.
     */
    protected Iterator getChildIterator(Namespace dataScope) 
    {
        FileGroups fileGroups = FileGroupsEditor.getFileGroups(dataScope);
        if (fileGroups != null) 
        {
            FileGroup[] groups = fileGroups.getGroups();
            if (groups != null)
                return Arrays.asList(groups).iterator();
        }
        return emptyIterator();
    }

    protected DefaultMutableTreeNode  createTreeNode(NavigableContext nc, 
                                                     Object data) 
    {
        return createTreeNodeImpl(nc, (FileGroup)data);
    }

    static DefaultMutableTreeNode createTreeNodeImpl(NavigableContext nc, FileGroup fileGroup) 
    {

        // A single child: a tabbed page with one tab, the metadata selection tree.
        Navigable childNavs[] = 
        { 
            TabbedPanel.createNavigable(MarArb.getString(MarArb.METADATA_GROUPS_DIR_LABEL), 
                    new Navigable[] {
                        new Navigable(MarArb.getString(MarArb.METADATA_GROUPS_TAB_LABEL), 
                                      MetadataSelectionTreePanel.class)
                                   }) };

        // The "file-group" key matches getElementListItemKey in MetadataGroupsPanel, and the node
        // is labelled with the group's display name.
        return createTreeNode(nc, fileGroup, "file-group", fileGroup.getDisplayName(), MetadataGroupPanel.class, childNavs);
    }
}
