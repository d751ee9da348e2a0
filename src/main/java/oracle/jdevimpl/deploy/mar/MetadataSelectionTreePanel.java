/*
 * Shows a checkable tree of the files and directories reachable through a packaging file group's
 * contributors, and turns the user's directory checks into include and exclude rules. onEntry
 * reads the metadata profile, the group's rules and its contributor path from the traversal
 * context. It then either refreshes the existing tree's boxes or rebuilds the tree, depending on
 * whether the sorted contributor path matches the one stored in the context. Directory nodes load
 * their children only when about to expand, dropping files the metadata profile excludes, and
 * derive each box from the shared SelectionRules. Check events on directories add rules and enable
 * or disable descendants, and onExit stores the rules back on the group.
 */
package oracle.jdevimpl.deploy.mar;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.controls.GridBagConstants;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.controls.WaitCursor;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.controls.tree.TreeCellCheckedEvent;
import oracle.ide.controls.tree.TreeCellCheckedListener;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.SwingWorker;
import oracle.ide.util.TriStateBoolean;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.deploy.OrappUtil;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroupPackager;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.SelectionRules;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;
import oracle.jdevimpl.deploy.common.SelectionRulesTreePanel;
import oracle.jdevimpl.deploy.common.URLNodeComparator;
import oracle.jdevimpl.deploy.res.CommonArb;
import oracle.jdevimpl.deploy.res.MarArb;

public class MetadataSelectionTreePanel extends DefaultTraversablePanel
    implements GridBagConstants, TreeWillExpandListener,
               TreeCellCheckedListener, ActionListener
{
    private final JWrappedLabel _hintText;
    private JButton _selCustBtn;
    private JButton _unselCustBtn;
    private final JScrollPane _spFiles;
    private final JMutableTreeNode _root;
    private final DefaultTreeModel _treeModel;
    private final CustomJTree _dirTree;
    private final URLNodeComparator _urlComparator;
    private JButton _expandBtn;
    private JButton _collapseBtn;
    /**
     * Rules edited by this panel and read by every node through isSelected and
     * isInitiallySelected; null until a packaging group supplies them or handleCheck creates them.
     */
    private SelectionRules _selectionRules;
    private URLNode _rootURLNode;
    /**
     * Sorted contributor entries the tree is built from; each node's path is relative to this
     * path.
     */
    private transient URLPath _contribPath;
    /**
     * Context key under which the contributor path of the last built tree is stored, so a later
     * entry can tell whether the tree must be rebuilt.
     */
    private static final String CONTRIB_URLPATH = "contrib-URLPath";
    private MetadataProfile _metadataProfile;
    
    public MetadataSelectionTreePanel()
    {
        _hintText = new JWrappedLabel();
        _spFiles = new JScrollPane();
        _root = new JMutableTreeNode();
        // With asksAllowsChildren set to true, the model takes leaf status from getAllowsChildren,
        // so unloaded directories still show an expand handle.
        _treeModel = new DefaultTreeModel(_root, true);
        _dirTree = new CustomJTree(_treeModel);
        _urlComparator = new URLNodeComparator();

        _hintText.setText(CommonArb.getString(126));
        _hintText.setForeground(Color.blue);
        
        _spFiles.getViewport().add(_dirTree, null);
        // The plain root is hidden, so the visible top of the tree is the single URLNode added in
        // onEntry.
        _dirTree.setRootVisible(false);
        _dirTree.addTreeCellCheckedListener(this);
        _dirTree.addTreeWillExpandListener(this);
        _dirTree.enableToolTips(true);

        setLayout(new GridBagLayout());

        Insets in5555 = new Insets(5, 5, 5, 5);
        
        add(_hintText,
            gbc(0, 0, 2, 1, 1, 0, NORTHWEST, HORIZONTAL, in5555));
        // The customization buttons take row 1, between the hint in row 0 and the tree in row 2.
        addCustomizationSelectionButtons();
        add(_spFiles,
            gbc(0, 2, 2, 1, 1, 1, NORTHWEST, BOTH, in5555));

        setHelpID("f1_depdirectoriesmar_html");
        
        String text = MarArb.getString(MarArb.EXPAND_ALL);
        _expandBtn = new JButton(StringUtils.stripMnemonic(text));
        _expandBtn.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        _expandBtn.addActionListener(this);
        add(_expandBtn,
            gbc(0, 3, 1, 1, 1, 0, CENTER, NONE, in5555));        
        
        text = MarArb.getString(MarArb.COLLAPSE_ALL);
        _collapseBtn = new JButton(StringUtils.stripMnemonic(text));
        _collapseBtn.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        _collapseBtn.addActionListener(this);
        add(_collapseBtn,
            gbc(1, 3, 1, 1, 1, 0, CENTER, NONE, in5555));
    }

    private void addCustomizationSelectionButtons()
    {
        String text = MarArb.getString(MarArb.SELECT_ALL_CUST);
        _selCustBtn = new JButton(StringUtils.stripMnemonic(text));
        _selCustBtn.setMnemonic(StringUtils.getMnemonicKeyCode(text));

        text = MarArb.getString(MarArb.UNSELECT_ALL_CUST);
        _unselCustBtn = new JButton(StringUtils.stripMnemonic(text));
        _unselCustBtn.setMnemonic(StringUtils.getMnemonicKeyCode(text));

        JPanel custPanel = new JPanel();
        custPanel.setLayout(new FlowLayout());
        custPanel.add(_selCustBtn);
        custPanel.add(_unselCustBtn);

        Insets in5555 = new Insets(5, 5, 5, 5);
        add(custPanel,
            gbc(0, 1, 2, 1, 0.2, 0, NORTHWEST, NONE, in5555));

        _selCustBtn.addActionListener(this);
        _unselCustBtn.addActionListener(this);
    }

    public void onEntry(TraversableContext tc)
    {
        // The profile is read before the tree loads its first levels below, so that the initial
        // load already filters files against this profile.
        _metadataProfile = (MetadataProfile)tc.getParent().find("metadata-profile");
        // The project is used only to resolve the group's contributor path.
        Project project = (Project) CommonEditor.getProject(tc);

        FileGroup fg = FileGroupsEditor.getFileGroup(tc);
        // Only a group whose type() is 1 is cast to PackagingFileGroup and supplies rules and a
        // contributor path; any other group leaves both fields as they were.
        if (fg.type() == 1) {
            PackagingFileGroup pfg = (PackagingFileGroup)fg;

            // show the hint if a contributor needs it
            updateHintTextVisibility(pfg);

            _selectionRules = pfg.getFilters();
            _contribPath = FileGroupsEditor.getContribPath(pfg, project);
        }

        // Always sort the contributor entries.
        // This ensures the tree is built in the right order. A group that is not a packaging
        // group sets no contributor path, and its tree stays empty.
        URL[] contribs = _contribPath != null ? _contribPath.getEntries() : new URL[0];
        Arrays.sort(contribs, new SelectionRulesTreePanel.URLParentSorter());
        // The sorted array is wrapped again so the stored path and the comparison below use the
        // sorted order.
        _contribPath = new URLPath(contribs);

        // If contrib paths haven't changed, just update checked states.
        URLPath contribPath = (URLPath) tc.find(CONTRIB_URLPATH);
        // An equal path means the loaded nodes are still valid, so only their boxes are refreshed
        // from the current rules, keeping loaded children and expansion.
        if (_contribPath != null && ModelUtil.areEqual(_contribPath, contribPath)) {
            updateCheckedStates(_rootURLNode);
            return;
        }

        // Otherwise build a virtual tree.
        tc.put(CONTRIB_URLPATH, _contribPath);
        _rootURLNode = new URLNode();
        _root.removeAllChildren();
        _root.add(_rootURLNode);
        // Tells the tree that everything below the hidden root was replaced.
        _treeModel.nodeStructureChanged(_root);

        // Load the initial set of URLs.
        _dirTree.expandAllRows();
        // States are set after the expansions so updateCheckedStates reaches the nodes those
        // expansions loaded; then expandTreeToDepth is called with depth 3.
        updateCheckedStates(_rootURLNode);
        IdeUtil.expandTreeToDepth(_dirTree, 3);
    }

    public void onExit(TraversableContext tc)
    {
        FileGroup fg = FileGroupsEditor.getFileGroup(tc);
        if (fg.type() == 1) {
            PackagingFileGroup pfg = (PackagingFileGroup)fg;
            // The edited rules go back only to a packaging group; for other groups nothing is
            // stored.
            pfg.setFilters(_selectionRules);
        }
    }
    
    /* TreeWillExpandListener Methods */
    public void treeWillExpand(final TreeExpansionEvent e)
    {
        TreePath tp = e.getPath();
        final URLNode node = (URLNode)tp.getLastPathComponent();
        // Loading before the expansion lets the tree show the new children at once; maybeLoad does
        // nothing after the first load.
        node.maybeLoad();
    }

    public void treeWillCollapse(final TreeExpansionEvent e)
    {
    }

    /* action listener for the customization package and expand/collapse buttons */
    public void actionPerformed(ActionEvent evt)
    {
        if (evt.getSource().equals(_selCustBtn))
            selectCustPackages(_rootURLNode, true);
        else if (evt.getSource().equals(_unselCustBtn))
            selectCustPackages(_rootURLNode, false);
        else if (evt.getSource().equals(_expandBtn))
            _dirTree.expandAllRows(); 
        else if (evt.getSource().equals(_collapseBtn)) {
            // Collapsing from the last row up keeps the indexes of rows not yet visited valid,
            // since a collapse removes only rows below the collapsed one.
            for (int i = _dirTree.getRowCount() - 1; i >= 0; --i) {
                _dirTree.collapseRow(i);
            }
        }
    }

    private void selectCustPackages(URLNode node, boolean select)
    {
        // The pattern rule covers every cust directory, including ones not yet loaded, which take
        // their state from the rules when created.
        if (select)
            _selectionRules.addInclude("**/mdssys/cust/**", false);
        else
            _selectionRules.addExclude("**/mdssys/cust/**", false);
        IdeUtil.expandTreeToDepth(_dirTree, 0);
       
        // The breadth-first walk only reaches nodes already loaded.
        Enumeration children = node.breadthFirstEnumeration();
        while (children.hasMoreElements()) {
            URLNode child = (URLNode)children.nextElement();
            if (child.isLeaf()) continue;
            
            String name = toRelativePath(child.getURL());
            if (name == null) continue;
            String nodeName = null;
            // The leading slash lets a top-level match count too, for example "mdssys/cust/"
            // becomes "/mdssys/cust/" and ends with "/mdssys/cust/".
            if (name.charAt(0) != '/')
                nodeName = "/" + name;
            else
                nodeName = name;
                
            if (nodeName.endsWith("/mdssys/cust/")) {
                TriStateBoolean status = child.getModel().getCheckBoxState();
                // A directory already in the target state is skipped, so its descendants keep
                // their own states.
                if (select && (status.isTrue()))
                    continue;
                if (!select &&  (status.isFalse()))
                    continue;
                
                child.getModel().setCheckBoxState(select);
                child.selectDescendants(select);
            }
        }

        // Recomputing from the given node lets parents of the changed directories show a full or
        // mixed state.
        node.updateNodes();
        _dirTree.repaint();
    }

    /* Tree Cell Checked Listener Methods */
    public void cellChecked(TreeCellCheckedEvent e)
    {
        handleCheck(e, true);
    }

    public void cellUnchecked(TreeCellCheckedEvent e)
    {
        handleCheck(e, false);
    }

    private void handleCheck(TreeCellCheckedEvent e,
                             final boolean isInclude)
    {
        URLNode node = (URLNode)e.getSource();

        // A leaf's box cannot be toggled by the user, so the event is undone by restoring the
        // opposite of the new state.
        if (node._isLeaf) {
            // Toss out any leaf check events
            // Leaf checked state is inferred during this control's updateNodes() method
            node.getModel().setCheckBoxState(!isInclude);
            return;
        }
        
        // Track directory check states externally
        String name;
        // The root has an empty relative path, so it maps to the pattern "**", which stands for
        // everything.
        if (node.isRootPath()) {
            name = "**";
        }
        else {
            name = toRelativePath(node.getURL());
        }

        if (name != null) {
            if (_selectionRules == null) {
                _selectionRules = new SelectionRules();
            }
            if (isInclude) {
                _selectionRules.addInclude(name, true);
            }
            else {
                _selectionRules.addExclude(name, true);
            }
        }
        // end track

        node.enableDescendants(!isInclude);
    }


    /*
     * Shows the hint text if any contributor has type 2,
     * hides it otherwise.
     */
    private void updateHintTextVisibility(PackagingFileGroup pfg)
    {
        Contributor[] contributors = pfg.getContributors();
        if (contributors != null) {
            final int n = contributors.length;
            for (int i = 0; i < n; ++i) {
                Contributor contrib = contributors[i];
                // The hint is shown on the first contributor of type 2; a null array or null
                // entries are skipped.
                if (contrib != null && contrib.getType() == 2) {
                    _hintText.setVisible(true);
                    return;
                }
            }
        }
        _hintText.setVisible(false);
    }

    private void updateCheckedStates(URLNode node)
    {
        URL url = node.getURL();
        // A leaf's state is set by its parent's updateNodes, not here.
        if (node.isLeaf()) {
            return;
        }

        // A loaded directory is refreshed from its children; an unloaded one gets its box straight
        // from the rules, or FALSE when there are none.
        if (node.isLoaded()) {
            Enumeration en = node.children();
            while (en.hasMoreElements()) {
                URLNode childNode = (URLNode)en.nextElement();
                if (childNode != null) {
                    updateCheckedStates(childNode);
                }
            }

            node.updateNodes();
        }
        else {
            TriStateBoolean checkBoxState = TriStateBoolean.FALSE;
            if (_selectionRules != null) {
                checkBoxState = 
                _selectionRules.inferFromRules(_contribPath.toRelativePath(url),
                                                true);
            }
            node.getModel().setCheckBoxState(checkBoxState);
        }
    }

    private String toRelativePath(URL url)
    {
        return _contribPath.toRelativePath(url);
    }

    private boolean isSelected(String relPath)
    {
        return _selectionRules != null ? _selectionRules.isIncluded(relPath) : false;
    }

    private TriStateBoolean isInitiallySelected(String relPath)
    {
        return _selectionRules != null ? 
            _selectionRules.inferFromRules(relPath, true)
            : TriStateBoolean.FALSE;
    }

    /**
     * Returns the last name in a path, with or without a trailing slash: "a/b/c/" gives "c",
     * "a/b.xml" gives "b.xml" and "x/" gives "x". Null, "/" and a name without a slash come back
     * unchanged.
     */
    private static String getLabel(String path)
    {
        if (path != null) {
            if (path.endsWith("/")) {
                int dirSlash = path.lastIndexOf('/');
                if (dirSlash > 0) {
                    int lastSlash = path.lastIndexOf('/', dirSlash - 1);
                    return path.substring(lastSlash >= 0 ? lastSlash + 1 : 0, dirSlash);
                }
            }
            else {
                int lastSlash = path.lastIndexOf("/");
                if (lastSlash >= 0) {
                    return path.substring(lastSlash + 1);
                }
            }
        }
        return path;
    }

    private static JTreeCellData newJTreeCellData(String path, URL url,
                                                  String label)
    {
        JTreeCellData cellData = new JTreeCellData(label);
        if (url != null) {
            // The tooltip shows the platform form of the URL and is set only when that form is
            // non-empty.
            String urlStr = URLFileSystem.getPlatformPathName(url);
            if (ModelUtil.hasLength(urlStr)) {
                cellData.setToolTipText(urlStr);
            }
        }
        return cellData;
    }

    /**
     * Tree node for a contributor-relative path, loaded lazily on expansion.
     */
    private class URLNode extends JMutableTreeNode
    {
        private final String _path;
        private final URL _url;
        private final boolean _isLeaf;
        private boolean _isLoaded;

        URLNode()
        {
            // The root node has an empty path and no URL, and its label comes from the resources.
            this("", null, CommonArb.getString(127));
        }

        URLNode(String path, URL url)
        {
            this(path, url, getLabel(path));
        }    

        private URLNode(String path, URL url, String label)
        {
            super(newJTreeCellData(path, url, label));
            _path = path;
            _url = url;
            // The root is never a leaf; any other node is a leaf unless its URL is a directory
            // path.
            _isLeaf = !isRootPath() && !URLFileSystem.isDirectoryPath(_url);
            // initialize the icon and the initial check state
            _treeCellData.setIcon(_isLeaf ? 
                                  UIManager.getIcon("FileView.fileIcon") : UIManager.getIcon("FileView.directoryIcon"));
            // The first box state is inferred from the rules for this node's relative path.
            _treeCellData.setCheckBoxState(isInitiallySelected(path));

            // files, the root and the mdssys system directories cannot be toggled
            if ( _isLeaf || _path.endsWith("mdssys/") || _path.endsWith("mdssys/mdx/") ||
                 isRootPath() )
            {
              _treeCellData.setCheckBoxEnabled(false);
              _treeCellData.setCheckBoxSelectable(false);
              // These nodes still show a box, but the user cannot change it.
              _treeCellData.setHasCheckBox(true);
            } 
            else 
            {
              _treeCellData.setCheckBoxEnabled(true);
              _treeCellData.setCheckBoxSelectable(true);
              _treeCellData.setHasCheckBox(true);
            }
        }    

        private boolean isRootPath()
        {
            return "".equals(_path);
        }

        public boolean getAllowsChildren()
        {
            return !_isLeaf;
        }

        public boolean isLeaf()
        {
            return _isLeaf;
        }

        boolean isLoaded()
        {
            return _isLoaded;
        }

        URL getURL()
        {
            return _url;
        }

        /**
         * Recursion goes through every child, so directories below an mdssys directory are still
         * updated while the mdssys directory keeps its own box.
         */
        void enableDescendants(boolean enable)
        {
            for (Enumeration children = children();
                 children.hasMoreElements();)
            {
                Object childObj = children.nextElement();
                if (childObj instanceof URLNode) {
		    URLNode child = (URLNode)childObj;
		    // the mdssys system directories stay disabled
                    if (!child.isLeaf() && !child._path.endsWith("mdssys/") && !child._path.endsWith("mdssys/mdx/"))
                    {
			child.getModel().setCheckBoxEnabled(enable);
			child.getModel().setCheckBoxSelectable(enable);
                    }
                    
                    child.enableDescendants(enable);
                }
            }
        }

        /**
         * Sets each loaded file's box from the rules, updates the loaded directories below, then
         * this directory's own box: TRUE when all its children are checked, FALSE when none are,
         * mixed otherwise. A directory with no loaded children keeps its state.
         */
        void updateNodes()
        {
            int checked = 0;
            int unchecked = 0;
            for (Enumeration children = children();
                 children.hasMoreElements();)
            {
                URLNode child = (URLNode)children.nextElement();
                if (child.isLeaf()) {
                    child.getModel().setCheckBoxState(isSelected(child._path));
                }
                else if (child.isLoaded()) {
                    child.updateNodes();
                }
                // A mixed child counts as neither checked nor unchecked, so any mixed child makes
                // this directory mixed.
                TriStateBoolean state = child.getModel().getCheckBoxState();
                if (state.isTrue())
                    checked++;
                else if (state.isFalse())
                    unchecked++;
            }
            int count = getChildCount();
            if (count == 0)
                return;
            if (checked == count)
                _treeCellData.setCheckBoxState(true);
            else if (unchecked == count)
                _treeCellData.setCheckBoxState(false);
            else
                _treeCellData.setCheckBoxState(TriStateBoolean.MIXED);
        }

        /**
         * Sets the box of every loaded directory below this one.
         */
        void selectDescendants(boolean select)
        {
            // Leaves are skipped here; their boxes are set from the rules by updateNodes.
            for (Enumeration children = children();
                 children.hasMoreElements();)
            {
                URLNode child = (URLNode)children.nextElement();
                if (!child.isLeaf()) {
                    child.getModel().setCheckBoxState(select);
                    child.selectDescendants(select);
                }
            }
        }

        void maybeLoad()
        {
            // Loading happens once per node, and only for the root or a node with a URL.
            if (!_isLoaded && (_url != null || isRootPath())) {
                
                final WaitCursor waitCursor = 
                    new WaitCursor(MetadataSelectionTreePanel.this);

                // The worker is not started as a background thread: construct and finished are
                // called directly below on the calling thread.
                final SwingWorker worker = new SwingWorker()
                    {
                        private URL[] _children;
                        private URLPath _contribs;

                        public Object construct()
                        {
                            URLPath regularFiles;
                            if (isRootPath()) {
                                // Copy out contributor paths.
                                _contribs = new URLPath(_contribPath);
                                regularFiles = FileGroupPackager.stripRegularFiles(_contribs);
                            }
                            else {
                                _contribs = _contribPath;
                                regularFiles = null;
                            }

                            // load only physical single directory or file
                            List children = _contribs.getFilesAndDirectories(_path, true);
                            //regard regular contributors as a single directory
                            if (regularFiles != null)
                                children.addAll(Arrays.asList(regularFiles.getEntries()));
                            //filter out files excluded for the metadata profile
                            for (int i = children.size()-1; i >= 0; i--)
                            {
                                if (OrappUtil.excludeFile((URL)(children.get(i)), _metadataProfile)) {
                                    children.remove(i);
                                }
                            }
                            _children = (URL[])children.toArray(new URL[children.size()]);
                            // Sorting with the node comparator fixes the order in which children
                            // are added.
                            Arrays.sort(_children, _urlComparator);

                            return null;
                        }

                        public void finished()
                        {
                            if (_children != null) {
                                // URLs from different contributors can share a relative path; only
                                // the first in sorted order becomes a node, so each path appears
                                // once.
                                ArrayList seenPaths = new ArrayList();
                                for (int i = 0, n = _children.length; i < n; ++i) {
                                    URL childURL = _children[i];
                                    String childPath = toRelativePath(childURL);
                                    if (!seenPaths.contains(childPath)) {
                                        seenPaths.add(childPath);
                                        URLNode child = new URLNode(childPath, childURL);
                                        add(child);
                                    }
                                }

                                _treeModel.nodeStructureChanged(URLNode.this);
                            }
                            // Boxes are recomputed even when nothing was added, so a directory
                            // without children keeps its state.
                            updateNodes();
                            waitCursor.hide();
                        }
                    };

                waitCursor.show(400);
                // The node is marked loaded before the work runs, so later expansions do not load
                // it again, even if this load ends with an exception.
                _isLoaded = true;
                worker.construct();
                worker.finished();
            }
        }    

       
    }
}
