package oracle.jdevimpl.deploy.oar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.TreeCellCheckedEvent;
import oracle.ide.model.Dependable;
import oracle.ide.model.Element;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.OrappUtil;
import oracle.jdeveloper.deploy.common.ProfileDependable;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.jar.ClientProfile;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.ear.ModulesPanel;
import oracle.jdevimpl.deploy.res.OarArb;
import oracle.jdevimpl.jar.JarNode;

/**
 *  OAR profile modules/classes/data selection panel.
 *
 * @see ModulesPanel
 */
public class OarModulesPanel
  extends ModulesPanel
{
  
  /**
   * C'tor
   */
  public OarModulesPanel()
  {
    // The modules prompt is passed to the ModulesPanel constructor, and jbInit runs only after
    // that constructor returns, so the fields it uses are set up first.
    super(OarArb.getString(OarArb.MODULES_PANEL_PROMPT));
    jbInit();
  }

  /**
   * Method initializes the graphic elements.
   */
  protected void jbInit()
  {
    // Construct the "Path in EAR" label
    JLabel lblPathInEar = new JLabel();
    // The label is tied to tfPathInEar, so its mnemonic moves focus to the text field.
    ResourceUtils.resLabel(lblPathInEar, tfPathInEar, OarArb.getString(OarArb.PROFILE_DEPS_PATH_IN_OAR_LABEL));
    
    // Create a panel for the "Path in EAR" field so that the text box will
    // grow and shrink appropriately without making the label look odd.
    JPanel panel = new JPanel();
    // The etched border sets the "Path in EAR" row apart from the tree above it.
    panel.setBorder(BorderFactory.createEtchedBorder());
    panel.setLayout(new GridBagLayout());
    Insets insets = new Insets(5, 5, 5, 5);
    // The label gets weightx 0.0 and fill NONE, so it keeps its preferred width while the text
    // field takes all the extra width.
    panel.add(lblPathInEar, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    panel.add(tfPathInEar, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // Grid row 3 of the ModulesPanel layout. If the superclass layout grows past row 2, this row
    // may overlap other rows.
    add(panel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    
    // Add any useful listeners
    _tree.addTreeSelectionListener(this);
    // cellChecked depends on this listener. Without it, the single-MAR rule is not enforced while
    // the user checks nodes.
    _tree.addTreeCellCheckedListener(this);
    tfPathInEar.addFocusListener(this);

    // This help topic ID is shared with the EAR modules page.
    setHelpID("f1_depearmodules_html");
  }
  
  /**
   * Provides final verification prior to leaving the panel.
   * 
   * @param tc The traversable context from which this method is invoked.
   */
  public void onExit(TraversableContext tc)
  {
    // The superclass checks run first. If a second MAR is found, this method shows a message and
    // returns but does not block leaving the panel.
    super.onExit(tc);
    // Only one MAR file may be listed in the OAR.
    boolean bFound = false;
    // Counts the MetadataProfile dependables saved in the profile. It stops at the second one, so
    // the message appears at most once per exit.
    for (ProfileDependable pd : (ProfileDependable[])DeployUtil.getDependables(getProfile(tc), ProfileDependable.class))
    {
      if (pd.getProfile() instanceof MetadataProfile)
      {
        // Reached only on the second MAR, because the first one just sets bFound.
        if (bFound)
        {
          MessageDialog.information(null, OarArb.getString(OarArb.MULTIPLE_MAR_WARNING),
                                    OarArb.getString(OarArb.MULTIPLE_MAR_WARNING_TITLE), "f1_helpmultimar");
          return;
        }
        bFound = true;
      }
    }
  }

  /**
   * Validates the Profiles selected in the tree.
   * 
   * @param tc    The TraversableContext.
   * @param dtPE  The DT Elem.
   * @param dtCE  The Class Elem.
   * @return If true, selectable.
   */
  protected boolean isSelectableData(TraversableContext tc,
                                     Element dtPE,
                                     Element dtCE)
  {
    // dtCE.getData() must be non-null, since data.getClass() is called at the end of this
    // expression.
    Object data = dtCE.getData();
    // Order matters only for speed: the cheap instanceof tests run before the JarNode URL check
    // and the OAR class lookup.
    return (data instanceof EjbProfile || 
            data instanceof WarProfile || 
            data instanceof ClientProfile || 
            data instanceof MetadataProfile ||
            data instanceof ConnectorProfile ||
            isPlainJar(data) ||
            isJ2eeArchive(data) ||
            OrappUtil.isOarClass(data.getClass()));
  }
  
  /**
   * Determines if the provided data represents a J2EE Archive.
   * Uses the URL suffix to make this determination.
   * 
   * @param data The data to check for J2EE Archive.
   * @return If true, the data represents a J2EE Archive.
   */
  private static boolean isJ2eeArchive(Object data)
  {
    // Only JarNode data has a URL to test. Anything else returns false here.
    if (data instanceof JarNode)
    {
      JarNode jarNode = (JarNode)data;
      URL jarFileURL = jarNode.getURL();
      String ext = URLFileSystem.getSuffix(jarFileURL);
      // The suffix is compared with its leading dot, so "app.JAR" in upper case or a file with no
      // suffix is not treated as an archive.
      return (".jar".equals(ext) || ".war".equals(ext) || ".rar".equals(ext) || ".mar".equals(ext));
    }
    return false;
  }
  
  /**
   * Handle cell check event
   * 
   * @param e The event to handle
   */
  public void cellChecked(TreeCellCheckedEvent e)
  {
    // The superclass updates the checked state first, so getSelectedDependable reflects the node
    // that was just checked.
    super.cellChecked(e);
    
    Dependable profileDep = getSelectedDependable();
    if (profileDep instanceof ProfileDependable)
    {
      ProfileDependable pd = (ProfileDependable)profileDep;
      // Only a MAR that was just checked starts the sweep. Checking any other module leaves the
      // existing MAR checks as they are.
      if (pd.getProfile() instanceof MetadataProfile)
      {
        // The sweep starts at _root, so MARs in every branch of the tree are found, not just the
        // siblings of the checked node.
        uncheckOtherMARs(_root, pd);
      }
    }
  }
  
  /**
   * Runs through the tree and <i>unchecks</i> ONLY MAR nodes.
   * Since more than one is NOT allowed, once a MAR node is
   * checked, all other MAR nodes must be unchecked.
   * 
   * @param parentTreeNode The parent tree node to start iterating into its children.
   * @param dep The dependable corresponding to the MAR that should stay checked, all others will be unchecked.
   */
  private void uncheckOtherMARs(JMutableTreeNode parentTreeNode, ProfileDependable dep)
  {
    Enumeration children = parentTreeNode.children();
    while (children.hasMoreElements())
    {
      JMutableTreeNode childTreeNode = (JMutableTreeNode)children.nextElement();
      // A checkable node counts as a leaf for this sweep, and its children are never visited. Only
      // non-checkable nodes are recursed into.
      if (isCheckableNode(childTreeNode))
      {
        if (isChecked(childTreeNode))
        {
          Dependable treeDep = getDependable(childTreeNode);
          if (treeDep instanceof ProfileDependable)
          {
            if (((ProfileDependable)treeDep).getProfile() instanceof MetadataProfile)
            {
              // The dependables are compared by reference, so the MAR to keep must be the same
              // object that getDependable returns for its node.
              if (dep != treeDep)
              {
                setCheck(childTreeNode, false);
              }
            }
          }
        } // else it's already unchecked
      } // else recurse until we find checkable nodes
      else
      {
        // Recursion depth equals the depth of the non-checkable grouping nodes, which stays small
        // for a module tree.
        uncheckOtherMARs(childTreeNode, dep);
      }
    }
  }

  /**
   * Returns the profile from the TraversableContext
   * 
   * @param tc The TraversableContext to get the OarProfile from.
   * @return the OarProfile from the TraversableContext.
   */
  protected Profile getProfile(TraversableContext tc)
  {
    // Narrows the superclass lookup to the OAR profile held in the traversable context.
    return OarEditor.getOarProfile(tc);
  }
}
