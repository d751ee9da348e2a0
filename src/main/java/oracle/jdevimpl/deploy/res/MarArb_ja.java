/*
 * Holds the Japanese text for the MAR profile, its preview and group editors, the MDS directory
 * editor and the export-to-server steps, as one ordered array of strings. Each public int constant
 * is the position of one string in that array. The constants run from 0 to 88 without gaps, and
 * the array holds exactly 89 literals in the same order. A message is therefore reached only by
 * its place in the array, so the constants and the array must always be changed together.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The class is final and keeps no state besides the static table, and getContents returns that
 * static array itself rather than a copy.
 */
public final class MarArb_ja extends ArrayResourceBundle {

    /**
     * Each value equals the index of its entry in contents, so METADATA_PROFILE_TYPE_DISPLAY_NAME,
     * which is 0, selects the first string and DEPLOY_SUMMARY_SANDBOX_NAME, which is 88, selects
     * the last.
     */
    public static final int METADATA_PROFILE_TYPE_DISPLAY_NAME = 0;
    /**
     * Entry 1 is the plain ASCII word metadata, not escaped Japanese text like its neighbours.
     */
    public static final int DEFAULT_METADATA_PROFILE_FILE_NAME = 1;
    /**
     * The (&M) suffix marks the mnemonic letter, in the usual Japanese form.
     */
    public static final int METADATA_PROFILE_DEPLOY_TO_MAR_FILE_MENU_ITEM = 2;
    public static final int METADATA_CREATE_OAR_CONFIRM = 3;
    public static final int METADATA_CREATE_OAR_TITLE = 4;
    /**
     * The text at entry 5 is enclosed in << and >> markers, the same form that entry 32 uses.
     */
    public static final int METADATA_NO_OPTIONS = 5;
    
    /* Execute-related messages. */
    
    public static final int MSG_WROTE_MAR_FILE = 6;
    /**
     * The {0} in entries 6 and 7 is java.text.MessageFormat argument syntax, so these strings need
     * that style of formatting, unlike the %s entries further down the table.
     */
    public static final int MAR_FILE_ALREADY_UP_TO_DATE = 7;
    public static final int METADATA_EDITOR_NAV_MAR_OPTIONS = 8;
    public static final int METADATA_EDITOR_DIALOG_TITLE = 9;
    public static final int METADATA_PREVIEW = 10;
    
    /**
     * Entry 11 has the same escape sequence as entries 0 and 22, so the three constants show
     * identical text but remain separate indexes, and editing one translation leaves the other two
     * unchanged.
     */
    public static final int METADATA_OPTIONS_MAR_FILE_LABEL = 11;
    public static final int METADATA_GROUPS_LABEL = 12;
    public static final int METADATA_GROUPS_DIR_LABEL = 13;
    public static final int METADATA_GROUPS_TAB_LABEL = 14;
    
    public static final int METADATA_GROUPS_PANEL_PROMPT_1 = 15;
    public static final int METADATA_GROUPS_PANEL_PROMPT_2 = 16;
    public static final int METADATA_GROUPS_USER_LABEL = 17;
    public static final int METADATA_GROUPS_HTML_ROOT = 18;
    
    /* Metadata groups user editor prompts. */
    
    public static final int METADATA_GROUPS_ADFLIB_CUST = 19;
    public static final int METADATA_USER_GROUP_NAME = 20;
    public static final int METADATA_COMPONENT_GROUP_NAME = 21;
    
    /**
     * Entry 23 uses lowercase hex in its escapes while most entries use uppercase, and Java reads
     * both forms the same.
     */
    public static final int METADATA_PROFILE_ITEM_NAME = 22;
    public static final int METADATA_PROFILE_ITEM_DESC = 23;
    /**
     * Entry 24 is an ASCII image file name, metadata-profile.gif, rather than display text.
     */
    public static final int METADATA_PROFILE_ICON = 24;
    /**
     * Entries 25 to 30 form the preview-pane status block described by the comment in contents, so
     * these six constants must stay contiguous and in this order.
     */
    public static final int METADATA_CONTENTS_ERROR = 25;
    public static final int METADATA_CONTENTS_LOADING = 26;
    public static final int METADATA_CONTENTS_WHY = 27;
    public static final int METADATA_CONTENTS_MESSAGE_1 = 28;
    public static final int METADATA_CONTENTS_MESSAGE_2 = 29;
    public static final int METADATA_CONTENTS_MESSAGE_3 = 30;
    public static final int METADATA_CONTENTS_TITLE = 31;
    /**
     * Entry 32 uses the << >> enclosing form seen at entry 5.
     */
    public static final int METADATA_CONTENTS_NONE = 32;
    public static final int METADATA_CONTENTS_NOT_SAVED = 33;
    /**
     * Entries 34 and 35 take different mnemonic letters, (&S) and (&D), and entries 38 and 39
     * likewise use (&E) and (&C).
     */
    public static final int SELECT_ALL_CUST = 34;
    public static final int UNSELECT_ALL_CUST = 35;
    /**
     * Entry 36 wraps {0} in escaped double quotes, so the substituted value appears quoted. As a
     * MessageFormat pattern, any single quote added to this text would have to be doubled.
     */
    public static final int CANT_SELECT_MDSSYS = 36;
    /**
     * Entry 37 takes no argument, unlike entry 36 just before it.
     */
    public static final int CANT_SELECT_ROOT = 37;
    
    public static final int EXPAND_ALL = 38;
    public static final int COLLAPSE_ALL = 39;

    /* MAR profile selection message keys. */
    
    public static final int SELECT_MAR_PROFILE_ADRS = 40;
    /**
     * Entry 40 ends in (&M): like the other field labels, while entry 41 is enclosed in single < >
     * brackets rather than << >>.
     */
    public static final int DEFAULT_MAR_PROFILE = 41;
    /**
     * Entry 42 carries an HTML anchor element inside the string itself, so the text reads as
     * intended only where it is rendered as HTML.
     */
    public static final int CUSTOM_PROF_LABEL = 42;
    public static final int NO_MAR_PROFILE = 43;
    
    /* MDS Repository properties editor message keys. */
    
    public static final int MDS_RUNTIME_REPOS_DIR = 44;
    /**
     * Entries 44 to 50 fill the MDS directory block in order. Entries 46 and 47 are labels ending
     * in a colon with the mnemonics (&D) and (&O), and entries 49 and 50 carry (&P) and (&B).
     */
    public static final int MDS_RUNTIME_REPOS_DIR_DESC = 45;
    public static final int MDS_RUNTIME_REPOS_DIR_DEFAULT = 46;
    public static final int MDS_RUNTIME_REPOS_DIR_OVERRIDE = 47;
    public static final int MDS_RUNTIME_REPOS_DIR_CONT = 48;
    public static final int MDS_RUNTIME_REPOS_DIR_PRESERVE = 49;
    public static final int MDS_RUNTIME_REPOS_CLEANUP = 50;
    
    /* Send to mar / send to server messages. */
    
    public static final int EXPORT_TO_APPSERVER_ACTION_SHORT_LABEL = 51;
    /**
     * Entries 52 and 55 both end in a space inside the quotes, so trimming them changes the stored
     * text.
     */
    public static final int EXPORT_TO_APPSERVER_ACTION_DESC = 52;
    /**
     * Entry 53 has two %s markers, which java.util.Formatter fills in order from two arguments.
     * Entry 56 has one %s.
     */
    public static final int EXPORT_TO_APPSERVER_CMD_SHORT_LABEL = 53;
    
    public static final int DEPLOY_TO_MAR_ACTION_SHORT_LABEL = 54;
    public static final int DEPLOY_TO_MAR_ACTION_DESC = 55;
    public static final int DEPLOY_TO_MAR_CMD_SHORT_LABEL = 56;
    /**
     * Entries 57 and 59 share the same escapes, and 57 adds the (&A): suffix. The same pairing
     * holds for 60 and 61 with (&D):, for 65 and 64 with (&S):, and for 74 and 75 with (&S):.
     */
    public static final int APPSERVER_LIST_TITLE = 57;
    public static final int NEW_APPSERVER_TOOLTIP = 58;
    public static final int APPSERVER_STEP_TITLE = 59;
    public static final int DEPLOYED_APP_LIST_TITLE = 60;
    public static final int DEPLOYED_APP_STEP_TITLE = 61;
    public static final int NO_DEPLOYED_APPS = 62;
    /**
     * Entries 63, 68 and 79 end in three ASCII periods rather than a single ellipsis character.
     */
    public static final int DEPLOYED_APP_PANEL_LOADING_APPS = 63;
    public static final int SANDBOX_STEP_TITLE = 64;
    public static final int SANDBOX_LIST_TITLE = 65;
    /**
     * Entries 66 and 67 carry the mnemonics (&A) and (&B) without a trailing colon, unlike the
     * field labels that end in one.
     */
    public static final int DEPLOY_TO_APP_OPTION = 66;
    public static final int DEPLOY_TO_SANDBOX_OPTIONS = 67;
    public static final int LOADING_SANDBOXES = 68;
    public static final int NO_SANDBOXES = 69;
    /**
     * Entries 70 to 73 are four plain strings with no markers or arguments, one for each of these
     * constants in declaration order.
     */
    public static final int SANDBOX_NAME = 70;
    public static final int SANDBOX_CREATED_BY = 71;
    public static final int SANDBOX_CREATION_TIME = 72;
    public static final int SANDBOX_DESC = 73;
    public static final int WEBLOGIC_SERVER_LIST_TITLE = 74;
    public static final int WEBLOGIC_SERVER_STEP_TITLE = 75;
    /**
     * Entry 76 embeds a \n line break before its single %s, so the formatted text spans two lines.
     * It uses Formatter syntax, not the {0} form.
     */
    public static final int WLS_CANNOT_RETRIEVE_SERVERS_ERROR = 76;
    /**
     * Entries 77 and 78 are the ASCII words RUNNING and SHUTDOWN, kept untranslated in this table.
     */
    public static final int WLS_RUNNING = 77;
    public static final int WLS_SHUTDOWN = 78;
    public static final int WLS_LOADING_SERVER_LIST = 79;
    public static final int WLS_NAME = 80;
    public static final int WLS_CLUSTER = 81;
    public static final int WLS_STATUS = 82;
    /**
     * Entry 83 has the same escapes as entry 61, written in uppercase hex where 61 uses lowercase,
     * so both give identical text while staying separate keys.
     */
    public static final int DEPLOY_SUMMARY_NODE_TITLE = 83;
    /**
     * Entries 84 to 88 each hold one %s after the label text, so each needs exactly one argument.
     * String.format throws MissingFormatArgumentException if that argument is absent.
     */
    public static final int DEPLOY_SUMMARY_APPSERVER_NAME = 84;
    public static final int DEPLOY_SUMMARY_APPSERVER_PLATFORM = 85;
    public static final int DEPLOY_SUMMARY_APPSERVER_INSTANCE = 86;
    public static final int DEPLOY_SUMMARY_DEPLOYED_APP = 87;
    /**
     * As the highest index, 88 sets where the next message goes: it must take 89 and be appended
     * after the final entry of contents. Inserting it earlier would shift every later string so
     * that the existing constants select the wrong text.
     */
    public static final int DEPLOY_SUMMARY_SANDBOX_NAME = 88;
    
    /**
     * @return Contents
     */
    
    protected Object[] getContents() { return (contents); }
    
    /**
     * Only string literals count toward positions. The block comments between groups add no
     * elements, and neither does the trailing comma after the last entry, which Java array
     * initializers allow.
     */
    private static final Object[] contents = {

        /* Metadata profile (export to MAR) messages. */
        
        "MAR\u30D5\u30A1\u30A4\u30EB", 
        "metadata", 
            "MAR\u30D5\u30A1\u30A4\u30EB\u3078(&M)", 
            "\u3053\u306EMAR\u306B\u5BFE\u3057\u3066OAR\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u3092\u4F5C\u6210\u3057\u307E\u3059\u304B\u3002", 
            "OAR\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u4F5C\u6210", 
            "<< \u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3\u306A\u3057 >>", 
            
            /* Export to MAR messages. */
            
            "MAR\u30D5\u30A1\u30A4\u30EB\u3092{0}\u3078\u51FA\u529B\u3057\u307E\u3057\u305F", 
            "MAR\u30D5\u30A1\u30A4\u30EB\u306F\u3059\u3067\u306B\u6700\u65B0\u306E\u72B6\u614B\u3067\u3059: {0}", 
            
            /* Metadata Preview Panel - main labels. */
            
            "MAR\u30AA\u30D7\u30B7\u30E7\u30F3",
            "MAR\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u7DE8\u96C6", 
            "MAR\u30B3\u30F3\u30C6\u30F3\u30C4\u306E\u30D7\u30EC\u30D3\u30E5\u30FC", 
            
            /* Metadata options messages. */
            
            "MAR\u30D5\u30A1\u30A4\u30EB",                     
            
            /* Metadata Groups Panel - main labels. */
            
            "\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30B0\u30EB\u30FC\u30D7", /* 12 */
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA", 
            "\u30D5\u30A1\u30A4\u30EB", 
            
            /* Metadata Group Editors - informational texts. */
                
            "\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30B0\u30EB\u30FC\u30D7\u3067\u306F\u30B3\u30F3\u30C8\u30EA\u30D3\u30E5\u30FC\u30BF\u3092\u6307\u5B9A\u3057\u3001\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u30D1\u30C3\u30B1\u30FC\u30B8\u51E6\u7406\u3092\u307E\u3068\u3081\u3066\u8AAC\u660E\u3057\u307E\u3059\u3002", /* 15 */ 
            "\u65B0\u898F\u30D5\u30A1\u30A4\u30EB\u30FB\u30B0\u30EB\u30FC\u30D7\u3092\u4F5C\u6210\u3059\u308B\u306B\u306F\u3001\u300C\u65B0\u898F\u300D\u3092\u9078\u629E\u3057\u307E\u3059\u3002", 
            "\u30E6\u30FC\u30B6\u30FC\u30FB\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30B0\u30EB\u30FC\u30D7", 
            "HTML\u30EB\u30FC\u30C8\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA", 
                
            /* Metadata Group Editors - prompts. */
                
            "\u6B21\u306B\u5BFE\u3059\u308BADF\u30E9\u30A4\u30D6\u30E9\u30EA\u306E\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA", 
            "\u30E6\u30FC\u30B6\u30FC\u30FB\u30E1\u30BF\u30C7\u30FC\u30BF", 
            "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30E1\u30BF\u30C7\u30FC\u30BF", 
            
            /* Metadata profile item. */
                
            "MAR\u30D5\u30A1\u30A4\u30EB", 
            "\u30e1\u30bf\u30c7\u30fc\u30bfMAR\u30d5\u30a1\u30a4\u30eb\u3092\u30c7\u30d7\u30ed\u30a4\u3059\u308b\u305f\u3081\u306e\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002", 
            "metadata-profile.gif", 
            
            /* These are shown on the MAR Options - Metadata Preview panel,
               based on the current content status of the preview pane. */
               
            "\u30A8\u30E9\u30FC\u3002\u30A2\u30FC\u30AB\u30A4\u30D6\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u3092\u7279\u5B9A\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002", 
            "\u30A2\u30FC\u30AB\u30A4\u30D6\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u3092\u7279\u5B9A\u4E2D\u3067\u3059\u3002\u304A\u5F85\u3061\u304F\u3060\u3055\u3044...", 
            "\u30B3\u30F3\u30C6\u30F3\u30C4\u304C\u4E88\u60F3\u3055\u308C\u305F\u30B3\u30F3\u30C6\u30F3\u30C4\u3067\u306A\u3044\u306E\u306F\u306A\u305C\u3067\u3059\u304B\u3002", 
            "MAR\u30B3\u30F3\u30C6\u30F3\u30C4\u3082\u30D5\u30A1\u30AF\u30BF\u306E\u6570\u3067\u5909\u66F4\u3067\u304D\u307E\u3059\u3002\u4E00\u90E8\u306E\u30D5\u30A1\u30A4\u30EB\u306F\u3001\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306E\u4F5C\u6210\u5F8C\u306B\u306E\u307F\u8FFD\u52A0\u3055\u308C\u307E\u3059\u3002", 
            "\u307E\u305F\u3001\u30D5\u30A1\u30A4\u30EB\u306F\u3001\u30AB\u30B9\u30BF\u30E0\u30FB\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u3092\u5B9F\u884C\u3059\u308B\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30BB\u30B9\u306B\u30D5\u30C3\u30AF\u3055\u308C\u305F\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u307E\u305F\u306F\u30DE\u30CD\u30FC\u30B8\u30E3\u306B\u3088\u3063\u3066\u8FFD\u52A0\u307E\u305F\u306F\u524A\u9664\u3055\u308C\u305F\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002", 
            "\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D5\u30C3\u30AF\u306B\u3088\u3063\u3066\u884C\u308F\u308C\u305F\u5909\u66F4:", 
            
            /* MAR contents preview strings. */
            
            "MAR\u30B3\u30F3\u30C6\u30F3\u30C4",                 
            "<< \u306A\u3057 >>",              
            "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306F\u307E\u3060\u4FDD\u5B58\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u30B3\u30F3\u30C6\u30F3\u30C4\u306F\u3001\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u304C\u4FDD\u5B58\u3055\u308C\u308B\u307E\u3067\u30D7\u30EC\u30D3\u30E5\u30FC\u3067\u304D\u307E\u305B\u3093\u3002", 
        
            /* ADFLIbs customizations editor keys. */
            
            "\u3059\u3079\u3066\u306E\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u3092\u9078\u629E(&S)", 
            "\u3059\u3079\u3066\u306E\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u3092\u9078\u629E\u89E3\u9664(&D)", 
            
            /* Exceptions. */
                
            "\"{0}\"\u306FMAR\u306E\u6709\u52B9\u306A\u9078\u629E\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002\u5B50\u306E\u4E2D\u306E1\u3064\u307E\u305F\u306F\u89AA\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044", 
            "MAR\u306B\u5BFE\u3057\u3066\u30EB\u30FC\u30C8\u30FB\u30D1\u30C3\u30B1\u30FC\u30B8\u3092\u9078\u629E\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002\u5B50\u306E1\u3064\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 

            /* Tree expand/collapse keys. */
            
            "\u3059\u3079\u3066\u306E\u30CE\u30FC\u30C9\u3092\u958B\u304F(&E)", 
            "\u3059\u3079\u3066\u306E\u30CE\u30FC\u30C9\u3092\u9589\u3058\u308B(&C)", 
            
            "MAR\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB(&M):", 
            "<\u30C7\u30D5\u30A9\u30EB\u30C8MAR\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB>", 
            
            "<a href=\"http:help\">\u9AD8\u5EA6\u306A\u30B7\u30CA\u30EA\u30AA</a>\u306E\u5834\u5408\u306E\u307F\u30C7\u30D5\u30A9\u30EB\u30C8\u304B\u3089\u5909\u66F4\u3057\u307E\u3059", 
            "MAR\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306A\u3057", 

            /* MDS directory editor keys. */

            "MDS\u30EA\u30DD\u30B8\u30C8\u30EA\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA", 
            "\u3053\u306E\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306B\u306F\u3001\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30E9\u30F3\u30BF\u30A4\u30E0\u3067\u751F\u6210\u3055\u308C\u305F\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u304A\u3088\u3073\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u304C\u683C\u7D0D\u3055\u308C\u307E\u3059", 
            "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u5834\u6240(&D):", 
            "\u30AA\u30FC\u30D0\u30FC\u30E9\u30A4\u30C9\u5834\u6240(&O):", 
            "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4:", 
            "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u5B9F\u884C\u9593\u3067\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u3092\u7DAD\u6301(&P)", 
            "\u5404\u5B9F\u884C\u306E\u524D\u306B\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u3092\u524A\u9664(&B)", 

            /* Send to server / send to MAR keys. */

            "\u30C7\u30D7\u30ED\u30A4\u6E08\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u3078\u306E\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8", 
            "MAR\u30B3\u30F3\u30C6\u30F3\u30C4\u3092\u3001\u30EA\u30E2\u30FC\u30C8\u30FB\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30C7\u30D7\u30ED\u30A4\u6E08\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u7528\u306B\u69CB\u6210\u3055\u308C\u305FMDS\u30EA\u30DD\u30B8\u30C8\u30EA\u306B\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3057\u307E\u3059\u3002\u3053\u306E\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u306F\u4E3B\u306BADF\u30E9\u30A4\u30D6\u30E9\u30EA\u306E\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u3092\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3059\u308B\u305F\u3081\u306B\u4F7F\u7528\u3055\u308C\u308B\u3053\u3068\u306B\u6CE8\u610F\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u901A\u5E38\u306EMAR\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u306E\u4EE3\u66FF\u6A5F\u80FD\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002 ", 
            "%s\u304b\u3089%s\u3078", 
            "MAR\u306b\u30c7\u30d7\u30ed\u30a4", 
            "\u30e1\u30bf\u30c7\u30fc\u30bf\u30fb\u30a2\u30fc\u30ab\u30a4\u30d6\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002\u3053\u308c\u306f\u3001\u300c\u30c7\u30d7\u30ed\u30a4\u6e08\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3078\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u300d\u3068\u3044\u3046\u5225\u306eMAR\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30a2\u30af\u30b7\u30e7\u30f3\u3092\u4f7f\u7528\u3057\u3066\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u3055\u308c\u308bMAR\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u691c\u8a3c\u306b\u4f7f\u7528\u3067\u304d\u308b\u4fbf\u5229\u306a\u30aa\u30d7\u30b7\u30e7\u30f3\u3067\u3059\u3002 ", 
            "%s\u304b\u3089MAR\u30d5\u30a1\u30a4\u30eb\u3078", 

            "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc(&A):", 
            "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u306e\u8ffd\u52a0", 
            "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc", 
            "\u30C7\u30D7\u30ED\u30A4\u6E08\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3(&D):",
            "\u30c7\u30d7\u30ed\u30a4\u6e08\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3", 

            "\u5229\u7528\u53EF\u80FD\u306A\u30C7\u30D7\u30ED\u30A4\u6E08\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306F\u3042\u308A\u307E\u305B\u3093", 
            "\u30C7\u30D7\u30ED\u30A4\u6E08\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u30ED\u30FC\u30C9\u4E2D...", 

            "\u30B5\u30F3\u30C9\u30DC\u30C3\u30AF\u30B9\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9", 

            "\u30B5\u30F3\u30C9\u30DC\u30C3\u30AF\u30B9\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9(&S):", 
            "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306B\u30C7\u30D7\u30ED\u30A4(&A)", 
            "\u95A2\u9023\u3059\u308B\u30B5\u30F3\u30C9\u30DC\u30C3\u30AF\u30B9\u306B\u30C7\u30D7\u30ED\u30A4(&B)", 

            "\u30B5\u30F3\u30C9\u30DC\u30C3\u30AF\u30B9\u306E\u30ED\u30FC\u30C9\u4E2D...", 
            "\u30B5\u30F3\u30C9\u30DC\u30C3\u30AF\u30B9\u304C\u69CB\u6210\u3055\u308C\u3066\u3044\u307E\u305B\u3093", 

            "\u30B5\u30F3\u30C9\u30DC\u30C3\u30AF\u30B9\u540D", 
            "\u4F5C\u6210\u8005", 
            "\u4F5C\u6210\u6642\u9593", 
            "\u8AAC\u660E",  

            "\u30B5\u30FC\u30D0\u30FC\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9(&S):", 
            "\u30B5\u30FC\u30D0\u30FC\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9", 
            "\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u5224\u5225\u3067\u304D\u307E\u305B\u3093\u3002\n\u7406\u7531: %s", 
            "RUNNING", 
            "SHUTDOWN", 

            "\u30B5\u30FC\u30D0\u30FC\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306E\u30ED\u30FC\u30C9\u4E2D...",

            "\u540D\u524D",
            "\u30AF\u30E9\u30B9\u30BF",
            "\u30B9\u30C6\u30FC\u30BF\u30B9",

            /* Deployed application summary node. */

            "\u30C7\u30D7\u30ED\u30A4\u6E08\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3",
            "\u540D\u524D: %s",
            "\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0: %s",
            "\u30B5\u30FC\u30D0\u30FC\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9: %s",
            "\u30C7\u30D7\u30ED\u30A4\u6E08\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3: %s",
            "\u30B5\u30F3\u30C9\u30DC\u30C3\u30AF\u30B9\u540D: %s",
        };
}
