/*
 * Holds the base table of OAR deployment texts and gives static access to a bundle loaded once for
 * this class name. When the class is initialized, BundleLoader.getBundle is called with OarArb's
 * name and class loader, and the result is cast and kept in resources. Every static getter and
 * format method then delegates to that one object. The int constants are positions in a contents
 * table, so OAR_FILE_LABEL (28) reads entry 28 of whichever table the loaded bundle holds.
 * getContents supplies the table declared here when an OarArb instance is itself the bundle.
 */
package oracle.jdevimpl.deploy.res;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Bundle of textual resources for OAR deployment.
 */
public final class OarArb
  extends ArrayResourceBundle
{
    // Locale-specific bundle that the static accessors delegate to
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle) BundleLoader.getBundle(OarArb.class.getName(), OarArb.class.getClassLoader());

    /**
     * Returns the same bundle object on every call; if the loaded bundle were not an
     * ArrayResourceBundle, the cast in the field initializer would already have failed during
     * class initialization with an ExceptionInInitializerError.
     */
    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Returns this class's own table, not the table of resources; the two are the same only when
     * the loaded bundle is an OarArb.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Reads the key from the loaded bundle, not from the contents declared here; for example,
     * getString(NAV_GENERAL) reads position 21, which is General in this table.
     */
    public static String getString(int key)
    {
        return resources.getStringImpl(key);
    }

    /**
     * Passes the key unchanged to the loaded bundle's char lookup; every entry in this table is a
     * String.
     */
    public static char getChar(int key)
    {
        return resources.getCharImpl(key);
    }

    /**
     * Passes the key unchanged to the loaded bundle's Integer lookup, the same way getChar does.
     */
    public static Integer getInteger(int key)
    {
        return resources.getIntegerImpl(key);
    }

    // OAR Deployment profile strings /////////////////////////////////////////

    public static final int WROTE_OAR_FILE_TO_PATH                        = 0;

    public static final int OAR_FILE_ALREADY_UP_TO_DATE                   = 1;

    public static final int MSG_WL_ENSURING_APP_DOES_NOT_EXIST_ON_SERVER  = 2;

    public static final int WEBLOGIC_SENDING_OAR_TO_SERVER                = 3;

    public static final int WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR           = 4;

    /**
     * Key 5 is the second line of the warning that key 4 starts, and it has no placeholder.
     */
    public static final int WARNING_VERIFY_WEBLOGIC_INSTALL               = 5;

    public static final int WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC          = 6;

    public static final int WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS = 7;

    public static final int BEGINNING_OAR_DEPLYOMENT                      = 8;

    public static final int BEGINNING_OC4J_DEPLOYMENT                     = 9;

    /**
     * Key 10 is only the **** prefix around {0}, so the whole readable message comes from the
     * argument.
     */
    public static final int WARNING_DEPLOY_EXCEPTION                      = 10;

    public static final int COMPILATION_ERROR_IN_PROJECT                 = 11;

    public static final int OAR_PROFILE_DISPLAY_NAME                      = 12;

    /**
     * Key 13 holds the lowercase word oracleapp, a default name rather than a label.
     */
    public static final int DEFAULT_OAR_PROFILE_NAME                      = 13;

    public static final int DEPLOY_TO_OAR_FILE_MENU_ITEM                  = 14;

    public static final int WARNING_UNABLE_TO_DEPLOY_EJB_JAR              = 15;

    public static final int WARNING_UNABLE_TO_DEPLOY_WAR                  = 16;

    public static final int DEPLOY_TO_SUBMENU_TOOL_TIP                    = 17;


    public static final int DELETING_TEMP_OAR                             = 18;

    // OAR options panel //////////////////////////////////////////////////////

    public static final int OAR_OPTIONS_DIALOG_TITLE                      = 19;

    /**
     * Key 20 starts with #### instead of the **** prefix used by the deployment warnings.
     */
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
     * Position 40 holds the file name oar-profile.gif, which is the kind of entry getIcon and
     * getImage are given.
     */
    public static final int OAR_PROFILE_ICON                              = 40;

    public static final int META_INF_FILE_GROUP                           = 41;

    public static final int TRANSIENT_PROFILE_REQUIRES_APP_NAME           = 42;

    public static final int WARNING_COULD_NOT_CREATE_TEMP_OAR_FILE        = 43;

    public static final int WARNING_MAR_EMPTY                             = 44;

    public static final int WARNING_AUTOMAR_EMPTY                         = 45;

    public static final int ERROR_OAR_EMPTY                               = 46;


    /**
     * Entry n is the text for the constant with value n: 47 entries from 0 to 46. The blank lines
     * only group entries and add none. OarArb_en repeats the same keys in the same order, so an
     * index taken from either class reads matching text.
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

    /**
     * Takes an argument array for patterns with any number of placeholders; the fixed-arity
     * overloads below cover one to three arguments.
     */
    public static String format(int index, Object[] params)
    {
        return resources.formatImpl(index, params);
    }

    /**
     * With MessageFormat rules, format(WROTE_OAR_FILE_TO_PATH, "app.oar") fills the {0} at
     * position 0 and gives Wrote OAR file to app.oar.
     */
    public static String format(int index, Object param1)
    {
        return resources.formatImpl(index, param1);
    }

    /**
     * Same delegation with two arguments, which fill {0} and {1} in that order.
     */
    public static String format(int index, Object param1, Object param2)
    {
        return resources.formatImpl(index, param1, param2);
    }

    /**
     * Same delegation with three arguments, which fill {0}, {1} and {2} in that order.
     */
    public static String format(int index, Object param1, Object param2, Object param3)
    {
        return resources.formatImpl(index, param1, param2, param3);
    }

    /**
     * Passes the key to getIconImpl on the loaded bundle; here the icon key OAR_PROFILE_ICON (40)
     * names the entry oar-profile.gif.
     */
    public static Icon getIcon(int key)
    {
        return resources.getIconImpl(key);
    }

    /**
     * Same as getIcon, but asks the loaded bundle for an AWT Image built from the keyed entry.
     */
    public static Image getImage(int key)
    {
        return resources.getImageImpl(key);
    }

}
