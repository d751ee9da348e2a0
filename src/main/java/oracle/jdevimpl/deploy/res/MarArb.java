/*
 * Holds the MAR deployment texts in one array indexed by int constants and serves them through
 * static lookups. When the class initializes, a bundle for this class name is fetched once through
 * BundleLoader with this class's loader and kept in resources. Each static getter and format
 * method passes its slot number to that shared instance. The constants and the contents array must
 * stay in step: constant N names the entry at position N, so getString(METADATA_PREVIEW) reads
 * slot 10. New texts go at the end with the next free number, because inserting one earlier would
 * shift every later slot and break every constant after it.
 */
package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declared final, so it cannot be subclassed; the public methods are static and go through the
 * single loaded instance held in resources.
 */
public final class MarArb extends ArrayResourceBundle
{
  /**
   * Loaded once, during class initialization, by this class's name and class loader. The cast
   * means the loader must hand back an ArrayResourceBundle; if it does not, the ClassCastException
   * surfaces as an ExceptionInInitializerError and the class cannot be used.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)
      BundleLoader.getBundle(MarArb.class.getName(), MarArb.class.getClassLoader());
  // Indexes into the contents array
  public static final               int METADATA_PROFILE_TYPE_DISPLAY_NAME =
      0;

  /**
   * Slot 1 holds the bare base text metadata, with no file extension attached.
   */
  public static final               int DEFAULT_METADATA_PROFILE_FILE_NAME =
      1;

  /**
   * Slot 2's text keeps an ampersand before MAR as part of the stored string.
   */
  public static final               int METADATA_PROFILE_DEPLOY_TO_MAR_FILE_MENU_ITEM =
      2;

  /**
   * Slot 3 is a yes/no question and slot 4 is the title written for it; each is read by its own
   * number, so a caller asking both questions must look up both slots.
   */
  public static final               int METADATA_CREATE_OAR_CONFIRM       =
      3;

  public static final               int METADATA_CREATE_OAR_TITLE          =
      4;

  public static final               int METADATA_NO_OPTIONS                =
      5;

  /**
   * Slots 6 and 7 each contain one {0} placeholder, so they are filled through a one-argument
   * format call such as format(MSG_WROTE_MAR_FILE, arg0).
   */
  public static final               int MSG_WROTE_MAR_FILE                 =
      6;

  public static final               int MAR_FILE_ALREADY_UP_TO_DATE        =
      7;

  public static final               int METADATA_EDITOR_NAV_MAR_OPTIONS    =
      8;

  public static final               int METADATA_EDITOR_DIALOG_TITLE       =
      9;

  public static final               int METADATA_PREVIEW                   =
      10;

  /**
   * Slots 0, 11 and 22 hold the same text but are separate entries; editing one of them leaves the
   * other two unchanged.
   */
  public static final               int METADATA_OPTIONS_MAR_FILE_LABEL    =
      11;

  public static final               int METADATA_GROUPS_LABEL              =
      12;

  public static final               int METADATA_GROUPS_DIR_LABEL          =
      13;

  public static final               int METADATA_GROUPS_TAB_LABEL          =
      14;

  /**
   * Slots 15 and 16 are the two sentences of one prompt kept as separate entries; each is read by
   * its own number.
   */
  public static final               int METADATA_GROUPS_PANEL_PROMPT_1     =
      15;

  public static final               int METADATA_GROUPS_PANEL_PROMPT_2     =
      16;

  public static final               int METADATA_GROUPS_USER_LABEL         =
      17;

  /**
   * Slots 18 and 19 end without a noun, so they read as complete only when a name is shown after
   * them.
   */
  public static final               int METADATA_GROUPS_HTML_ROOT          =
      18;

  public static final               int METADATA_GROUPS_ADFLIB_CUST        =
      19;

  public static final               int METADATA_USER_GROUP_NAME           =
      20;

  public static final               int METADATA_COMPONENT_GROUP_NAME      =
      21;

  public static final               int METADATA_PROFILE_ITEM_NAME         =
      22;

  public static final               int METADATA_PROFILE_ITEM_DESC         =
      23;

  /**
   * Slot 24 is the only entry in contents that names a .gif file rather than holding display text.
   */
  public static final               int METADATA_PROFILE_ICON              =
      24;

  public static final               int METADATA_CONTENTS_ERROR            =
      25;

  /**
   * Slots 25 to 27 are status and question texts for the contents preview; slots 28 to 30 are the
   * explanatory paragraphs that go with slot 27.
   */
  public static final               int METADATA_CONTENTS_LOADING          =
      26;

  public static final               int METADATA_CONTENTS_WHY              =
      27;

  public static final               int METADATA_CONTENTS_MESSAGE_1        =
      28;

  public static final               int METADATA_CONTENTS_MESSAGE_2        =
      29;

  public static final               int METADATA_CONTENTS_MESSAGE_3        =
      30;

  public static final               int METADATA_CONTENTS_TITLE            =
      31;

  /**
   * Slot 32 uses the same double-angle-bracket style as slot 5 for a placeholder shown when a list
   * is empty.
   */
  public static final               int METADATA_CONTENTS_NONE             =
      32;

  public static final               int METADATA_CONTENTS_NOT_SAVED        =
      33;

  public static final               int SELECT_ALL_CUST                    =
      34;

  public static final               int UNSELECT_ALL_CUST                  =
      35;

  /**
   * Slot 36 has a {0} placeholder inside escaped quotes; the backslashes are Java escapes, so the
   * stored text itself begins with a plain double quote.
   */
  public static final               int CANT_SELECT_MDSSYS                 =
      36;

  public static final               int CANT_SELECT_ROOT                   =
      37;

  public static final               int EXPAND_ALL                         =
      38;

  public static final               int COLLAPSE_ALL                       =
      39;

  public static final               int SELECT_MAR_PROFILE_ADRS            =
      40;

  public static final               int DEFAULT_MAR_PROFILE                =
      41;

  /**
   * Slot 42 embeds an HTML anchor in its text; whatever displays it has to handle that markup.
   */
  public static final               int CUSTOM_PROF_LABEL                  =
      42;

  public static final               int NO_MAR_PROFILE                     =
      43;

  /**
   * Slots 44 to 50 belong together: a heading, a description, two location choices, a content
   * heading and two content options.
   */
  public static final               int MDS_RUNTIME_REPOS_DIR              =
      44;

  public static final               int MDS_RUNTIME_REPOS_DIR_DESC         =
      45;

  public static final               int MDS_RUNTIME_REPOS_DIR_DEFAULT      =
      46;

  public static final               int MDS_RUNTIME_REPOS_DIR_OVERRIDE     =
      47;

  public static final               int MDS_RUNTIME_REPOS_DIR_CONT         =
      48;

  public static final               int MDS_RUNTIME_REPOS_DIR_PRESERVE     =
      49;

  public static final               int MDS_RUNTIME_REPOS_CLEANUP          =
      50;

  /**
   * Slots 51 to 53 are the export action's label, description and command text; slot 52 ends with
   * a trailing space that is part of the stored string.
   */
  public static final               int EXPORT_TO_APPSERVER_ACTION_SHORT_LABEL =
      51;

  public static final               int EXPORT_TO_APPSERVER_ACTION_DESC    =
      52;

  /**
   * Slot 53 is the only entry with two placeholders, both %s, so it pairs with the two-argument
   * format overload.
   */
  public static final               int EXPORT_TO_APPSERVER_CMD_SHORT_LABEL =
      53;

  public static final               int DEPLOY_TO_MAR_ACTION_SHORT_LABEL   =
      54;

  public static final               int DEPLOY_TO_MAR_ACTION_DESC          =
      55;

  /**
   * Slot 56 holds a single %s, unlike the {0} style used in slots 6, 7 and 36; a caller must fill
   * each text in the style it is written in.
   */
  public static final               int DEPLOY_TO_MAR_CMD_SHORT_LABEL      =
      56;

  /**
   * Slots 57 to 63 cover the application server and deployed application steps, including the
   * empty-list text in slot 62 and the loading text in slot 63.
   */
  public static final               int APPSERVER_LIST_TITLE               =
      57;

  public static final               int NEW_APPSERVER_TOOLTIP              =
      58;

  public static final               int APPSERVER_STEP_TITLE               =
      59;

  public static final               int DEPLOYED_APP_LIST_TITLE            =
      60;

  public static final               int DEPLOYED_APP_STEP_TITLE            =
      61;

  public static final               int NO_DEPLOYED_APPS                   =
      62;

  public static final               int DEPLOYED_APP_PANEL_LOADING_APPS    =
      63;

  /**
   * Slots 64 to 73 cover the sandbox step: titles, two deploy options, loading and empty-list
   * texts, and four heading texts.
   */
  public static final               int SANDBOX_STEP_TITLE                 =
      64;

  public static final               int SANDBOX_LIST_TITLE                 =
      65;

  public static final               int DEPLOY_TO_APP_OPTION               =
      66;

  public static final               int DEPLOY_TO_SANDBOX_OPTIONS          =
      67;

  public static final               int LOADING_SANDBOXES                  =
      68;

  public static final               int NO_SANDBOXES                       =
      69;

  public static final               int SANDBOX_NAME                       =
      70;

  public static final               int SANDBOX_CREATED_BY                 =
      71;

  public static final               int SANDBOX_CREATION_TIME              =
      72;

  public static final               int SANDBOX_DESC                       =
      73;

  public static final               int WEBLOGIC_SERVER_LIST_TITLE         =
      74;

  public static final               int WEBLOGIC_SERVER_STEP_TITLE         =
      75;

  /**
   * Slot 76 contains a \n escape, so its stored text spans two lines, with its single %s on the
   * second.
   */
  public static final               int WLS_CANNOT_RETRIEVE_SERVERS_ERROR  =
      76;

  public static final               int WLS_RUNNING                        =
      77;

  public static final               int WLS_SHUTDOWN                       =
      78;

  public static final               int WLS_LOADING_SERVER_LIST            =
      79;

  public static final               int WLS_NAME                           =
      80;

  public static final               int WLS_CLUSTER                        =
      81;

  public static final               int WLS_STATUS                         =
      82;

  /**
   * Slots 83 to 88 make up the deployment summary; 84 to 88 each carry one %s for the value shown
   * after the label.
   */
  public static final               int DEPLOY_SUMMARY_NODE_TITLE          =
      83;

  public static final               int DEPLOY_SUMMARY_APPSERVER_NAME      =
      84;

  public static final               int DEPLOY_SUMMARY_APPSERVER_PLATFORM  =
      85;

  public static final               int DEPLOY_SUMMARY_APPSERVER_INSTANCE  =
      86;

  public static final               int DEPLOY_SUMMARY_DEPLOYED_APP        =
      87;

  /**
   * Highest slot, 88, so contents has 89 entries; a new constant must take 89 and its text must be
   * appended after the last entry.
   */
  public static final               int DEPLOY_SUMMARY_SANDBOX_NAME        =
      88;


  /**
   * Returns the shared instance kept in resources rather than a new bundle, so every caller gets
   * the same object.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Returns the default-text array itself, not a copy, so a caller that changes its elements
   * changes the texts this class holds.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Passes the slot to the loaded bundle; with METADATA_GROUPS_PANEL_PROMPT_2, which is 16, it
   * asks for the entry at position 16, the sentence about selecting New.
   */
  public static String getString(int genstringslot)
  {
    return resources.getStringImpl(genstringslot);
  }

  /**
   * Same slot lookup as getString, answered by the loaded bundle as a single char.
   */
  public static char getChar(int genstringslot)
  {
    return resources.getCharImpl(genstringslot);
  }

  /**
   * Same slot lookup, answered by the loaded bundle as an Integer; no entry in contents is written
   * as a bare number.
   */
  public static Integer getInteger(int genstringslot)
  {
    return resources.getIntegerImpl(genstringslot);
  }


  /**
   * Default texts, one per constant above. The leading comment on each entry repeats its slot
   * number and constant name so the pairing can be checked by eye, but only the position in this
   * array links a text to its constant.
   */
  private static final Object[] contents =
  {
    /* 0 ARBINDEX:METADATA_PROFILE_TYPE_DISPLAY_NAME */ "MAR File",
    /* 1 ARBINDEX:DEFAULT_METADATA_PROFILE_FILE_NAME */ "metadata",
    /* 2 ARBINDEX:METADATA_PROFILE_DEPLOY_TO_MAR_FILE_MENU_ITEM */ "to &MAR file",
    /* 3 ARBINDEX:METADATA_CREATE_OAR_CONFIRM */ "Do you want to create an OAR profile for this MAR?",
    /* 4 ARBINDEX:METADATA_CREATE_OAR_TITLE */ "Create OAR Profile",
    /* 5 ARBINDEX:METADATA_NO_OPTIONS */ "<< No Deployment Options >>",
    /* 6 ARBINDEX:MSG_WROTE_MAR_FILE */ "Wrote MAR file to {0}",
    /* 7 ARBINDEX:MAR_FILE_ALREADY_UP_TO_DATE */ "The MAR file is already up to date: {0}",
    /* 8 ARBINDEX:METADATA_EDITOR_NAV_MAR_OPTIONS */ "MAR Options",
    /* 9 ARBINDEX:METADATA_EDITOR_DIALOG_TITLE */ "Edit MAR Deployment Profile Properties",
    /* 10 ARBINDEX:METADATA_PREVIEW */ "Preview MAR Contents",
    /* 11 ARBINDEX:METADATA_OPTIONS_MAR_FILE_LABEL */ "MAR File",
    /* 12 ARBINDEX:METADATA_GROUPS_LABEL */ "Metadata File Groups",
    /* 13 ARBINDEX:METADATA_GROUPS_DIR_LABEL */ "Directories",
    /* 14 ARBINDEX:METADATA_GROUPS_TAB_LABEL */ "Files",
    /* 15 ARBINDEX:METADATA_GROUPS_PANEL_PROMPT_1 */ "Metadata file groups specify contributors and collectively describe the packaging process for a metadata profile.",
    /* 16 ARBINDEX:METADATA_GROUPS_PANEL_PROMPT_2 */ "To create a new file group, select New.",
    /* 17 ARBINDEX:METADATA_GROUPS_USER_LABEL */ "User Metadata Group",
    /* 18 ARBINDEX:METADATA_GROUPS_HTML_ROOT */ "HTML Root Dir for",
    /* 19 ARBINDEX:METADATA_GROUPS_ADFLIB_CUST */ "ADF Library Customizations for",
    /* 20 ARBINDEX:METADATA_USER_GROUP_NAME */ "User Metadata",
    /* 21 ARBINDEX:METADATA_COMPONENT_GROUP_NAME */ "Component Metadata",
    /* 22 ARBINDEX:METADATA_PROFILE_ITEM_NAME */ "MAR File",
    /* 23 ARBINDEX:METADATA_PROFILE_ITEM_DESC */ "Creates a profile for deploying a metadata MAR file.",
    /* 24 ARBINDEX:METADATA_PROFILE_ICON */ "metadata-profile.gif",
    /* 25 ARBINDEX:METADATA_CONTENTS_ERROR */ "Error, could not determine archive contents.",
    /* 26 ARBINDEX:METADATA_CONTENTS_LOADING */ "Determining archive contents, please wait...",
    /* 27 ARBINDEX:METADATA_CONTENTS_WHY */ "Why are the contents not what I expected?",
    /* 28 ARBINDEX:METADATA_CONTENTS_MESSAGE_1 */ "MAR contents can also be changed by a number of factors. Some files are only added after building your project.",
    /* 29 ARBINDEX:METADATA_CONTENTS_MESSAGE_2 */ "Also, files may have been added or removed by components or managers that have hooked into the deployment process to perform custom deployment.",
    /* 30 ARBINDEX:METADATA_CONTENTS_MESSAGE_3 */ "Modifications made by deployment hooks:",
    /* 31 ARBINDEX:METADATA_CONTENTS_TITLE */ "MAR Contents",
    /* 32 ARBINDEX:METADATA_CONTENTS_NONE */ "<< None >>",
    /* 33 ARBINDEX:METADATA_CONTENTS_NOT_SAVED */ "Profile has not been saved yet. Contents cannot be previewed until profile has been saved.",
    /* 34 ARBINDEX:SELECT_ALL_CUST */ "&Select All Customizations",
    /* 35 ARBINDEX:UNSELECT_ALL_CUST */ "&Deselect All Customizations",
    /* 36 ARBINDEX:CANT_SELECT_MDSSYS */ "\"{0}\" is not a valid selection for MAR, select one of it's children or the parent",
    /* 37 ARBINDEX:CANT_SELECT_ROOT */ "Root package can not be selected for MAR, select one of the children.",
    /* 38 ARBINDEX:EXPAND_ALL */ "&Expand All Nodes",
    /* 39 ARBINDEX:COLLAPSE_ALL */ "&Collapse All Nodes",
    /* 40 ARBINDEX:SELECT_MAR_PROFILE_ADRS */ "&MAR Profile:",
    /* 41 ARBINDEX:DEFAULT_MAR_PROFILE */ "< Default MAR Profile >",
    /* 42 ARBINDEX:CUSTOM_PROF_LABEL */ "Change from default only in <a href=\"http:help\">advanced scenarios</a>",
    /* 43 ARBINDEX:NO_MAR_PROFILE */ "No MAR Profile",
    /* 44 ARBINDEX:MDS_RUNTIME_REPOS_DIR */ "MDS Repository Directory",
    /* 45 ARBINDEX:MDS_RUNTIME_REPOS_DIR_DESC */ "This directory stores customizations and metadata documents generated at application runtime",
    /* 46 ARBINDEX:MDS_RUNTIME_REPOS_DIR_DEFAULT */ "&Default Location:",
    /* 47 ARBINDEX:MDS_RUNTIME_REPOS_DIR_OVERRIDE */ "&Override Location:",
    /* 48 ARBINDEX:MDS_RUNTIME_REPOS_DIR_CONT */ "Directory Content:",
    /* 49 ARBINDEX:MDS_RUNTIME_REPOS_DIR_PRESERVE */ "&Preserve customizations across application runs",
    /* 50 ARBINDEX:MDS_RUNTIME_REPOS_CLEANUP */ "Delete customizations &before each run",
    /* 51 ARBINDEX:EXPORT_TO_APPSERVER_ACTION_SHORT_LABEL */ "Export to a Deployed Application",
    /* 52 ARBINDEX:EXPORT_TO_APPSERVER_ACTION_DESC */ "Exports the MAR contents to the MDS repository configured for a deployed application in the remote application server. Please note that this deployment action should be primarily used to export ADF Library Customizations. It is not a replacement for normal MAR deployment. ",
    /* 53 ARBINDEX:EXPORT_TO_APPSERVER_CMD_SHORT_LABEL */ "%s to %s",
    /* 54 ARBINDEX:DEPLOY_TO_MAR_ACTION_SHORT_LABEL */ "Deploy to MAR",
    /* 55 ARBINDEX:DEPLOY_TO_MAR_ACTION_DESC */ "Creates a metadata archive file. Please note that this is a convenience option that can be used to verify the MAR contents that gets exported using other MAR deployment action called 'Export to a Deployed Application'. ",
    /* 56 ARBINDEX:DEPLOY_TO_MAR_CMD_SHORT_LABEL */ "%s to MAR file",
    /* 57 ARBINDEX:APPSERVER_LIST_TITLE */ "&Application Servers:",
    /* 58 ARBINDEX:NEW_APPSERVER_TOOLTIP */ "Add an Application Server",
    /* 59 ARBINDEX:APPSERVER_STEP_TITLE */ "Application Server",
    /* 60 ARBINDEX:DEPLOYED_APP_LIST_TITLE */ "&Deployed Applications:",
    /* 61 ARBINDEX:DEPLOYED_APP_STEP_TITLE */ "Deployed Application",
    /* 62 ARBINDEX:NO_DEPLOYED_APPS */ "No deployed applications available",
    /* 63 ARBINDEX:DEPLOYED_APP_PANEL_LOADING_APPS */ "Loading deployed applications...",
    /* 64 ARBINDEX:SANDBOX_STEP_TITLE */ "Sandbox Instance",
    /* 65 ARBINDEX:SANDBOX_LIST_TITLE */ "&Sandbox Instances:",
    /* 66 ARBINDEX:DEPLOY_TO_APP_OPTION */ "Deploy to &application",
    /* 67 ARBINDEX:DEPLOY_TO_SANDBOX_OPTIONS */ "Deploy to an associated sand&box",
    /* 68 ARBINDEX:LOADING_SANDBOXES */ "Loading Sandboxes...",
    /* 69 ARBINDEX:NO_SANDBOXES */ "No sandboxes configured",
    /* 70 ARBINDEX:SANDBOX_NAME */ "Sandbox Name",
    /* 71 ARBINDEX:SANDBOX_CREATED_BY */ "Created By",
    /* 72 ARBINDEX:SANDBOX_CREATION_TIME */ "Creation Time",
    /* 73 ARBINDEX:SANDBOX_DESC */ "Description",
    /* 74 ARBINDEX:WEBLOGIC_SERVER_LIST_TITLE */ "&Server Instances:",
    /* 75 ARBINDEX:WEBLOGIC_SERVER_STEP_TITLE */ "Server Instance",
    /* 76 ARBINDEX:WLS_CANNOT_RETRIEVE_SERVERS_ERROR */ "Cannot determine instances.\nReason: %s",
    /* 77 ARBINDEX:WLS_RUNNING */ "RUNNING",
    /* 78 ARBINDEX:WLS_SHUTDOWN */ "SHUTDOWN",
    /* 79 ARBINDEX:WLS_LOADING_SERVER_LIST */ "Loading Server Instances...",
    /* 80 ARBINDEX:WLS_NAME */ "Name",
    /* 81 ARBINDEX:WLS_CLUSTER */ "Cluster",
    /* 82 ARBINDEX:WLS_STATUS */ "Status",
    /* 83 ARBINDEX:DEPLOY_SUMMARY_NODE_TITLE */ "Deployed Application",
    /* 84 ARBINDEX:DEPLOY_SUMMARY_APPSERVER_NAME */ "Name: %s",
    /* 85 ARBINDEX:DEPLOY_SUMMARY_APPSERVER_PLATFORM */ "Platform: %s",
    /* 86 ARBINDEX:DEPLOY_SUMMARY_APPSERVER_INSTANCE */ "Server Instance: %s",
    /* 87 ARBINDEX:DEPLOY_SUMMARY_DEPLOYED_APP */ "Deployed Application: %s",
    /* 88 ARBINDEX:DEPLOY_SUMMARY_SANDBOX_NAME */ "Sandbox Name: %s",
  };

  /**
   * Array form for texts with any number of placeholders; the array is passed on as given to the
   * loaded bundle.
   */
  public static String format(int genstringslot, Object[] args)
  {
    return resources.formatImpl(genstringslot, args);
  }

  /**
   * One-argument form, matching slots with a single placeholder such as 6 with {0} or 84 with %s.
   */
  public static String format(int genstringslot, Object arg0)
  {
    return resources.formatImpl(genstringslot, arg0);
  }

  /**
   * Two-argument form; among the entries in contents, only slot 53 has two placeholders.
   */
  public static String format(int genstringslot, Object arg0, Object arg1)
  {
    return resources.formatImpl(genstringslot, arg0, arg1);
  }

  /**
   * Three-argument form, passing arg0, arg1 and arg2 on in that order to the loaded bundle.
   */
  public static String format(int genstringslot, Object arg0, Object arg1,
                              Object arg2)
  {
    return resources.formatImpl(genstringslot, arg0, arg1, arg2);
  }

  /**
   * Resolves the slot through the loaded bundle as an Icon; slot 24 is the entry that names an
   * image file.
   */
  public static Icon getIcon(int genstringslot)
  {
    return resources.getIconImpl(genstringslot);
  }

  /**
   * Like getIcon, but asks the loaded bundle for an Image for the same kind of slot.
   */
  public static Image getImage(int genstringslot)
  {
    return resources.getImageImpl(genstringslot);
  }

  /**
   * Accelerator lookup. No entry in contents is written as keystroke text.
   */
  public static KeyStroke getAccelerator(int genstringslot)
  {
    // Delegates to the loaded bundle the same way as the other lookups, by slot number.
    return resources.getAcceleratorImpl(genstringslot);
  }
}
