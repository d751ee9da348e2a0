/*
 * Wizard page where the user picks the application server that a metadata export command targets.
 * On entry it reads the command from the traversable context, preselects the command's server or
 * else the first listed server, and registers a list listener. On exit it writes the command back
 * into the context and removes that listener. Every selection change, including one made through
 * the add-server button, runs selectionChanged, which stores the server on the command, copies its
 * platform, picks the next wizard state and refreshes the buttons. Next is enabled only while the
 * command has a server.
 */
package oracle.mds.internal.deploy.dt.wizard;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ControlBar;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractDeployWizardPanel;
import oracle.jdeveloper.deploy.dt.wizard.spi.DeployAppServersToolkit;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdeveloper.server.connection.AppServerManager;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.mds.deploy.cmd.ExportToAppServer;

public class MDSAppServerSelectionPanel extends AbstractDeployWizardPanel {

    /**
     * This {@code MDSAppServerSelectionPanel} constructor creates a new
     * wizard panel for selecting the application server to export to.
     *
     * @param deployAppServerTk The helper object for application server
     * resources.
     */
    public MDSAppServerSelectionPanel(DeployAppServersToolkit deployAppServerTk) {
        super();
        // The toolkit must be set before jbInit, which uses it to create the server list.
        mDeployAppServerTk = deployAppServerTk;
        jbInit();
    }

    @Override
    protected ExportToAppServer getDeployCommand() {
        return mDeployCmd;
    }

    @Override
    public void onEntry(TraversableContext dataContext) {
        // Cache off the model for later use
        setTraversableContext(dataContext);
        // The listener is added before scatter, so a selection made in scatter may already reach
        // selectionChanged through it. scatter also calls selectionChanged directly, so the
        // outcome is the same either way.
        addSelectionListeners();
        scatter(dataContext);
        dataContext.getWizardCallbacks().wizardSetInitialFocus(mAppServerList);
    }

    @Override
    public void onExit(TraversableContext dataContext) throws TraversalException {
        setTraversableContext(dataContext);
        // gather runs before the listener is removed and before the superclass exit handling.
        gather(dataContext);
        removeSelectionListeners();
        super.onExit(dataContext);
    }

    @Override
    protected void scatter(TraversableContext dataContext) {
        super.scatter(dataContext);
        // The command must already be in the context under DeployCommand; this panel only reads
        // and updates it.
        final DeployCommand cmd = 
            (DeployCommand)dataContext.find(DeployCommand.class);
        assert cmd != null;
        assert cmd instanceof ExportToAppServer;
        mDeployCmd = (ExportToAppServer)cmd;
        mAppServer = mDeployCmd.getAppServer();
        
        // Without a stored server, the first list entry is chosen. An empty list leaves nothing
        // selected, so selectionChanged stores a null server and no exit transition.
        if (mAppServer == null) {
            if (mAppServerList.getModel().getSize() > 0) {
                mAppServerList.setSelectedIndex(0);
            }
        } else {
            mDeployAppServerTk.setSelectedAppServer(mAppServerList,
                                                    mAppServer);
        }
        // Called directly so the command, transition and buttons are updated even when the
        // selection above raised no event, for example when that item was already selected.
        selectionChanged(mAppServerList);
    }

    @Override
    protected void gather(TraversableContext dataContext) {
        super.gather(dataContext);
        // Commit changes in panel back on the model
        dataContext.put(ExportToAppServer.class.getName(), mDeployCmd);
    }

    /**
     * Returns {@code true} if the wizard selection is valid; {@code false}
     * otherwise.
     * @return {@code true} if the wizard selection is valid; {@code false}
     * otherwise.
     */
    @Override
    protected boolean isNextEnabled() {
        assert mDeployCmd != null;
        // This depends on selectionChanged having written the server into the command; a null
        // server keeps Next disabled.
        return mDeployCmd.getAppServer() != null;
    }

    private void jbInit() {
        setHelpID("f1_deployselectservermar_html");
        setLayout(new BorderLayout());
        add(createAppServersPanel(), BorderLayout.CENTER);
    }

    private JPanel createAppServersPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        // The content must be built before the title, because the title's label refers to
        // mAppServerList, which createAppServerPanelContent creates.
        panel.add(createAppServerPanelContent(), BorderLayout.CENTER);
        panel.add(createAppServerPanelTitle(), BorderLayout.NORTH);
        return panel;
    }

    private JPanel createAppServerPanelTitle() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        JLabel lbl = new JLabel();
        ResourceUtils.resLabel(lbl, mAppServerList, MarArb.getString(MarArb.APPSERVER_LIST_TITLE));
        panel.add(lbl, gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                           GridBagConstraints.HORIZONTAL, new Insets(10, 0, 2, 0)));
        panel.add(createControlBar(), gbc(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_END,
                                          GridBagConstraints.HORIZONTAL, new Insets(10, 0, 2, 0)));

        return panel;
    }

    private JPanel createAppServerPanelContent() {
        // The toolkit creates the list and later reads and sets its selection as AppServer
        // objects.
        mAppServerList = mDeployAppServerTk.createJList();
        mAppServerList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mAppServerListPanel = wrapInJPanel(new JScrollPane(mAppServerList));
        return mAppServerListPanel;
    }

    private JPanel createControlBar() {
        mConnNewAppServer = new JButton();

        // Initialize ControlBar
        mCbAppServers = new ControlBar();
        mCbAppServers.setAlignment(4);
        
        mConnNewAppServer.setToolTipText(MarArb.getString(MarArb.NEW_APPSERVER_TOOLTIP));
        mConnNewAppServer.setIcon(OracleIcons.getIcon("add.png"));
        mCbAppServers.add(mConnNewAppServer);

        // Add listeners
        addControlBarListeners();

        return wrapInJPanel(mCbAppServers);
    }

    private void addControlBarListeners() {
        ControlBarActionListener listener = new ControlBarActionListener();
        mConnNewAppServer.addActionListener(listener);
    }

    private void addSelectionListeners() {
        // The listener is created once and reused, so repeated entries to the page add and remove
        // the same instance.
        if (mASListSelectionListener == null) {
            mASListSelectionListener = new AppServerListSelectionListener();
        }
        mAppServerList.addListSelectionListener(mASListSelectionListener);
    }
    
    private void removeSelectionListeners() {
        if (mASListSelectionListener != null) {
            mAppServerList.removeListSelectionListener(mASListSelectionListener);
        }        
    }

    private AppServer createNewAppServer() {
        AppServerManager mgr = AppServerManager.getInstance();
        // Returns null when the new-server dialog produces no server.
        AppServer appServer = mgr.runNewAppServerWizardDialog();

        return appServer;
    }

    private JComponent getView() {
        return mAppServerList;
    }

    private AppServer getAppServer() {
        return mAppServer;
    }

    private void setAppServer(AppServer server) {
        mAppServer = server;
    }

    /**
     * Example: choosing a WebLogic server sets the transition export.wizardstate.weblogic, which
     * the state provider maps to the WebLogic options state. Any other platform leads to
     * export.wizardstate.deployments, and no selection leaves the transition null.
     */
    private void selectionChanged(JComponent component) {
        setAppServer(mDeployAppServerTk.getSelectedAppServer(component));

        Object tran = null;
        // set the exit transition
        if (getAppServer() != null) {
            // Plus we have to look at the server platform type
            if (PlatformType.WEBLOGIC.equals(getAppServer().getPlatform().getType())) {
                tran = "export.wizardstate.weblogic";
            } else {
                tran = "export.wizardstate.deployments";
            }
        }

        setExitTransition(tran);
        
        // associate the app server with the command
        if (mDeployCmd != null) {
            mDeployCmd.setAppServer(mAppServer);

            // update the platform to match the app server's type
            if (mAppServer != null) {
                mDeployCmd.setPlatform(mAppServer.getPlatform());
            }
        }
        // Buttons are refreshed last, so isNextEnabled sees the updated command.
        updateDialogButtons();
    }

    private JPanel wrapInJPanel(JComponent component) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(component, BorderLayout.CENTER);

        return panel;
    }
    
    /********************* Fields *******************/
    private final DeployAppServersToolkit mDeployAppServerTk;
    private ControlBar mCbAppServers;
    
    private JButton mConnNewAppServer;
    private JList mAppServerList;

    private JPanel mAppServerListPanel;

    /**
     * The command is taken from the context on each scatter, and mAppServer mirrors the selected
     * server between selection changes.
     */
    private ExportToAppServer mDeployCmd;
    private AppServer mAppServer;
    
    private AppServerListSelectionListener mASListSelectionListener;

    /********************* Listeners *******************/

    /**
     * A {@code ListSelectionListener} for this panel's
     * application server {@code JList}.
     */
    protected class AppServerListSelectionListener implements ListSelectionListener {
        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Events raised while the selection is still adjusting are ignored, so each completed
            // change triggers one update.
            if ((e.getSource() == mAppServerList) && !e.getValueIsAdjusting()) {
                selectionChanged(mAppServerList);
                return;
            }
        }
    }

    /**
     * An {@code ActionListener} for this panel's control
     * bar {@code JButton}s.
     */
    protected class ControlBarActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == mConnNewAppServer) {
                AppServer appServer = createNewAppServer();

                if (appServer != null) {
                    // Reload the server list and select the new server
                    mDeployAppServerTk.refresh();
                    JList list = mDeployAppServerTk.createJList();
                    mAppServerList.setModel(list.getModel());
                    setAppServer(appServer);
                    mDeployAppServerTk.setSelectedAppServer(getView(),
                                                            mAppServer);
                }
                // Runs even when the dialog produced no server, re-reading whatever is currently
                // selected.
                selectionChanged(getView());
            }
        }
    }

}
