/*
 * Supplies the English text of the MAR deployment user interface as one Object table whose
 * positions serve as the lookup keys. Each int constant names a position in contents, and
 * getContents hands that table to the ArrayResourceBundle superclass, which answers key lookups
 * from it. The class holds no other state and needs no order of calls. Most entries are labels and
 * messages, one entry holds an image file name, and several messages carry {0} or %s placeholders
 * for a caller to fill. The _en suffix follows the ResourceBundle naming convention for an English
 * variant of a base bundle name.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;

/*
 * Bundle of English textual resources for MAR deployment.
 */
public final class MarArb_en extends ArrayResourceBundle
{
    /**
     * Returns the shared static array itself, so every lookup sees the same table; a key is valid
     * only from 0 up to contents.length - 1, which here is 88.
     */
    protected Object[] getContents()
    {
      return contents;
    }

    // Metadata profile options ///////////////////////////////////////////////
    public static final int METADATA_PROFILE_TYPE_DISPLAY_NAME     = 0;
    
    public static final int DEFAULT_METADATA_PROFILE_FILE_NAME              = 1;
    
    public static final int METADATA_PROFILE_DEPLOY_TO_MAR_FILE_MENU_ITEM   = 2;

    /**
     * Keys 3 and 4 are a yes/no question and its dialog title, stored next to each other at
     * positions 3 and 4.
     */
    public static final int METADATA_CREATE_OAR_CONFIRM                     = 3;
    
    public static final int METADATA_CREATE_OAR_TITLE                       = 4;

    /**
     * The blank line after position 4 in contents is only spacing and adds no entry, so this text
     * still sits at position 5.
     */
    public static final int METADATA_NO_OPTIONS = 5;
    
    // messages
    public static final int MSG_WROTE_MAR_FILE                              =  6;
    
    /**
     * Keys 6 and 7 each carry one {0} placeholder; with MessageFormat-style filling, a path such
     * as app.mar turns key 6 into Wrote MAR file to app.mar.
     */
    public static final int MAR_FILE_ALREADY_UP_TO_DATE                     =  7;

    // metadata editor //////////////////////////////////////////////////////////////
    public static final int METADATA_EDITOR_NAV_MAR_OPTIONS                 =  8;

    public static final int METADATA_EDITOR_DIALOG_TITLE                    =  9;
    /**
     * METADATA_PREVIEW and METADATA_CONTENTS_TITLE are different keys: position 10 holds Preview
     * MAR Contents and position 31 holds MAR Contents.
     */
    public static final int METADATA_PREVIEW                               = 10;
    /**
     * Position 11 repeats the text MAR File, which also appears at positions 0 and 22; identical
     * strings still need their own slots because each key is a position, not a text.
     */
    public static final int METADATA_OPTIONS_MAR_FILE_LABEL          = 11;

    // metadata groups
    public static final int METADATA_GROUPS_LABEL                           = 12;
    public static final int METADATA_GROUPS_DIR_LABEL                       = 13;
    public static final int METADATA_GROUPS_TAB_LABEL                       = 14;
    /**
     * Keys 15 and 16 each hold one plain sentence with no placeholder.
     */
    public static final int METADATA_GROUPS_PANEL_PROMPT_1 = 15;
    public static final int METADATA_GROUPS_PANEL_PROMPT_2 = 16;
    public static final int METADATA_GROUPS_USER_LABEL                      = 17;
    public static final int METADATA_GROUPS_HTML_ROOT                       = 18;
    public static final int METADATA_GROUPS_ADFLIB_CUST                     = 19;
    public static final int METADATA_USER_GROUP_NAME                        = 20;
    public static final int METADATA_COMPONENT_GROUP_NAME                   = 21;

    // metadata profile node strings
    public static final int METADATA_PROFILE_ITEM_NAME                      = 22;
    public static final int METADATA_PROFILE_ITEM_DESC                      = 23;
    /**
     * Position 24 holds the image file name metadata-profile.gif, not display text; inserting or
     * removing any entry before it would shift this and every later key.
     */
    public static final int METADATA_PROFILE_ICON                           = 24;

    public static final int METADATA_CONTENTS_ERROR        = 25;
    public static final int METADATA_CONTENTS_LOADING      = 26;
    public static final int METADATA_CONTENTS_WHY          = 27;
    /**
     * Keys 28 to 30 are separate message lines, and key 30 ends with a colon.
     */
    public static final int METADATA_CONTENTS_MESSAGE_1    = 28;
    public static final int METADATA_CONTENTS_MESSAGE_2    = 29;
    public static final int METADATA_CONTENTS_MESSAGE_3    = 30;
    public static final int METADATA_CONTENTS_TITLE        = 31;
    public static final int METADATA_CONTENTS_NONE         = 32;
    public static final int METADATA_CONTENTS_NOT_SAVED    = 33;

    // Customization selection
    public static final int SELECT_ALL_CUST = 34;
    public static final int UNSELECT_ALL_CUST = 35;
    /**
     * Key 36 is the only entry in this table that puts escaped double quotes around its {0}
     * argument.
     */
    public static final int CANT_SELECT_MDSSYS = 36;
    public static final int CANT_SELECT_ROOT = 37;
    public static final int EXPAND_ALL = 38;
    public static final int COLLAPSE_ALL = 39;
    public static final int SELECT_MAR_PROFILE_ADRS = 40;


    // MAR Deployment target
    public static final int DEFAULT_MAR_PROFILE = 41;
    /**
     * Key 42 holds an HTML anchor around the words advanced scenarios, so it appears as a link
     * only where the text is rendered as HTML.
     */
    public static final int CUSTOM_PROF_LABEL = 42;
    public static final int NO_MAR_PROFILE = 43;
    // MDS Runtime Repository
    public static final int MDS_RUNTIME_REPOS_DIR = 44;
    public static final int MDS_RUNTIME_REPOS_DIR_DESC = 45;
    public static final int MDS_RUNTIME_REPOS_DIR_DEFAULT = 46;
    public static final int MDS_RUNTIME_REPOS_DIR_OVERRIDE = 47;
    public static final int MDS_RUNTIME_REPOS_DIR_CONT = 48;
    /**
     * Keys 49 and 50 are opposite choices: keeping customizations between runs or deleting them
     * before each run.
     */
    public static final int MDS_RUNTIME_REPOS_DIR_PRESERVE = 49;
    public static final int MDS_RUNTIME_REPOS_CLEANUP = 50;
    // Action descriptions
    public static final int EXPORT_TO_APPSERVER_ACTION_SHORT_LABEL = 51;
    /**
     * Keys 52 and 55 each end with a trailing space inside the literal, and that space is part of
     * the stored text.
     */
    public static final int EXPORT_TO_APPSERVER_ACTION_DESC = 52;
    /**
     * Key 53 uses two %s placeholders in order: String.format with Export and app gives Export to
     * app. It needs printf-style formatting, because MessageFormat leaves %s untouched.
     */
    public static final int EXPORT_TO_APPSERVER_CMD_SHORT_LABEL = 53;
    public static final int DEPLOY_TO_MAR_ACTION_SHORT_LABEL = 54;
    public static final int DEPLOY_TO_MAR_ACTION_DESC = 55;
    public static final int DEPLOY_TO_MAR_CMD_SHORT_LABEL = 56;

    // ************************
    // Export to deployed app wizard related strings
    // ************************
    public static final int APPSERVER_LIST_TITLE = 57;
    public static final int NEW_APPSERVER_TOOLTIP = 58;
    public static final int APPSERVER_STEP_TITLE = 59;
    public static final int DEPLOYED_APP_LIST_TITLE = 60;
    public static final int DEPLOYED_APP_STEP_TITLE = 61;
    public static final int NO_DEPLOYED_APPS = 62;
    public static final int DEPLOYED_APP_PANEL_LOADING_APPS = 63;
    public static final int SANDBOX_STEP_TITLE = 64;
    public static final int SANDBOX_LIST_TITLE = 65;
    public static final int DEPLOY_TO_APP_OPTION = 66;
    public static final int DEPLOY_TO_SANDBOX_OPTIONS = 67;
    public static final int LOADING_SANDBOXES = 68;
    public static final int NO_SANDBOXES = 69;
    public static final int SANDBOX_NAME = 70;
    public static final int SANDBOX_CREATED_BY = 71;
    public static final int SANDBOX_CREATION_TIME = 72;
    public static final int SANDBOX_DESC = 73;

    // ************************
    // Weblogic server instance related strings
    // ************************
    public static final int WEBLOGIC_SERVER_LIST_TITLE = 74;
    public static final int WEBLOGIC_SERVER_STEP_TITLE = 75;
    /**
     * Key 76 contains a newline, so the %s reason starts on a second line; a reason of timeout
     * gives Cannot determine instances. and then Reason: timeout.
     */
    public static final int WLS_CANNOT_RETRIEVE_SERVERS_ERROR = 76;
    public static final int WLS_RUNNING = 77;
    public static final int WLS_SHUTDOWN = 78;
    public static final int WLS_LOADING_SERVER_LIST = 79;
    public static final int WLS_NAME = 80;
    public static final int WLS_CLUSTER = 81;
    public static final int WLS_STATUS = 82;

    // Deploy confirmation related strings
    public static final int DEPLOY_SUMMARY_NODE_TITLE = 83;
    /**
     * Keys 84 to 88 each take a single %s value appended after a field name, for example Name: %s
     * with a server name.
     */
    public static final int DEPLOY_SUMMARY_APPSERVER_NAME = 84;
    public static final int DEPLOY_SUMMARY_APPSERVER_PLATFORM = 85;
    public static final int DEPLOY_SUMMARY_APPSERVER_INSTANCE = 86;
    public static final int DEPLOY_SUMMARY_DEPLOYED_APP = 87;
    public static final int DEPLOY_SUMMARY_SANDBOX_NAME = 88;


    /**
     * The entry at position n is the text for the constant whose value is n, so entries must stay
     * in constant order: 89 in all, from 0 to 88. The // lines inside the initializer are comments
     * and add no entries.
     */
    private static final Object[] contents =
    {
        "MAR File",
        "metadata",
        "to &MAR file",
        "Do you want to create an OAR profile for this MAR?",
        "Create OAR Profile",
        
        "<< No Deployment Options >>",
        "Wrote MAR file to {0}",
        "The MAR file is already up to date: {0}",
        "MAR Options",
        "Edit MAR Deployment Profile Properties",
        "Preview MAR Contents",
        "MAR File",
        "Metadata File Groups",
        "Directories",
        "Files",
        "Metadata file groups specify contributors and collectively describe the packaging process for a metadata profile.",
        "To create a new file group, select New.",
        "User Metadata Group",
        "HTML Root Dir for",
        "ADF Library Customizations for",
        "User Metadata",
        "Component Metadata",
        
        "MAR File",
        "Creates a profile for deploying a metadata MAR file.",
        "metadata-profile.gif",
        
        "Error, could not determine archive contents.",
        "Determining archive contents, please wait...",
        "Why are the contents not what I expected?",
        "MAR contents can also be changed by a number of factors. Some files are only added after building your project.",
        "Also, files may have been added or removed by components or managers that have hooked into the deployment process to perform custom deployment.",
        "Modifications made by deployment hooks:",

        // MAR Preview
        "MAR Contents",
        "<< None >>",
        "Profile has not been saved yet. Contents cannot be previewed until profile has been saved.",
        "&Select All Customizations",
        "&Deselect All Customizations",
        "\"{0}\" is not a valid selection for MAR, select one of it's children or the parent",
        "Root package can not be selected for MAR, select one of the children.",
        "&Expand All Nodes",
        "&Collapse All Nodes",
        "&MAR Profile:",
        "< Default MAR Profile >",
        "Change from default only in <a href=\"http:help\">advanced scenarios</a>",
        "No MAR Profile",
        // MDS Runtime Repository related strings
        "MDS Repository Directory",
        "This directory stores customizations and metadata documents generated at application runtime",
        "&Default Location:",
        "&Override Location:",
        "Directory Content:",
        "&Preserve customizations across application runs",
        "Delete customizations &before each run",
        "Export to a Deployed Application",
        "Exports the MAR contents to the MDS repository configured for a deployed application in the remote application server. Please note that this deployment action should be primarily used to export ADF Library Customizations. It is not a replacement for normal MAR deployment. ",
        "%s to %s",
        "Deploy to MAR",
        "Creates a metadata archive file. Please note that this is a convenience option that can be used to verify the MAR contents that gets exported using other MAR deployment action called 'Export to a Deployed Application'. ",
        "%s to MAR file",
        // Export to deployed app wizard related strings
        "&Application Servers:",
        "Add an Application Server",
        "Application Server",
        "&Deployed Applications:",
        "Deployed Application",
        "No deployed applications available",
        "Loading deployed applications...",
        "Sandbox Instance",
        "&Sandbox Instances:",
        "Deploy to &application",
        "Deploy to an associated sand&box",
        "Loading Sandboxes...",
        "No sandboxes configured",
        "Sandbox Name",
        "Created By",
        "Creation Time",
        "Description",
        // Weblogic Server instances related strings
        "&Server Instances:",
        "Server Instance",
        "Cannot determine instances.\nReason: %s",
        "RUNNING",
        "SHUTDOWN",
        "Loading Server Instances...",
        "Name",
        "Cluster",
        "Status",
        // Deploy confirmation strings
        "Deployed Application",
        "Name: %s",
        "Platform: %s",
        "Server Instance: %s",
        "Deployed Application: %s",
        "Sandbox Name: %s"
    };


}
