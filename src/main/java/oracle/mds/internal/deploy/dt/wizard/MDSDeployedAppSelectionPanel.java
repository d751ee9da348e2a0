/*
 * Lists the MDS applications deployed on the export command's application server and lets the user
 * pick one as a wizard page. On entry it takes the ExportToAppServer command from the traversal
 * context and starts a worker thread that opens a JMX presentation on the server connection and
 * asks a MetadataTransferManager for the application list. It then fills the list model on the
 * event thread and preselects the command's current application. Each selection writes name and
 * version back into the command and refreshes the wizard buttons, and on exit the command is put
 * back into the context. The selection listener is added in onEntry and removed in onExit, so the
 * two calls are expected to alternate.
 */
package oracle.mds.internal.deploy.dt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Iterator;

import javax.management.MBeanServerConnection;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.ThrobberLabel;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.list.EmptyListTextLayer;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractDeployWizardPanel;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.mds.deploy.cmd.ExportToAppServer;
import oracle.mds.lcm.client.MDSAppInfo;
import oracle.mds.lcm.client.MDSLCMClientException;
import oracle.mds.lcm.client.MetadataTransferManager;
import oracle.mds.lcm.client.TargetInfo;
import oracle.rc.asadapter.connection.AppServerConnection;
import oracle.rc.asadapter.connection.Presentation;
import oracle.rc.asadapter.connection.PresentationType;
import oracle.rc.asadapter.weblogic.connection.WeblogicPresentationType;
import oracle.rc.asadapter.websphere.Websphere7Utils;
import oracle.rc.asadapter.websphere.connection.Websphere7Descriptor;

import org.jdesktop.jxlayer.JXLayer;

public class MDSDeployedAppSelectionPanel extends AbstractDeployWizardPanel {
    public MDSDeployedAppSelectionPanel() {
        super();
        // Builds the components once. The list model field is set by its initializer before this
        // body runs, so the JList can wrap it.
        jbInit();
    }

    /**
     * Returns the command captured in scatter, or null before the first onEntry.
     */
    protected ExportToAppServer getDeployCommand() {
        return mDeployCmd;
    }

    /**
     * The listener is attached before scatter starts the load, so the selection made when the list
     * arrives reaches the command.
     */
    public void onEntry(TraversableContext dataContext) {
        setTraversableContext(dataContext);
        addSelectionListeners();
        scatter(dataContext);
        dataContext.getWizardCallbacks().wizardSetInitialFocus(mDeployAppList);
    }

    /**
     * Gathering happens while the listener is still attached and before the superclass exit logic,
     * so the command holds the final selection when it is stored.
     */
    public void onExit(TraversableContext dataContext) throws TraversalException {
        setTraversableContext(dataContext);
        gather(dataContext);
        removeSelectionListeners();
        super.onExit(dataContext);
    }
    
    protected void scatter(TraversableContext dataContext) {
        super.scatter(dataContext);
        
        // The page relies on the context holding an ExportToAppServer; the asserts check this only
        // when assertions are enabled.
        DeployCommand cmd = (DeployCommand) dataContext.find(DeployCommand.class);
        
        assert cmd != null;
        assert cmd instanceof ExportToAppServer;
        mDeployCmd = (ExportToAppServer) cmd;

        updateDialogButtons();
        
        // Load the deployed apps in a background thread, off the EDT.
        loadData(mDeployCmd.getDeployedApp(), mDeployCmd.getDeployedAppVersion());
    }

    protected void gather(TraversableContext dataContext) {
        super.gather(dataContext);
        
        // Stored under the class name string, while scatter looks the command up by the
        // DeployCommand class object.
        dataContext.put (ExportToAppServer.class.getName(), mDeployCmd);
    }
    
     /**
      * Next needs an application picked from the loaded list, so it stays off while loading,
      * after an error or when the server lists none, even if the command still holds an earlier
      * application.
      */
     protected boolean isNextEnabled() {
        assert mDeployCmd != null;
        // Allow the user to only select existing app
        return mDeployCmd.getDeployedApp() != null && mDeployAppList.getSelectedValue() != null;
    }

    /**
     * Sets the page's help topic and puts the whole list panel in the centre.
     */
    private void jbInit() {
        setHelpID("f1_deployselectdeployedapp_html");
        setLayout(new BorderLayout());
        JPanel appListPanel = createDeployedAppsPanel();
        add(appListPanel, BorderLayout.CENTER);
    }

    private JPanel createDeployedAppsPanel() {
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        
        // The content is built before the title because the title label is bound to
        // mDeployAppList, which is created in createDeployedAppsPanelContent; the reverse order
        // would bind it to null.
        JPanel appsPanel = createDeployedAppsPanelContent();
        contentPane.add(appsPanel, BorderLayout.CENTER);

        JPanel titlePanel = createDeployedAppsPanelTitle();
        contentPane.add(titlePanel, BorderLayout.NORTH);

        return contentPane;
    }

    private JPanel createDeployedAppsPanelTitle() {
        JPanel titlePane = new JPanel();

        titlePane.setLayout(new GridBagLayout());
       
        mDeployAppListTitle = new JLabel();
        // Binds the label to the list, so the label's text and mnemonic lead focus to the list.
        ResourceUtils.resLabel(mDeployAppListTitle, mDeployAppList,
                               MarArb.getString(MarArb.DEPLOYED_APP_LIST_TITLE));
        titlePane.add(mDeployAppListTitle,
                      gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                           GridBagConstraints.HORIZONTAL,
                           new Insets(10, 0, 2, 0)));
        return titlePane;
    }

    private JPanel createDeployedAppsPanelContent() {
        JPanel deployTargetPane = new JPanel();
        deployTargetPane.setLayout(new GridBagLayout());

        // The throbber stays hidden until loadData shows it for the duration of a load.
        mProgressMessage = new ThrobberLabel();
        mProgressMessage.setVisible(false);
        mProgressMessage.setOpaque(false);
        mProgressMessage.setHorizontalAlignment(SwingConstants.LEFT);
        
        // Created with an icon and no text; loadData hides it through setErrorMessage(null) before
        // each load.
        mErrorMessage = new JLabel();
        mErrorMessage.setIcon(OracleIcons.getIcon("error.png"));
        
        mDeployAppList = new JList(mDeployAppListModel);
        mDeployAppList.setCellRenderer(new DeployedAppListRenderer());
        // Single selection, so getSelectedValue always yields the one application that the command
        // gets.
        mDeployAppList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane appsScrollPane = new JScrollPane(mDeployAppList);

        // Hookup the JList to receive empty text
        JXLayer layer =
            new JXLayer(appsScrollPane,
                        new EmptyListTextLayer(mDeployAppList, MarArb.getString(MarArb.NO_DEPLOYED_APPS)));

        // Rows 4 to 6 stack list, progress and error. Only the list has a vertical weight, so it
        // takes all extra height while the two labels just stretch across.
        deployTargetPane.add(layer,
                             gbc(0, 4, 3, 1, 1.0, 1.0, GridBagConstraints.LINE_START,
                                  GridBagConstraints.BOTH,
                                  new Insets(2, 0, 0, 0)));
        
        deployTargetPane.add(mProgressMessage,
                             gbc(0, 5, 3, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(2, 0, 0, 0)));

        deployTargetPane.add(mErrorMessage, gbc(0, 6, 3, 1, 1.0, 0.0,
                                                 GridBagConstraints.LINE_START,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(2, 0, 0, 0)));
        return deployTargetPane;
    }

    /**
     * One listener instance is created lazily and reused on every entry, so
     * removeSelectionListeners can detach the same object.
     */
    private void addSelectionListeners() {
        if (mAppListSelectionListener == null) {
            mAppListSelectionListener = new DeployAppListSelectionListener();
        }
        mDeployAppList.addListSelectionListener(mAppListSelectionListener);
    }

    private void removeSelectionListeners() {
        if (mAppListSelectionListener != null) {
            mDeployAppList.removeListSelectionListener(mAppListSelectionListener);
        }
    }

    /**
     * Runs on the calling thread: it shows the throbber, clears the error and the list, then
     * starts the worker. The worker builds exactly one Runnable, the success or the error path,
     * and posts it from finally so the model and labels change only on the event thread.
     */
    private void loadData(final String deployedApp, final String deployedAppVersion) {
        Thread loadDeployedAppsThread =
            new Thread() {
                public void run() {
                    Runnable runOnET = null;
                    try {
                        // The command is read from the worker thread; scatter sets it before
                        // starting this thread.
                        AppServer server = mDeployCmd.getAppServer();
                        assert server != null;
                        // The list model is filled on the event thread, replacing what an
                        // overlapping load may have left there.
                        final Collection<MDSAppInfo> apps = loadAppsData(server);
                        
                        // Run on ET
                        runOnET =
                        new Runnable() {
                            public void run() {
                                mDeployAppListModel.removeAllElements();
                                for (Iterator<MDSAppInfo> iter = apps.iterator();
                                                              iter.hasNext();) {
                                    mDeployAppListModel.addElement(iter.next());
                                }
                                // Select the deployed app name/member
                                setInitialSelection(deployedApp, deployedAppVersion);
                                hideProgressMessage();
                            }
                        };
                    } catch (final Exception ex) {
                        // Only the message text reaches the event thread. An exception without a
                        // localized message is shown by its own text, so the error stays visible.
                        final String err = ex.getLocalizedMessage() != null ?
                                           ex.getLocalizedMessage() : ex.toString();
                        runOnET =
                        new Runnable() {
                            public void run() {
                                hideProgressMessage();
                                setErrorMessage(err);
                            }
                        };
                    } finally {
                        if (runOnET != null) {
                            SwingUtilities.invokeLater(runOnET);
                        }
                    }
                }

                // Maps the server platform to a transfer-manager platform, a presentation type and
                // a target. The call runs on the worker thread because it does remote JMX work.
                private Collection<MDSAppInfo> loadAppsData(AppServer server) throws MDSLCMClientException {

                    // Note: No internal method calls should run on EDT
                    AppServerConnection connection = null;
                    Presentation presentation = null;
                    try {
                        // Get the connection from the appserver
                        PresentationType presType = null;
                        MetadataTransferManager.ASPlatform asPlatform = null;
                        // On WebLogic the apps are looked up on the first deploy target instance
                        TargetInfo targetServer = null;
                        connection = server.getConnection();
                        PlatformType type = server.getPlatform().getType();
                        if (PlatformType.WEBLOGIC.equals(type)) {
                            asPlatform = MetadataTransferManager.ASPlatform.WEBLOGIC;
                            // The first deploy-to instance is used. An empty instance array throws
                            // here, and the exception ends up as the panel's error text.
                            targetServer = new TargetInfo(mDeployCmd.getDeployToInstances()[0]);
                            presType = WeblogicPresentationType.JSR160_DOMAINRUNTIME;
                        } else if (PlatformType.WEBSPHERE.equals(type)) {
                            asPlatform = MetadataTransferManager.ASPlatform.WEBSPHERE;
                            presType = PresentationType.JSR160;
                            // WebSphere derives the target from the connection's descriptor:
                            // server name, node and cell.
                            Websphere7Descriptor descriptor = Websphere7Utils.getDescriptor(connection);
                            targetServer =
                                    new TargetInfo(descriptor.getServerName(), descriptor.getTargetNode(),
                                                   descriptor.getTargetCell());
                        } else if (PlatformType.JBOSS.equals(type)) {
                            // JBoss leaves targetServer null. A platform matching none of the
                            // three branches leaves the presentation type and platform null as
                            // well.
                            asPlatform = MetadataTransferManager.ASPlatform.JBOSS;
                            presType = PresentationType.JSR160;
                        }

                        presentation = connection.getPresentationManager().getPresentation(presType);
                        // The presentation object is cast to a JMX MBeanServerConnection, which is
                        // what the transfer manager queries.
                        MBeanServerConnection mbs = (MBeanServerConnection)presentation.get();
                        MetadataTransferManager mtm = new MetadataTransferManager(mbs, asPlatform);
                        return mtm.listMDSAppNames(targetServer);
                    } finally {
                        // The presentation is released before the connection. The connection is
                        // released in every case, even when getConnection threw and connection is
                        // still null.
                        if (presentation != null) {
                            connection.getPresentationManager().releasePresentation(presentation);
                        }
                        server.releaseConnection(connection);
                    }
                }
            };

        showProgressMessage();
        setErrorMessage(null);
        // Clearing the model here empties the list at once, so stale entries from an earlier entry
        // are not shown during the load.
        setProgressMessage(MarArb.getString(MarArb.DEPLOYED_APP_PANEL_LOADING_APPS));
        mDeployAppListModel.removeAllElements();
        loadDeployedAppsThread.start();
    }

    /**
     * Picks the first entry whose name equals appName, else index 0. For example, with [A, B] and
     * appName "B" index 1 is selected; with appName null or "C", A is selected. Version plays no
     * part in the match.
     */
    private void setInitialSelection(String appName, String appVersion) {
        if (mDeployAppListModel.isEmpty()) {
            return;
        }                
        for (int i = 0; i < mDeployAppListModel.size();  i++) {
            MDSAppInfo appInfo = (MDSAppInfo) mDeployAppListModel.get(i);
            if (appInfo.getName().equals(appName)) {  
                mDeployAppList.setSelectedIndex(i);
                break;
            }
        }

        // Default to FIRST entry if user didn't specify
        if (mDeployAppList.getSelectedIndex() == -1) {
            mDeployAppList.setSelectedIndex(0);
        }
        // Called directly so the command and buttons update even when no selection event reaches
        // the listener, for example after onExit removed it.
        selectionChanged();
    }

    /**
     * Copies name and version into the command. With no selection the command keeps its earlier
     * values, but isNextEnabled then still returns false.
     */
    private void selectionChanged() {
        MDSAppInfo appInfo = (MDSAppInfo) mDeployAppList.getSelectedValue();
        if (appInfo != null) {
            mDeployCmd.setDeployedApp(appInfo.getName());
            mDeployCmd.setDeployedAppVersion(appInfo.getVersion());
        }
        updateDialogButtons();
    }

    private void setProgressMessage(String msg) {
        mProgressMessage.setText(msg);
    }

    private void showProgressMessage() {
        mProgressMessage.setVisible(true);
    }

    private void hideProgressMessage() {
        mProgressMessage.setVisible(false);
    }

    /**
     * A null message blanks and hides the label, so an empty error row takes no visible space.
     */
    private void setErrorMessage(String msg) {
        if (msg == null) {
            mErrorMessage.setText("");
            mErrorMessage.setVisible(false);
        } else {
            mErrorMessage.setText(msg);
            mErrorMessage.setVisible(true);
        }
    }


    protected class DeployAppListSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            if (e.getSource() == mDeployAppList) {
                // Events sent while the selection is still adjusting, such as during a mouse drag,
                // are ignored, so the command updates once per settled choice.
                if (!e.getValueIsAdjusting()) {
                    selectionChanged();
                }
            }
        }
    }
    
    class DeployedAppListRenderer extends DefaultListCellRenderer {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                      boolean hasFocus) {

            JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index,
                                                               isSelected, hasFocus);
            
            // Shows only the application name and never its version. Values that are not
            // MDSAppInfo keep the default text.
            if (value instanceof MDSAppInfo) {
                MDSAppInfo appInfo = (MDSAppInfo) value;
                label.setText(appInfo.getName());
            }

            return label;
        }
    }

    /**
     * Holds MDSAppInfo entries. It is cleared in loadData and refilled by the worker's
     * event-thread Runnable.
     */
    private DefaultListModel mDeployAppListModel = new DefaultListModel();
    private JList mDeployAppList;
    private JLabel mDeployAppListTitle;
    
    private ThrobberLabel mProgressMessage;
    private JLabel mErrorMessage;
   
    /**
     * Set in scatter. It is read by the worker thread and written by selectionChanged.
     */
    private ExportToAppServer mDeployCmd;
    private DeployAppListSelectionListener mAppListSelectionListener;
}
