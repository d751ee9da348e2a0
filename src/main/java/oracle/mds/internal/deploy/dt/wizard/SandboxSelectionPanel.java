/*
 * A wizard page that lets the user deploy metadata either into the deployed application itself or
 * into one of its sandboxes, which are listed in a table fetched from the target application
 * server. On entry the page attaches its listeners, copies the ExportToAppServer command's choice
 * into the radio buttons and starts a background thread that connects to the server over JMX, asks
 * a MetadataTransferManager for the sandboxes and posts the rows back to the Swing event thread.
 * Radio clicks and table selections both go through selectionChanged, which writes the choice to
 * the command, enables or disables the table and refreshes the wizard buttons. On exit the choice
 * is gathered back into the command and the listeners are removed. The command found in scatter is
 * shared by every later step, so scatter must run before loading or any listener fires.
 */
package oracle.mds.internal.deploy.dt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.DateFormat;
import java.util.Date;

import javax.management.MBeanServerConnection;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.ThrobberLabel;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.list.EmptyTableTextLayer;
import oracle.javatools.ui.table.GenericTable;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractDeployWizardPanel;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.mds.deploy.cmd.ExportToAppServer;
import oracle.mds.lcm.client.MDSAppInfo;
import oracle.mds.lcm.client.MDSLCMClientException;
import oracle.mds.lcm.client.MDSSandboxDetail;
import oracle.mds.lcm.client.MetadataTransferManager;
import oracle.mds.lcm.client.TargetInfo;
import oracle.rc.asadapter.connection.AppServerConnection;
import oracle.rc.asadapter.connection.Presentation;
import oracle.rc.asadapter.connection.PresentationType;
import oracle.rc.asadapter.weblogic.connection.WeblogicPresentationType;
import oracle.rc.asadapter.websphere.Websphere7Utils;
import oracle.rc.asadapter.websphere.connection.Websphere7Descriptor;

import org.jdesktop.jxlayer.JXLayer;

  public class SandboxSelectionPanel
    extends AbstractDeployWizardPanel
  {
    public SandboxSelectionPanel()
    {
      jbInit();
    }

    protected ExportToAppServer getDeployCommand()
    {
       return mDeployCmd;
    }

    /**
     * Next is allowed in sandbox mode only once a sandbox name is set on the command, and in
     * application mode only when the command names a deployed application.
     */
    protected boolean isNextEnabled()
    {
      assert mDeployCmd != null;
      return
      mDeployCmd.isDeployToSandbox() ?
        (mDeployCmd.getSandboxInstance() != null) :
        (mDeployCmd.getDeployedApp() != null);
    }

    /**
     * Reads the command from the context, mirrors its mode into the radio buttons and starts
     * loading sandboxes, passing the saved sandbox name so it can be reselected once the rows
     * arrive.
     */
    protected void scatter(TraversableContext context)
    {
      super.scatter(context);
      mDeployCmd =
        (ExportToAppServer)context.find(ExportToAppServer.class);
      assert mDeployCmd != null;

      // The label is rebuilt from the resource before the application name is appended, because
      // scatter runs on every entry and appending to the current text would repeat the name each
      // time.
      mDeployToAppRB.setText(
        StringUtils.stripMnemonic(MarArb.getString(MarArb.DEPLOY_TO_APP_OPTION)));
      mDeployToAppRB.setMnemonic(
        StringUtils.getMnemonicKeyCode(MarArb.getString(MarArb.DEPLOY_TO_APP_OPTION)));
      mDeployToAppRB.setText(mDeployToAppRB.getText() + " " +
                             mDeployCmd.getDeployedApp());
      mDeployToAppRB.setSelected(!mDeployCmd.isDeployToSandbox());
      mDeployToSandboxRB.setSelected(mDeployCmd.isDeployToSandbox());
      // A saved sandbox is restored only in sandbox mode; in application mode null is passed and
      // no row is preselected.
      String selection = null;
      if (mDeployCmd.isDeployToSandbox())
      {
        selection = mDeployCmd.getSandboxInstance();
      }
      loadData(selection);
    }

    /**
     * Copies the radio choice and the chosen sandbox name onto the command before the wizard moves
     * on.
     */
    protected void gather(TraversableContext context)
    {
      super.gather(context);
      ExportToAppServer cmd = 
        (ExportToAppServer)context.get(ExportToAppServer.class);
      assert cmd != null;
      cmd.setDeployToSandbox(mDeployToSandboxRB.isSelected());
      mDeployCmd.setSandboxInstance(mSelectedSandbox);
    }

    /**
     * Listeners go on before scatter, so the table selection restored after loading runs through
     * selectionChanged like user input.
     */
    public void onEntry(TraversableContext context)
    {
      setTraversableContext(context);
      addChangeListeners();
      scatter(context);
      // Calling setSelected on the radio buttons in scatter fires no action event, so the table's
      // enabled state is set here explicitly from the command.
      updateSandboxSelectionUI();
    }

    public void onExit(TraversableContext context)
      throws TraversalException
    {
      setTraversableContext(context);
      gather(context);
      removeChangeListeners();
      // Stores the command back in the context under the class name so the following wizard states
      // read the same choice.
      context.put(ExportToAppServer.class.getName(), mDeployCmd);
      super.onExit(context);
    }

    private void jbInit()
    {
      setHelpID("f1_deploysandboxinstance_html");
      setLayout(new BorderLayout());
      add(createContentPanel(), BorderLayout.CENTER);
    }

    private Component createContentPanel()
    {
      JPanel panel = new JPanel();
      panel.setLayout(new GridBagLayout());

      mDeployToAppRB = new JRadioButton();
      mDeployToAppRB.setText(
        StringUtils.stripMnemonic(MarArb.getString(MarArb.DEPLOY_TO_APP_OPTION)));
      mDeployToAppRB.setMnemonic(
        StringUtils.getMnemonicKeyCode(MarArb.getString(MarArb.DEPLOY_TO_APP_OPTION)));

      mDeployToSandboxRB = new JRadioButton();
      mDeployToSandboxRB.setText(
        StringUtils.stripMnemonic(MarArb.getString(MarArb.DEPLOY_TO_SANDBOX_OPTIONS)));
      mDeployToSandboxRB.setMnemonic(
        StringUtils.getMnemonicKeyCode(MarArb.getString(MarArb.DEPLOY_TO_SANDBOX_OPTIONS)));

      // The group makes the two options mutually exclusive, so exactly one mode can be selected at
      // a time.
      ButtonGroup grpDeployTo = new ButtonGroup();
      grpDeployTo.add(mDeployToAppRB);
      grpDeployTo.add(mDeployToSandboxRB);

      // The throbber stays hidden until loadData shows it and is hidden again by whichever
      // runnable the loader posts.
      mProgressMessage = new ThrobberLabel();
      mProgressMessage.setVisible(false);
      mProgressMessage.setOpaque(false);
      mProgressMessage.setHorizontalAlignment(JLabel.LEFT);

      mErrorMessage = new JLabel();
      mErrorMessage.setIcon(OracleIcons.getIcon("error.png"));

      // create table
      mSandboxInstTable = new GenericTable(mTableModel);
      mSandboxInstTable.setShowGrid(true);
      mSandboxInstTable.setShowHorizontalLines(true);
      mSandboxInstTable.setShowVerticalLines(true);
      // Single selection means getSelectedRow identifies at most one sandbox, which
      // selectionChanged relies on.
      mSandboxInstTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      // Make sure cell contents are disabled when the table's disabled
      mSandboxInstTable.setDefaultRenderer(Object.class, 
                                           new DisablingCellRenderer());

      mSandboxScrollPane = new JScrollPane(mSandboxInstTable);

      mSandboxTableTitle = new JLabel();
      ResourceUtils.resLabel(mSandboxTableTitle, mSandboxInstTable, 
                             MarArb.getString(MarArb.SANDBOX_LIST_TITLE));
    
      // Make the table's header renderer disabled when the table's disabled
      mSandboxInstTable.getTableHeader().setDefaultRenderer(
        new DisablingTableHeaderRenderer(
          mSandboxInstTable.getTableHeader().getDefaultRenderer()));
      
      // The scroll pane is wrapped in a layer given the table and the no-sandboxes message, and
      // the layer rather than the scroll pane is what goes into the panel.
      JXLayer overlayLayer = new JXLayer(mSandboxScrollPane,
              new EmptyTableTextLayer(mSandboxInstTable,
                      MarArb.getString(MarArb.NO_SANDBOXES)));
      

      // Only the table layer fills both ways, so it takes the extra height; everything from the
      // title down is indented 20 pixels on the left so it sits under the sandbox option.
      panel.add(mDeployToAppRB,
        gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                           GridBagConstraints.HORIZONTAL, new Insets(2, 0, 4, 0)));
      panel.add(mDeployToSandboxRB,
        gbc(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                           GridBagConstraints.HORIZONTAL, new Insets(2, 0, 8, 0)));
      panel.add(mSandboxTableTitle,
        gbc(0, 3, 3, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                           GridBagConstraints.HORIZONTAL, new Insets(2, 20, 0, 0)));
      panel.add(overlayLayer,
        gbc(0, 4, 3, 1, 1.0, 1.0, GridBagConstraints.LINE_START,
                           GridBagConstraints.BOTH, new Insets(2, 20, 0, 0)));
      panel.add(mProgressMessage,
        gbc(0, 5, 3, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                         GridBagConstraints.HORIZONTAL, new Insets(2, 20, 0, 0)));
      panel.add(mErrorMessage,
        gbc(0, 6, 3, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                          GridBagConstraints.HORIZONTAL, new Insets(2, 20, 0, 0)));
      return panel;
    }

    /**
     * Paired with removeChangeListeners in onExit so the listeners live only while the page is
     * shown; adding them twice would make each event run selectionChanged twice.
     */
    private void addChangeListeners()
    {
      mDeployToAppRB.addActionListener(mDeployToListener);
      mDeployToSandboxRB.addActionListener(mDeployToListener);
      mSandboxInstTable.getSelectionModel().
                        addListSelectionListener(mSandboxListListener);
    }

    private void removeChangeListeners()
    {
      mDeployToAppRB.removeActionListener(mDeployToListener);
      mDeployToSandboxRB.removeActionListener(mDeployToListener);
      mSandboxInstTable.getSelectionModel().
                        removeListSelectionListener(mSandboxListListener);
    }
    
    /**
     * Central handler for radio and table events. Example: with rows loaded and row 2 selected,
     * choosing the sandbox option stores data[2]'s name; a row of -1 leaves the previous name in
     * place, no loaded data clears it, and choosing the application option clears it too.
     */
    private void selectionChanged()
    {
      assert mDeployCmd != null;
      mDeployCmd.setDeployToSandbox(mDeployToSandboxRB.isSelected()); 
      if (mDeployToSandboxRB.isSelected())
      {
        if (mTableModel.data == null)
        {
          mSelectedSandbox = null;
        }
        else
        {
          int row = mSandboxInstTable.getSelectedRow();
          if ( row != -1)
            mSelectedSandbox = mTableModel.data[row].getSandboxName();
        }
      }
      else
      {
        mSelectedSandbox = null;
      }
      // The command is updated before the UI refresh because updateSandboxSelectionUI and
      // isNextEnabled read the command, not the radio buttons.
      mDeployCmd.setSandboxInstance(mSelectedSandbox);
      updateSandboxSelectionUI();
      updateDialogButtons();
    }

    private void updateSandboxSelectionUI()
    {
      // Title, header, table and scroll pane share one enabled flag, which the two disabling
      // renderers pass on to every cell.
      boolean enabled = getDeployCommand().isDeployToSandbox();
      mSandboxInstTable.setEnabled(enabled);
      mSandboxInstTable.getTableHeader().setEnabled(enabled);
      mSandboxScrollPane.setEnabled(enabled);
      mSandboxTableTitle.setEnabled(enabled);
    }

    private void showProgressMessage()
    {
        mProgressMessage.setVisible(true);
    }

    private void hideProgressMessage()
    {
      mProgressMessage.setVisible(false);
    }

    /**
     * A null message both empties and hides the error label, so loadData can clear an earlier
     * failure by passing null.
     */
    private void setErrorMessage(String msg)
    {
      if (msg == null)
      {
        mErrorMessage.setText("");
        mErrorMessage.setVisible(false);
      }
      else
      {
        mErrorMessage.setText(msg);
        mErrorMessage.setVisible(true);
      }
    }

    private void setProgressMessage(String msg)
    {
      mProgressMessage.setText(msg);
    }
  
    /**
     * Starts a fresh thread on each call; the table model is emptied and the progress label shown
     * on the calling thread before the thread starts, and the selection to restore is carried into
     * the thread as a final parameter.
     */
    private void loadData(final String selection)
    {
      final Thread loadSandboxesThread = new Thread()
                          {
                            public void run()
                            {
                              // At most one runnable is posted in finally: it sets the selection
                              // on success or shows the exception message on failure.
                              Runnable runOnET = null;
                              try
                              {
                                AppServer server=mDeployCmd.getAppServer();
                                assert server != null;
                                // The server round trip runs on this background thread so the
                                // wizard stays responsive while the sandboxes are fetched.
                                final MDSSandboxDetail[] sandboxes = loadSandboxData(server);
                                runOnET = new Runnable()
                                          {
                                            public void run()
                                            {
                                              // The model is replaced only on the event thread, so
                                              // the table never sees rows changing under it while
                                              // painting.
                                              mTableModel.data = sandboxes;
                                              mTableModel.fireTableDataChanged();
                                              // The selection is restored after
                                              // fireTableDataChanged because JTable clears its
                                              // selection when the whole model changes.
                                              setInitialSelection(selection);
                                              hideProgressMessage();
                                            }
                                          };
                              }
                              catch (final Exception ex)
                              {
                                // Without a message the exception's own text is shown, so the
                                // error label stays visible.
                                final String err = ex.getLocalizedMessage() != null ?
                                                   ex.getLocalizedMessage() : ex.toString();
                                runOnET = new Runnable()
                                          {
                                            public void run()
                                            {
                                              hideProgressMessage();
                                              setErrorMessage(err);
                                             }
                                          };
                              }
                              finally
                              {
                                // runOnET stays null only when a Throwable that is not an
                                // Exception escapes the try, in which case nothing is posted.
                                if (runOnET!= null)
                                  SwingUtilities.invokeLater(runOnET);
                              }
                            }

                            // Opens a connection to the server, picks the platform-specific JMX
                            // presentation and target, and returns the sandbox list for the
                            // deployed application and version; presentation and connection are
                            // released in finally whether or not listing fails.
                            private MDSSandboxDetail[] loadSandboxData(
                              final AppServer server)
                                throws MDSLCMClientException
                            {
                              // Identifies the application by the name and version stored on the
                              // command, the same pair the sandbox list is filtered by.
                              final MDSAppInfo appInfo = 
                                new MDSAppInfo(
                                  getDeployCommand().getDeployedApp(),
                                  getDeployCommand().getDeployedAppVersion());

                              AppServerConnection connection = null;
                              Presentation presentation = null;
                              try
                              {
                                PresentationType presType = null;
                                MetadataTransferManager.ASPlatform asPlatform = null;
                                TargetInfo targetServer = null;                                
                                connection = server.getConnection();
                                PlatformType type = server.getPlatform().getType();
                                // Each platform branch sets three things: the
                                // MetadataTransferManager platform, the presentation type to
                                // request and the target server.
                                if (PlatformType.WEBLOGIC.equals(type))
                                {
                                  asPlatform = MetadataTransferManager.ASPlatform.WEBLOGIC;
                                  // Requires at least one deploy-to instance; with none, the index
                                  // throws, the exception is caught in run and its text is shown
                                  // in the error label.
                                  targetServer =
                                    new TargetInfo(mDeployCmd.getDeployToInstances()[0]);                                  
                                  presType = WeblogicPresentationType.JSR160_DOMAINRUNTIME;                                  
                                }
                                else if (PlatformType.WEBSPHERE.equals(type))
                                {
                                  asPlatform = MetadataTransferManager.ASPlatform.WEBSPHERE;
                                  presType = PresentationType.JSR160;
                                  // On WebSphere the target is built from server, node and cell
                                  // names in the connection's descriptor.
                                  Websphere7Descriptor descriptor = 
                                    Websphere7Utils.getDescriptor(connection);
                                  targetServer =  new TargetInfo(descriptor.getServerName(), 
                                                    descriptor.getTargetNode(), descriptor.getTargetCell());                                  
                                  URLPath classpath = Websphere7Utils.getClientClassPath(descriptor);                                  
                                  // A class loader over the WebSphere client classpath, parented
                                  // on this class's loader, is installed as this thread's context
                                  // loader so code that loads classes through it can find the
                                  // client classes; because each load runs on a new thread the
                                  // change does not reach the event thread.
                                  ClassLoader clLoader = new URLClassLoader((URL[])classpath.asList().toArray(new URL[classpath.size()]), getClass().getClassLoader());
                                  Thread.currentThread().setContextClassLoader(clLoader);
                                }
                                else if (PlatformType.JBOSS.equals(type))
                                {
                                  // JBoss uses the plain JSR160 presentation and leaves the target
                                  // server null.
                                  asPlatform = MetadataTransferManager.ASPlatform.JBOSS;
                                  presType = PresentationType.JSR160;                               
                                }
                                // The presentation object for the chosen type is cast to an
                                // MBeanServerConnection, which the transfer manager uses to query
                                // the server.
                                presentation = 
                                  connection.getPresentationManager().
                                            getPresentation(presType);
                                MBeanServerConnection mbs = 
                                  (MBeanServerConnection)presentation.get();

                                MetadataTransferManager mtm =
                                  new MetadataTransferManager(mbs, asPlatform);
                                // The rows are handed to the table model on the event thread,
                                // which tells the table of them.
                                return
                                  mtm.listSandboxes(appInfo, targetServer);
                              }
                              finally
                              {
                                // The presentation is released only if it was obtained, whereas
                                // the connection is always released.
                                if (presentation != null)
                                  connection.getPresentationManager().
                                            releasePresentation(presentation);
                                server.releaseConnection(connection);
                              }
                            }
                          };

      showProgressMessage();
      setErrorMessage(null);
      setProgressMessage(MarArb.getString(MarArb.LOADING_SANDBOXES));
      mTableModel.data = null;
      loadSandboxesThread.start();
    }

    /**
     * Reselects the first row whose sandbox name equals the saved one; if no row matches, the
     * table is left with no selection.
     */
    private void setInitialSelection(String selection)
    {
      if (mTableModel.data == null)
        return;
      if (selection != null)
      {
        MDSSandboxDetail sandboxInfo=null;
        mSandboxInstTable.clearSelection();
        for (int i = 0; i < mTableModel.data.length; i++)
        {
          sandboxInfo = mTableModel.data[i];
          if (sandboxInfo.getSandboxName().equals(selection))
          {
            // Because listeners are attached in onEntry, this selection runs selectionChanged and
            // so updates the command as a user click would.
            mSandboxInstTable.getSelectionModel().addSelectionInterval(i, i);
            break;
          }
        }
      }
      // The buttons are refreshed here as well, since a null selection or no match fires no
      // selection event that would do it.
      updateDialogButtons();
    }

    /**
     * Four fixed columns over an array of sandbox details; a null array means zero rows, which is
     * how the table appears empty while loading.
     */
    static class CustomTableModel extends AbstractTableModel
    {
      MDSSandboxDetail[] data;

      public String getColumnName(int column)
      {
        switch (column)
        {
          case 0: return MarArb.getString(MarArb.SANDBOX_NAME);
          case 1: return MarArb.getString(MarArb.SANDBOX_CREATED_BY);
          case 2: return MarArb.getString(MarArb.SANDBOX_CREATION_TIME);
          case 3: return MarArb.getString(MarArb.SANDBOX_DESC);
        }
        // Any column index outside 0 to 3 gets a null header.
        return null;
      }

      public int getRowCount()
      {
        return data == null ? 0 : data.length;
      }

      public int getColumnCount()
      {
        return 4;
      }

      /**
       * Columns 0 to 2 give name, creator and creation time; every other index falls through to
       * the description.
       */
      public Object getValueAt(int rowIndex, int columnIndex)
      {
        if (columnIndex == 0)
        {
          return data[rowIndex].getSandboxName();
        }
        if (columnIndex == 1)
        {
          return data[rowIndex].getCreatedBy();
        }
        if (columnIndex == 2)
        {
          Long createdOn = data[rowIndex].getCreatedOn();
          // Only positive timestamps are formatted; for 0 or a negative value the raw number is
          // returned, so a 0 shows as "0".
          if (createdOn > 0)
          {
            Date  date = new Date(data[rowIndex].getCreatedOn());
            return dateFormat.format(date);
          }
          return createdOn;
        }
        return data[rowIndex].getDescription();
      }

      /**
       * Full style for both date and time in the default locale.
       */
      DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL,
                                                             DateFormat.FULL);
    }

    /**
     * One model lives for the panel's lifetime; the loader swaps its data array instead of
     * building a new model.
     */
    private CustomTableModel mTableModel = new CustomTableModel();

    private JRadioButton mDeployToAppRB;
    private JRadioButton mDeployToSandboxRB;

    private JLabel        mSandboxTableTitle;
    private GenericTable  mSandboxInstTable;
    private JScrollPane   mSandboxScrollPane;
    private ThrobberLabel mProgressMessage;
    private JLabel        mErrorMessage;
    /**
     * Name of the chosen sandbox, written by selectionChanged and copied to the command in gather;
     * null when the application option is chosen or no rows are loaded.
     */
    private String        mSelectedSandbox;

    /**
     * Set in scatter from the wizard context and read by the listeners and the loader thread.
     */
    private ExportToAppServer mDeployCmd;

    private ListSelectionListener mSandboxListListener =
        new ListSelectionListener()
        {
          public void valueChanged(ListSelectionEvent e)
          {
            // Events sent while the selection is still changing are skipped, so a drag across rows
            // calls selectionChanged once, at the end.
            if ( e.getValueIsAdjusting() )
              return;
            selectionChanged();
          }
        };

    /**
     * Both radio buttons share this listener because either click can change the mode.
     */
    private ActionListener mDeployToListener =
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
          {
            selectionChanged();
          }
      };

    /**
     * Disables cell contents when the table's disabled
     */
    static class DisablingCellRenderer extends DefaultTableCellRenderer
    {
      /**
       * DefaultTableCellRenderer returns the same component for every cell, so the enabled flag
       * must be set again on each call.
       */
      public Component getTableCellRendererComponent(JTable table,
                                                     Object value,
                                                     boolean isSelected,
                                                     boolean hasFocus,
                                                     int row,
                                                     int column)
      {
        Component c = super.getTableCellRendererComponent(table, value, 
                                                          isSelected, hasFocus,
                                                          row, column);
        c.setEnabled(table.isEnabled());
        return c;
      }
    }

    /**
     * Enables/disables header cell renderer based on the enabled state of the table
     */
    static class DisablingTableHeaderRenderer implements TableCellRenderer
    {
      /**
       * The header's original renderer, wrapped so the header keeps its look and only its enabled
       * state follows the table.
       */
      TableCellRenderer delegate;
      
      DisablingTableHeaderRenderer(TableCellRenderer renderer)
      {
        this.delegate = renderer;
      }

      public Component getTableCellRendererComponent(JTable table, 
          Object value, 
          boolean isSelected, 
          boolean hasFocus, 
          int row, 
          int column)
      {
        Component c = delegate.
                        getTableCellRendererComponent(table, value, isSelected, 
                                                      hasFocus, row, column);
        c.setEnabled(table.isEnabled());
        return c;
      }
    }    
  }
