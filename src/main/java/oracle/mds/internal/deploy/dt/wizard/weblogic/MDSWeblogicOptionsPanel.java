/*
 * Builds the wizard page where the user picks the WebLogic server instance that an
 * ExportToAppServer command deploys to. On entry the page reads the command from the traversal
 * context and clears its own selection. It then starts a worker thread that lists the Server
 * objects bound under "servers" in the app server's naming context. Those rows are handed to the
 * table model on the event thread, where the earlier choice is selected again. Each settled
 * selection change rebuilds the set of selected server names, writes it to the command and
 * refreshes the wizard buttons. On exit the set is written back and the command is put into the
 * context.
 */
package oracle.mds.internal.deploy.dt.wizard.weblogic;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.ThrobberLabel;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.table.GenericTable;
import oracle.jdeveloper.asnav.AppServerNavigatorManager;
import oracle.jdeveloper.asnav.model.AppServerNavigatorModel;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractDeployWizardPanel;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.mds.deploy.cmd.ExportToAppServer;
import oracle.rc.asadapter.context.RootManageableContext;
import oracle.rc.asadapter.weblogic.mgmt.ManageableNode;
import oracle.rc.asadapter.weblogic.mgmt.Server;

/**
 * The command field is null until scatter runs, so isNextEnabled, selectionChanged and gather all
 * depend on the page having been entered first.
 */
public class MDSWeblogicOptionsPanel extends AbstractDeployWizardPanel {
    private ExportToAppServer mDeployCmd;
    private GenericTable mServerInstTable;
    
    public MDSWeblogicOptionsPanel() {
	jbInit();
    }
    
    @Override
    protected ExportToAppServer getDeployCommand() {
	// Returns the command saved by scatter, or null before the first scatter.
	return mDeployCmd;
    }
    
    protected boolean isNextEnabled() {
	assert mDeployCmd != null;
	// "next" is enabled once at least one server instance is selected.
	return mDeployCmd.getDeployToInstances().length > 0;
    }
    
    @Override
    protected void scatter(TraversableContext context) {
	super.scatter(context);
	
	// Keeps a reference to the context's command; selectionChanged and gather later write to this
	// same object.
	mDeployCmd = (ExportToAppServer)context.find(ExportToAppServer.class);
	assert mDeployCmd != null;

	// start with a clean selection
	mSelectedServers.clear();
	
	// The previous choice is read from the command here, before any selection event can overwrite
	// it; loadData passes these names on so they are selected again once the rows arrive.
	String[] selections = mDeployCmd.getDeployToInstances();
	
	// Refreshing now makes Next reflect what the command already holds while the server list is
	// still loading.
	updateDialogButtons();
	
	loadData(selections);
    }
    
    @Override
    protected void gather(TraversableContext context) {
	super.gather(context);
	
	ExportToAppServer cmd = (ExportToAppServer)context.get(ExportToAppServer.class);
	assert cmd != null;

	// Copies the live name set into an array; an empty set gives an empty array, and isNextEnabled
	// then returns false.
	String[] selectedServers = mSelectedServers.toArray(new String[0]);
	
	mDeployCmd.setDeployToInstances(selectedServers);
    }
    
    
    public void onEntry(TraversableContext context) {
        setTraversableContext(context);
        // The listener is attached before scatter, so the selection that setInitialSelection makes
        // later also reaches selectionChanged through it.
        addChangeListeners();
        scatter(context);
        context.getWizardCallbacks().wizardSetInitialFocus(mServerInstTable);
    }
    

    public void onExit(TraversableContext context) throws TraversalException {
        setTraversableContext(context);
        // Gather runs while the listener is still attached; the listener is then detached, and the
        // command is stored in the context under its class name.
        gather(context);
        removeChangeListeners();
        context.put(ExportToAppServer.class.getName(), mDeployCmd);
        super.onExit(context);
    }

   private void jbInit() {
        setHelpID("f1_deployselectweblogicinstancemar_html");
        setLayout(new BorderLayout());
        // The content panel is built first because it creates the table that
        // createServerInstancePanelTitle binds its label to; swapping these two calls would hand
        // that method a null table.
        add(createContentPanel(), BorderLayout.CENTER);
        add(createServerInstancePanelTitle(), BorderLayout.NORTH);
    }
    
    private JPanel createServerInstancePanelTitle() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        JLabel label = new JLabel();
        // Relies on mServerInstTable already existing, which the call order in jbInit guarantees.
        ResourceUtils.resLabel(label, mServerInstTable,MarArb.getString(MarArb.WEBLOGIC_SERVER_LIST_TITLE));
        panel.add(label, gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                             new Insets(5, 0, 2, 0)));
        return panel;
    }

    private Component createContentPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        // The throbber stays hidden until loadData shows it for the length of a load.
        mProgressMessage = new ThrobberLabel();
        mProgressMessage.setVisible(false);
        mProgressMessage.setOpaque(false);
        mProgressMessage.setHorizontalAlignment(ThrobberLabel.LEFT);

        mErrorMessage = new JLabel();
        mErrorMessage.setIcon(OracleIcons.getIcon("error.png"));
        
        // The table reads from the shared mTableModel, whose whole data list loadData replaces.
        mServerInstTable = new GenericTable(mTableModel);
        // Only one row can be selected at a time, although the command and mSelectedServers still
        // hold an array and a set of names.
        mServerInstTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // Server Instances Panel
        panel.add(new JScrollPane(mServerInstTable), gbc(0, 4, 3, 1, 1.0, 1.0, GridBagConstraints.LINE_START,
                                                        GridBagConstraints.BOTH, new Insets(2, 0, 0, 0)));

        panel.add(mProgressMessage, gbc(0, 5, 3, 1, 1.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                                        new Insets(2, 0, 0, 0)));
        panel.add(mErrorMessage, gbc(0, 6, 3, 1, 1.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                                     new Insets(2, 0, 0, 0)));
        return panel;
    }

    private void addChangeListeners() {
        mServerInstTable.getSelectionModel().addListSelectionListener(mServersSelListener);
    }
    
    private void removeChangeListeners() {
        mServerInstTable.getSelectionModel().removeListSelectionListener(mServersSelListener);
    }

    /**
     * Rebuilds the name set from scratch on every settled change, so deselected rows drop out; it
     * then pushes the result to the command and refreshes the buttons, which is what turns Next on
     * or off.
     */
    private void selectionChanged() {
        assert mDeployCmd != null;
        mSelectedServers.clear();
       
        int[] rows = mServerInstTable.getSelectedRows();
        assert mTableModel.data != null;

        for (int i = 0; i < rows.length; i++) {
            // Selected row indices are used directly as positions in the model's data list.
            ManageableNode node = mTableModel.data.get(rows[i]).node;
            mSelectedServers.add(node.getName());
        }

        mDeployCmd.setDeployToInstances(mSelectedServers.toArray(new String[mSelectedServers.size()]));
        
        updateDialogButtons();
    }
  
    private void showProgressMessage() {
        mProgressMessage.setVisible(true);
    }

    private void hideProgressMessage() {
        mProgressMessage.setVisible(false);   
    }

    /**
     * Null clears and hides the label; any other string, even an empty one, makes it visible.
     */
    private void setErrorMessage(String msg) {
        if (msg == null) {
            mErrorMessage.setText("");
            mErrorMessage.setVisible(false);
        }
        else {
            mErrorMessage.setText(msg);
            mErrorMessage.setVisible(true);
        }
    }

    private void setProgressMessage(String msg) {
        mProgressMessage.setText(msg);
    }    
    

    // This is a background thread to avoid hanging the Swing thread.
    private void loadData(final String[] selections) {
        Thread loadServersThread = new Thread() {
            // Rows collect in this list and are swapped into the table model in one assignment on
            // the event thread when the whole enumeration has been read.
            ArrayList<CustomTableModel.Tuple> serverData = new ArrayList<CustomTableModel.Tuple>();  
           @SuppressWarnings("unchecked")
            public void run() {
                Runnable runOnET = null;
                try {
                    AppServer server = mDeployCmd.getAppServer();
                    assert server != null;
                    AppServerNavigatorManager mgr = AppServerNavigatorManager.getAppServerNavigatorManager();
                    AppServerNavigatorModel model = mgr.getModel();
                    RootManageableContext ctx = model.getIdeAppServerRoots().getContextByName(server.getName());
                    assert ctx != null;
                    
                    // If no context matches, runOnET stays null and nothing is posted, so the
                    // throbber stays visible over an empty table.
                    if (ctx != null) {
                        loadServerData(ctx);
                        runOnET = new Runnable() {
                            public void run() {
                                mTableModel.data = serverData;
                                mTableModel.fireTableDataChanged();
                                setInitialSelection(selections);
                                hideProgressMessage();
                            }
                        };
                    }
                } catch (NamingException e) {
                    // The naming error's message fills the placeholder in the localized text;
                    // updating the label is deferred to the event thread.
                    final String err = String.format(MarArb.getString(MarArb.WLS_CANNOT_RETRIEVE_SERVERS_ERROR),
                                                     e.getMessage());
                    runOnET = new Runnable() {
                        public void run() {
                            hideProgressMessage();
                            setErrorMessage(err);
                        }
                    };
                }
                finally {
                    // Whichever Runnable was built is posted from finally, so the table and labels
                    // are only touched on the event thread.
                    if (runOnET != null) {
                        SwingUtilities.invokeLater(runOnET);
                    }
                }
            } 
           
            @SuppressWarnings("unchecked")
            private void loadServerData(RootManageableContext ctx) throws NamingException {
                Binding binding;
                Object boundObject;
                // Enumerates the bindings under "servers" and skips objects that are not Server
                // instances, so each row added here holds a Server.
                NamingEnumeration bindings = ctx.listBindings("servers");
                while (bindings.hasMore()) {
                    binding = (Binding)bindings.next();
                    boundObject = binding.getObject();
                    if (boundObject instanceof Server) {
                        Server server = (Server)boundObject;
                        // Only the exact status "RUNNING" maps to the running label; any other
                        // value, e.g. "STARTING", shows the shutdown label.
                        String state = MarArb.getString("RUNNING".equals(server.getState().getStatus()) ? 
                                                            MarArb.WLS_RUNNING : 
                                                            MarArb.WLS_SHUTDOWN);
                        serverData.add(new CustomTableModel.Tuple(server, state));
                    }
                }
            }       
            
        };
        // These steps run on the calling thread before the worker starts: the throbber is shown,
        // any earlier error is hidden, and the model's data becomes an empty list until the
        // worker's list is swapped in.
        showProgressMessage();
        setErrorMessage(null);
        setProgressMessage(MarArb.getString(MarArb.WLS_LOADING_SERVER_LIST));
        mTableModel.data = Collections.emptyList();
        loadServersThread.start();
    }
    

    /**
     * Selects the rows whose server names appear in selections; e.g. selections {"ms2"} over rows
     * [ms1, ms2] selects row 1. With no match, for example with an empty array, row 0 is chosen if
     * the table has rows, and the final selectionChanged call updates the command even when no
     * selection event fires.
     */
    private void setInitialSelection(String[] selections) {
        HashSet<String> deployToInstances = new HashSet<String>();
        Collections.addAll(deployToInstances, selections);
        ManageableNode node;
        // Null data means there are no rows to match, so the selection and the command are left as
        // they are.
        if (mTableModel.data == null)
            return;

        mServerInstTable.clearSelection();
        for (int i = 0; i < mTableModel.data.size(); i++) {
            node = mTableModel.data.get(i).node;
            if (deployToInstances.contains(node.getName()))
                mServerInstTable.getSelectionModel().addSelectionInterval(i, i);
        }
        
        // if nothing's selected [nothing in server or no last selection]
        // then select the first server if there is one        
        if (mTableModel.getRowCount() > 0 && mServerInstTable.getSelectedRowCount() == 0) {
            mServerInstTable.getSelectionModel().addSelectionInterval(0, 0);            
        }
        
        // record it; selectionChanged() updates the command.
        selectionChanged();
    }

    static class CustomTableModel extends AbstractTableModel {
        /**
         * Null until loadData assigns it; getRowCount treats null as zero rows.
         */
        List<Tuple> data;          
        
        public String getColumnName(int column) {
            switch (column) {
            case 0: return MarArb.getString(MarArb.WLS_NAME);
            case 1: return MarArb.getString(MarArb.WLS_CLUSTER);
            case 2: return MarArb.getString(MarArb.WLS_STATUS);
            }
            // Column indices outside 0 to 2 get no header text.
            return null;
        }

        /**
         * Pairs a node with its localized status label, which is computed once when the row is
         * loaded rather than on each repaint.
         */
        static class Tuple {
             ManageableNode node;
             String state;
             Tuple(ManageableNode node, String state) {
                 this.node = node;
                 this.state = state;
             }
        }
        
        public int getRowCount() {
            return data == null ? 0 : data.size();
        }

        public int getColumnCount() {
            return 3;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            Tuple tuple = data.get(rowIndex);
            assert tuple != null;
            // The status column comes from the tuple for any node; name and cluster are only
            // looked up for Server nodes, and other nodes yield null.
            if (columnIndex == 2)
                return tuple.state;
            else if (tuple.node instanceof Server)
                return getServerValueAt((Server)tuple.node, columnIndex);
            return null;
        }
        
        private Object getServerValueAt(Server server, int columnIndex) {
            if (columnIndex == 0)
                return server.getName();
            if (columnIndex == 1)
                return server.getClusterName();
            return null;
        }

    }  

    /**
     * Field initializers run before the constructor body, so this model already exists when jbInit
     * builds the table around it.
     */
    private CustomTableModel mTableModel = new CustomTableModel();
    private ThrobberLabel mProgressMessage;
    private JLabel mErrorMessage;
    /**
     * Names of the selected servers, cleared in scatter and rebuilt by selectionChanged; being a
     * set, it keeps duplicate names only once.
     */
    private HashSet<String> mSelectedServers = new HashSet<String>();

    private ListSelectionListener mServersSelListener = new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
            // Events sent while the user is still adjusting the selection are ignored, so the
            // command is updated once per settled selection.
            if (e.getValueIsAdjusting())
                return;
            selectionChanged();
        }
    };
}
