/*
 * Supplies the English OAR deployment texts as a positional table that the ArrayResourceBundle
 * superclass reads through getContents. Its int constants have the same names and values as those
 * in OarArb, and its contents holds the same 47 strings in the same order, so a key from either
 * class selects the same text here. Unlike OarArb, it has no static accessors. The _en suffix
 * follows the ResourceBundle convention for an English variant of the OarArb base name.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;

/*
 * Bundle of English textual resources for OAR deployment.
 */
public final class OarArb_en extends ArrayResourceBundle
{
    /**
     * Returns the static table itself; valid keys run from 0 to 46.
     */
    protected Object[] getContents()
    {
    return contents;
    }

    public static final int WROTE_OAR_FILE_TO_PATH                        = 0;

    public static final int OAR_FILE_ALREADY_UP_TO_DATE                   = 1;

    /**
     * Key 2 doubles each apostrophe; formatted with MessageFormat, each pair prints as one
     * apostrophe, so an argument of app gives Making sure that the 'app' application doesn't exist
     * on the server...
     */
    public static final int MSG_WL_ENSURING_APP_DOES_NOT_EXIST_ON_SERVER  = 2;

    public static final int WEBLOGIC_SENDING_OAR_TO_SERVER                = 3;

    public static final int WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR           = 4;

    public static final int WARNING_VERIFY_WEBLOGIC_INSTALL               = 5;

    public static final int WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC          = 6;

    /**
     * Key 7 takes the exit status as {0}, so a status of 1 gives weblogic.deploy returned with
     * non-zero exit status: 1 after the **** prefix.
     */
    public static final int WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS = 7;

    public static final int BEGINNING_OAR_DEPLYOMENT                      = 8;

    public static final int BEGINNING_OC4J_DEPLOYMENT                     = 9;

    /**
     * Key 10 is only the **** prefix around {0}, so the argument supplies the whole message.
     */
    public static final int WARNING_DEPLOY_EXCEPTION                      = 10;

    public static final int COMPILATION_ERROR_IN_PROJECT                  = 11;

    public static final int OAR_PROFILE_DISPLAY_NAME                      = 12;

    public static final int DEFAULT_OAR_PROFILE_NAME                      = 13;

    public static final int DEPLOY_TO_OAR_FILE_MENU_ITEM                  = 14;

    public static final int WARNING_UNABLE_TO_DEPLOY_EJB_JAR              = 15;

    public static final int WARNING_UNABLE_TO_DEPLOY_WAR                  = 16;

    public static final int DEPLOY_TO_SUBMENU_TOOL_TIP                    = 17;

    public static final int DELETING_TEMP_OAR                             = 18;

    // OAR options panel //////////////////////////////////////////////////////

    public static final int OAR_OPTIONS_DIALOG_TITLE                      = 19;

    public static final int ASSERTION_UNRECOGNIZED_JAR_TYPE               = 20;

    public static final int NAV_GENERAL                                   = 21;

    public static final int NAV_OAR_OPTIONS                               = 22;

    public static final int NAV_APPLICATION_ASSEMBLY                      = 23;

    public static final int OAR_PROFILE_SETTINGS                          = 24;

    public static final int OAR_PREVIEW                                   = 25;

    public static final int APPLICATION_NAME_LABEL                        = 26;

    public static final int DESCRIPTION_LABEL                             = 27;

    public static final int OAR_FILE_LABEL                                = 28;

    public static final int BROWSE_BUTTON                                 = 29;

    public static final int VALIDATION_MUST_SPECIFY_OAR_FILE              = 30;

    public static final int VALIDATION_MUST_END_WITH_DOT_OAR              = 31;

    public static final int VALIDATION_MUST_SPECIFY_APP_NAME              = 32;

    public static final int MODULES_PANEL_PROMPT                          = 33;

    public static final int MULTIPLE_MAR_WARNING_TITLE                    = 34;

    public static final int MULTIPLE_MAR_WARNING                          = 35;

    public static final int DEPLOYMENT_EXPLORER_OAR_OUTPUT                = 36;

    public static final int PROFILE_DEPS_PATH_IN_OAR_LABEL                = 37;

    // profile node strings

    public static final int OAR_PROFILE_ITEM_NAME                         = 38;

    public static final int OAR_PROFILE_ITEM_DESC                         = 39;

    /**
     * Position 40 is an image file name, not display text, and must stay at 40 for the icon key to
     * find it.
     */
    public static final int OAR_PROFILE_ICON                              = 40;

    public static final int META_INF_FILE_GROUP                           = 41;

    public static final int TRANSIENT_PROFILE_REQUIRES_APP_NAME           = 42;

    public static final int WARNING_COULD_NOT_CREATE_TEMP_OAR_FILE        = 43;

    /**
     * Keys 44 to 46 are wrapped in == markers instead of the **** prefix used by the earlier
     * warnings.
     */
    public static final int WARNING_MAR_EMPTY                             = 44;

    public static final int WARNING_AUTOMAR_EMPTY                         = 45;

    public static final int ERROR_OAR_EMPTY                               = 46;


    /**
     * The entry at position n is the text for constant n; the blank lines only group entries.
     * Keeping this order the same as in OarArb keeps keys from either class pointing at the same
     * text.
     */
    private static final Object[] contents =
    {
        
        "Wrote OAR file to {0}",
        "The OAR file is already up to date: {0}",
        "Making sure that the ''{0}'' application doesn''t exist on the server...",
        "Sending OAR file to remote WebLogic server...",
        "****  Unable to find the weblogic.jar file at {0}",
        "****  Please verify that the specified connection points to a valid local WebLogic installation directory.",
        "****  Unable to deploy to the specified WebLogic connection.",
        "****  weblogic.deploy returned with non-zero exit status: {0}",

        "Beginning to deploy to the OAR file...",
        "Beginning deployment to OC4J...",
        "****  {0}",

        "Compilation error(s) in project {0} prevented deployment from continuing.",

        "OAR File",
        "oracleapp",
        "to &OAR file",
        "****  Unable to deploy the specified EJB JAR file.",
        "****  Unable to deploy the specified WAR file.",
        "Deploys OAR, EJB, WAR, and client JAR files to Oracle Application Server",
        "Deleting temporary OAR file {0}...",

        "Java EE Application Options",
        "#### Assertion failure: unrecognized jarType",
        "General",
        "OAR Options",
        "Application Assembly",
        "Edit OAR Deployment Profile Properties",
        "Preview OAR Contents",
        "&Application name:",
        "&Description:",
        "&OAR file:",
        "&Browse...",
        "The name of the OAR file must be specified.",
        "The name of the OAR file must end with the '.ear' extension.",
        "An application name must be specified.",
        "Select the Java EE modules that you would like to assemble into your Java EE application.",
        "Multiple MAR's Selected",
        "Warning, you have selected multiple MAR archives for this OAR. This will most likely result in errors during deployment.",
        "OAR: {0}",
        "&Path in OAR:",
        "OAR File",
        "Creates a profile for deploying the Oracle Application archive (OAR) file to an application server.  The OAR file consists of the application's assembled WAR, EJB JAR, and client JAR files.",
        "oar-profile.gif",
        "Application Descriptors",
        "****  Oracle application name must be specified.",
        "****  Unable to create temporary OAR file: {0}",
        "== MAR archive was zero length, not added to OAR ==",
        "== Auto generated MAR archive was zero length, not added to OAR ==",
        "== ERROR: No j2ee or oracle modules detected in OAR archive. Deployment aborted. =="
    };

}
