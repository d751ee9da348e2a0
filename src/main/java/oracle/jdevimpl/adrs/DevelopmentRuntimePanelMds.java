/*
 * Builds and drives the application settings page for development runtime MDS options: which MAR
 * profile to bind, an optional override of the MDS repository directory, and whether existing
 * repository contents are cleaned up. The constructor only lays out widgets. onProjectPanelEntry
 * copies values from AdrsWorkspaceProperties into them, and onExit writes back only what changed.
 * Profile names are kept in two forms: a possibly translated display string shown in the combo,
 * and a canonical string that is persisted. The workspace captured on entry is shared with the
 * combo listener, which recomputes the read-only default directory on each selection.
 */
package oracle.jdevimpl.adrs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.ExtensionRegistry;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Workspace;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.TraversableContext;
import oracle.ide.resource.ComponentArb;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.RichHintLabel;
import oracle.javatools.ui.TitledSeparator;
import oracle.jdeveloper.adrs.AdrsWorkspaceProperties;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdevimpl.deploy.res.MarArb;

public final class DevelopmentRuntimePanelMds
  extends ProjectSettingsTraversablePanel
{
  // MDS MAR Profile setting in the ADRS workspace properties.
  public static final String ADRS_MAR_PROFILE_KEY = "adrs-mar-profile";
  /**
   * Holds the override directory as a URL value, not a string; getReposDirProperty turns it back
   * into a platform path.
   */
  public static final String ADRS_MDS_REPOS_DIR = "adrs-mds-repos-override-dir";
  /**
   * Stored as the text "true" or "false"; absence reads as false.
   */
  public static final String ADRS_CLEANUP_MDS_REPOS_DIR = "adrs-cleanup-mds-repos-dir";
  /**
   * Display names come from the resource bundle, while the canonical names are what get stored, so
   * a saved value does not depend on the display text.
   */
  public static final String ADRS_DISPLAY_DEFAULT_MAR_PROFILE = MarArb.getString(MarArb.DEFAULT_MAR_PROFILE);
  public static final String ADRS_CANONICAL_DEFAULT_MAR_PROFILE = "Default MAR Profile";
  public static final String ADRS_DISPLAY_NO_MAR_PROFILE = MarArb.getString(MarArb.NO_MAR_PROFILE);
  public static final String ADRS_CANONICAL_NO_MAR_PROFILE = "No MAR Profile";
  
  private JComboBox _adrsMarProfile;
  private URLTextField _overrideMDSReposDirTFld;
  private JButton _btnDirBrowse;
  private JTextField _defaultMDSReposDir;
  private JRadioButton _preserveContentsRdBtn;
  private JRadioButton _deleteContentsRdBtn;
  /**
   * Assigned on each panel entry and read by the combo listener; it stays null until the first
   * entry.
   */
  private Workspace _workspace;


  /**
   * Lists only the MAR profile key, not the directory or cleanup keys.
   */
  private static final String[] PROPERTY_KEYS = { ADRS_MAR_PROFILE_KEY };

  public DevelopmentRuntimePanelMds()
  {
    setLayout(new GridBagLayout());

    JLabel bindToLabel;
    // Starts at -1 so the first ++y puts the first row at grid row 0; a widget sharing a row with
    // the one before uses y without incrementing.
    int y = -1;

    // MAR Profile to bind to ADRS
    _adrsMarProfile = new JComboBox();      
    bindToLabel = new JLabel();
    ResourceUtils.resLabel(bindToLabel, _adrsMarProfile, MarArb.getString(MarArb.SELECT_MAR_PROFILE_ADRS));   
    add(bindToLabel, 
        new GridBagConstraints(0, ++y, 1, 1, 0, 0, GridBagConstraints.CENTER, 
                               GridBagConstraints.NONE, new Insets(6, 10, 0, 8), 
                               0, 0));
    add(_adrsMarProfile, 
        new GridBagConstraints(1, y, 2, 1, 0.6, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 0), 
                               0, 0));
    
    // Rich hint regarding custom profile to bind
    RichHintLabel customProfLabel = new RichHintLabel();
    customProfLabel.setHtmlText(MarArb.getString(MarArb.CUSTOM_PROF_LABEL));
    customProfLabel.registerAction("help", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        HelpSystem hs = HelpSystem.getHelpSystem();
        hs.goTo("f1_developmentruntimemds_html");
      }
    });
    add(customProfLabel, 
        new GridBagConstraints(1, ++y, 2, 1, 1.0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.HORIZONTAL, new Insets(6, 10, 0, 0), 
                               0, 0));
    // borderline
    TitledSeparator reposDirTitle = 
      new TitledSeparator(MarArb.getString(MarArb.MDS_RUNTIME_REPOS_DIR), TitledSeparator.STYLE.LINE);
    add(reposDirTitle, 
        new GridBagConstraints(0, ++y, 4, 1, 1.0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.HORIZONTAL, new Insets(16, 10, 0, 0), 
                               0, 0));
    
    // Rich hint regarding auto extracted repository prop
    RichHintLabel mdsDirDescr = new RichHintLabel();
    mdsDirDescr.setHtmlText(MarArb.getString(MarArb.MDS_RUNTIME_REPOS_DIR_DESC));
    add(mdsDirDescr, 
        new GridBagConstraints(0, ++y, 4, 1, 1.0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.HORIZONTAL, new Insets(6, 10, 0, 0), 
                               0, 0));
    
    // MDS adrs_repos read-only dir location
    _defaultMDSReposDir = new JTextField();
    _defaultMDSReposDir.setEditable(false);
    bindToLabel = new JLabel();
    ResourceUtils.resLabel(bindToLabel, _defaultMDSReposDir, MarArb.getString(MarArb.MDS_RUNTIME_REPOS_DIR_DEFAULT));
    add(bindToLabel, new GridBagConstraints(0, ++y, 2, 1, 0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.NONE, new Insets(8, 10, 0, 5), 0, 0));
    add(_defaultMDSReposDir, new GridBagConstraints(0, ++y, 4, 1, 1.0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.HORIZONTAL, new Insets(6, 10, 6, 5), 0, 0));

    // User override of ADRS MDS Repository directory
    _overrideMDSReposDirTFld = new URLTextField();
    _overrideMDSReposDirTFld.setDirectoryOnly(true);    
    bindToLabel = new JLabel();
    ResourceUtils.resLabel(bindToLabel, _overrideMDSReposDirTFld, MarArb.getString(MarArb.MDS_RUNTIME_REPOS_DIR_OVERRIDE));
    add(bindToLabel, 
        new GridBagConstraints(0, ++y, 2, 1, 0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.NONE, new Insets(6, 10, 0, 0), 
                               0, 0));
    add(_overrideMDSReposDirTFld, 
        new GridBagConstraints(0, ++y, 3, 1, 1.0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.HORIZONTAL, new Insets(6, 10, 0, 0), 
                               0, 0)); 
    // A 'Browse' button to locate and select an existing directory
    _btnDirBrowse = new JButton();
    ResourceUtils.resButton(_btnDirBrowse, ComponentArb.getString(20));
    add(_btnDirBrowse, 
        new GridBagConstraints(3, y, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, 
                               GridBagConstraints.NONE, new Insets(6, 8, 0, 0), 
                               0, 0));
    // The URL field itself listens to the button, so browsing is handled by the field, which was
    // limited to directories above.
    _btnDirBrowse.addActionListener(_overrideMDSReposDirTFld);

    // User options on existing MDS Repository contents
    JLabel dirContLabel = new JLabel(MarArb.getString(MarArb.MDS_RUNTIME_REPOS_DIR_CONT));
    add(dirContLabel, 
        new GridBagConstraints(0, ++y, 2, 1, 0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.NONE, new Insets(16, 10, 0, 0), 
                               0, 0));
    
    _preserveContentsRdBtn = new JRadioButton();
    ResourceUtils.resButton(_preserveContentsRdBtn, MarArb.getString(MarArb.MDS_RUNTIME_REPOS_DIR_PRESERVE));
    add(_preserveContentsRdBtn, 
        new GridBagConstraints(0, ++y, 4, 1, 1.0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.HORIZONTAL, new Insets(6, 16, 0, 0), 
                               0, 0));

    
    _deleteContentsRdBtn = new JRadioButton();
    ResourceUtils.resButton(_deleteContentsRdBtn, MarArb.getString(MarArb.MDS_RUNTIME_REPOS_CLEANUP));
    add(_deleteContentsRdBtn, 
        new GridBagConstraints(0, ++y, 4, 1, 1.0, 0, GridBagConstraints.WEST, 
                               GridBagConstraints.HORIZONTAL, new Insets(6, 16, 0, 0), 
                               0, 0));
    
    // The group makes the two choices exclusive but selects neither; onProjectPanelEntry picks one
    // from the stored flag.
    ButtonGroup btnGroup = new ButtonGroup();
    btnGroup.add(_preserveContentsRdBtn);
    btnGroup.add(_deleteContentsRdBtn);
    
    // "push everything to the top"
    JLabel label = new JLabel("");
    // This empty label has weights of 1 and fills both ways, so it absorbs spare height and keeps
    // the real rows at the top.
    add(label, 
        new GridBagConstraints(0, ++y, 4, 1, 1, 1, GridBagConstraints.WEST, 
                               GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 
                               0, 0)); 
    
    // When the selection changes, the read-only default directory is recomputed for the
    // application whose settings are shown. A null selection, such as while the combo is being
    // cleared and refilled, leaves the field as it is.
    _adrsMarProfile.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        String profile = (String)_adrsMarProfile.getSelectedItem();
        if (profile != null)
        {
          String mdsReposDir = getDefaultMDSReposDir(_workspace, profile);
          _defaultMDSReposDir.setText(mdsReposDir);
        }

      }
    });
  }

  public void onProjectPanelEntry(TraversableContext traversableContext)
  {
    setHelpID("f1_developmentruntimemds_html");
    // Must be set before the combo is refilled below, since adding and selecting items can fire
    // the listener, which reads _workspace.
    _workspace = (Workspace)traversableContext.find("Application");

    // Initialize the fields from the corresponding
    // application property values
    AdrsWorkspaceProperties props = getAdrsWorkspaceProperties(traversableContext);
    // An absent key reads as the canonical default profile.
    String adrsMarProfile = props.getProperties().getString(ADRS_MAR_PROFILE_KEY, 
                                              ADRS_CANONICAL_DEFAULT_MAR_PROFILE);
    String displayMarProfile = adrsMarProfile;
    // For example, a stored "No MAR Profile" drops the key from the properties and is then shown
    // as the translated default entry.
    if (adrsMarProfile.equals(ADRS_CANONICAL_NO_MAR_PROFILE))
    {
      // Migrate old value to Default MAR Profile
      adrsMarProfile = ADRS_CANONICAL_DEFAULT_MAR_PROFILE;
      props.getProperties().remove(ADRS_MAR_PROFILE_KEY);
    }
    
    // Any other stored value, such as a custom profile name, is shown unchanged.
    if (adrsMarProfile.equals(ADRS_CANONICAL_DEFAULT_MAR_PROFILE))
      displayMarProfile = ADRS_DISPLAY_DEFAULT_MAR_PROFILE;
    
    // Setup the MAR profile combo
    reloadMarProfileCombo(traversableContext, displayMarProfile);
    
    Workspace ws = (Workspace)traversableContext.find("Application");
    String defaultDir = getDefaultMDSReposDir(ws, displayMarProfile);
    _defaultMDSReposDir.setText(defaultDir);

    
    // Only a non-empty stored override is written into the field.
    String overrideMDSReposDir = getReposDirProperty(props);
    if (overrideMDSReposDir != null && !overrideMDSReposDir.equals(""))
      _overrideMDSReposDirTFld.setText(overrideMDSReposDir);
    
    // Boolean.valueOf treats only "true", in any letter case, as true; any other text gives false
    // and selects the preserve option.
    String cleanUpMDSReposDir = props.getProperties().getString(ADRS_CLEANUP_MDS_REPOS_DIR, Boolean.FALSE.toString());
    boolean cleanupDir = Boolean.valueOf(cleanUpMDSReposDir).booleanValue();
    if (cleanupDir)
      _deleteContentsRdBtn.setSelected(true);
    else
      _preserveContentsRdBtn.setSelected(true);
  }
  
  /**
   * Persists the panel's values into the application's ADRS properties.
   */
  public void onExit(TraversableContext tc)
  {
    AdrsWorkspaceProperties props = getAdrsWorkspaceProperties(tc);
    // Save the current MAR profile value
    String item = (String)_adrsMarProfile.getSelectedItem();
    // For example, the translated default entry is stored as "Default MAR Profile"; custom profile
    // names are stored as shown.
    if (item.equals(ADRS_DISPLAY_DEFAULT_MAR_PROFILE))
    {
      // Store the canonical name rather than the translated display name
      item = ADRS_CANONICAL_DEFAULT_MAR_PROFILE;
    }
    props.getProperties().putString(ADRS_MAR_PROFILE_KEY, item);
    
    
    // The trimmed text is compared with the stored path rendered as a platform path, and the
    // property is rewritten only when they differ or nothing is stored.
    String overrideMDSReposDir = _overrideMDSReposDirTFld.getText().trim();
    String prevVal = getReposDirProperty(props);
    if (prevVal == null || !prevVal.equals(overrideMDSReposDir))
    {
      try
      {
        // An empty field removes the override.
        if (overrideMDSReposDir.equals(""))
        {
          props.getProperties().remove(ADRS_MDS_REPOS_DIR);
        }
        else
        {
          // File.toURI resolves a relative path against the current working directory, so the
          // stored URL is absolute.
          URL reposDirURL = new File(overrideMDSReposDir).toURI().toURL();
          props.getProperties().putURL(ADRS_MDS_REPOS_DIR, reposDirURL);
        }
      }
      catch (MalformedURLException urlEx)
      {
        // Nothing we can do here, do not add as ADRS/MDS repos dir
      }
    }
    // For example, with nothing stored the previous value reads as "false"; selecting delete then
    // writes "true", while keeping preserve writes nothing.
    prevVal = props.getProperties().getString(ADRS_CLEANUP_MDS_REPOS_DIR, Boolean.FALSE.toString());

    if (!Boolean.valueOf(prevVal).equals(_deleteContentsRdBtn.isSelected()))
      props.getProperties().putString(ADRS_CLEANUP_MDS_REPOS_DIR, _deleteContentsRdBtn.isSelected() + "");
    
  }


  // Store the default MAR profile and return it
  public static String getSetDefaultMarProfile(AdrsWorkspaceProperties props)
  {
    String defaultAdrsMarProfile = ADRS_CANONICAL_DEFAULT_MAR_PROFILE;
    props.getProperties().putString(ADRS_MAR_PROFILE_KEY, defaultAdrsMarProfile);
    return defaultAdrsMarProfile;
  }

  /**
   * Wraps the workspace found under the "Application" key in a new properties object on each call.
   */
  private AdrsWorkspaceProperties getAdrsWorkspaceProperties(TraversableContext tc)
  {
    Workspace ws = (Workspace)tc.find("Application");
    return new AdrsWorkspaceProperties(ws);
  }

  public String getDataKey()
  {
    return "adrs-workspace-properties";
  }

  // Default ADRS MDS write directory for the given application and MAR profile
  private String getDefaultMDSReposDir(Workspace ws, String marProfileName)
  {
    final String appName = new AdrsWorkspaceProperties(ws).getRuntimeApplicationName();
    ExtensionRegistry er = ExtensionRegistry.getExtensionRegistry();
    URL mdsdtSysDir = er.getSystemDirectory("oracle.mds.dt");
    String profileDir = marProfileName.equals(ADRS_DISPLAY_DEFAULT_MAR_PROFILE) ? "AutoGeneratedMar" : marProfileName;
    // Append the platform-specific pathname of the MDS system directory
    // followed by adrs/<application>/<profile>/mds_adrs_writedir
    StringBuffer buf = new StringBuffer(100);
    buf.append(URLFileSystem.getPlatformPathName(mdsdtSysDir)).append(File.separatorChar).append(
        "adrs").append(File.separatorChar).append(
        appName).append(File.separatorChar).append(profileDir).append(
            File.separatorChar).append("mds_adrs_writedir");
    return buf.toString();
  }
  
  public String[] getPropertyKeys()
  {
    return PROPERTY_KEYS;
  } 
  

  /**
   * Returns null when the key is absent or its value is not a URL.
   */
  private String getReposDirProperty(AdrsWorkspaceProperties props)
  {
    Object obj = props.getProperties().getObject(ADRS_MDS_REPOS_DIR);
    if (obj instanceof URL)
    {
      URL dirURL = (URL)obj;
      return URLFileSystem.getPlatformPathName(dirURL);      
    }
    return null;
  }

  
  /**
   * Lists the default display entry first, then the names of the workspace's MetadataProfile
   * instances in the order getProfiles returns them.
   */
  private void reloadMarProfileCombo(TraversableContext traversableContext, 
                                    String adrsMarProfile)
  {
    Workspace ws = (Workspace)traversableContext.find("Application");
    
    // Collect the deployment profiles of the application
    Profile[] appProfiles = (DeploymentProfiles.getInstance(ws)).getProfiles();
    _adrsMarProfile.removeAllItems();

    // Only display Default MAR Profile and custom ones created by user in this Workspace
    _adrsMarProfile.addItem(ADRS_DISPLAY_DEFAULT_MAR_PROFILE);
    for (Profile p : appProfiles)
    {
      if (p instanceof MetadataProfile)
        _adrsMarProfile.addItem(p.getName());
    }
    // In a non-editable combo, a name missing from the list is ignored and the first item, the
    // default entry, stays selected. So a stored custom profile that no longer exists shows as the
    // default and is saved as the canonical default on exit.
    _adrsMarProfile.setSelectedItem(adrsMarProfile);
  }

}
