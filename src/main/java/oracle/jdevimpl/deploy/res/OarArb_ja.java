/*
 * Supplies the Japanese text for OAR deployment messages, dialog labels, validation prompts and
 * profile metadata as one fixed array of strings. Each public int constant below is the zero-based
 * position of its text in that array, and getContents hands the array to the ArrayResourceBundle
 * base class. Entry order and constant values must therefore change together.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final, so the array layout and index constants cannot be altered by subclassing.
 */
public final class OarArb_ja
  extends ArrayResourceBundle
{
  /**
   * Positions matter: inserting or removing an entry shifts every later text away from its
   * constant. Entries marked {0} take one argument. Entry 2 wraps the argument in doubled
   * apostrophes, which java.text.MessageFormat renders as single quotes. Not every entry is prose:
   * entry 13 is the plain name oracleapp, and entry 40 is an image file name.
   */
  private static final Object[] contents = { "OARファイルを{0}へ出力しました", "OARファイルはすでに最新の状態です: {0}", "''{0}''アプリケーションがサーバーに存在しないことを確認しています...", "リモートWebLogic ServerにOARファイルを送信しています...", "****  weblogic.jarファイルが{0}で見つかりません", "****  指定した接続が、有効なローカルのWebLogicインストール・ディレクトリを指していることを確認してください。", "****  指定されたWebLogic接続にデプロイできません。", "****  weblogic.deployがゼロ以外の終了ステータスを返しました: {0}", "OARファイルへのデプロイを開始します...", "OC4Jへのデプロイを開始します...", "****  {0}", "プロジェクト{0}のコンパイル・エラーにより、デプロイが続行できませんでした。", "OARファイル", "oracleapp", "OARファイルへ(&O)", "****  指定されたEJB JARファイルをデプロイできません。", "****  指定されたWARファイルをデプロイできません。", "OAR、EJB、WARおよびクライアントJARファイルをOracle Application Serverにデプロイします", "一時的なOARファイル{0}を削除中...", "Java EEアプリケーション・オプション", "#### アサーション失敗: 認識できないjarType", "一般", "OARオプション", "アプリケーション・アセンブリ", "OARデプロイメント・プロファイルのプロパティの編集", "OARコンテンツのプレビュー", "アプリケーション名(&A):", "説明(&D):", "OARファイル(&O):", "参照(&B)...", "OARファイルの名前を指定してください。", "OARファイルの名前には拡張子'.ear'を指定してください。", "アプリケーション名を指定する必要があります。", "Java EEアプリケーションにアセンブルするJava EEモジュールを選択します。", "複数のMARが選択されました", "警告。このOARに対して複数のMARアーカイブが選択されました。デプロイ中にエラーが発生する可能性があります。", "OAR: {0}", "OARのパス(&P):", "OARファイル", "アプリケーション・サーバーにOracleアプリケーション・アーカイブ(OAR)ファイルをデプロイするためのプロファイルを作成します。OARファイルは、アプリケーションのアセンブルされたWARファイル、EJB JARファイルおよびクライアントJARファイルで構成されます。", "oar-profile.gif", "アプリケーション・ディスクリプタ", "****  Oracleアプリケーション名は指定する必要があります。", "****  一時的なOARファイルを作成できません: {0}", "== MARアーカイブは長さがゼロでした。OARに追加されませんでした ==", "== 自動生成したMARアーカイブは長さがゼロでした。OARに追加されませんでした ==", "== エラー: OARアーカイブでJ2EEまたはOracleモジュールが検出されませんでした。デプロイメントが中止されました。 ==" };

  protected Object[] getContents()
  {
    // Returns the shared static array itself rather than a copy, so writes through the returned
    // reference would change the text for every caller.
    return contents;
  }

  /**
   * Values run from 0 to 46 without gaps, one per array entry, matching the array's 47 elements.
   */
  public static final int WROTE_OAR_FILE_TO_PATH = 0;
  public static final int OAR_FILE_ALREADY_UP_TO_DATE = 1;
  public static final int MSG_WL_ENSURING_APP_DOES_NOT_EXIST_ON_SERVER = 2;
  public static final int WEBLOGIC_SENDING_OAR_TO_SERVER = 3;
  public static final int WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR = 4;
  public static final int WARNING_VERIFY_WEBLOGIC_INSTALL = 5;
  public static final int WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC = 6;
  public static final int WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS = 7;
  public static final int BEGINNING_OAR_DEPLYOMENT = 8;
  public static final int BEGINNING_OC4J_DEPLOYMENT = 9;
  /**
   * Index 10 holds only a marker prefix followed by {0}, so the caller supplies the whole message
   * text, such as an exception description.
   */
  public static final int WARNING_DEPLOY_EXCEPTION = 10;
  public static final int COMPILATION_ERROR_IN_PROJECT = 11;
  public static final int OAR_PROFILE_DISPLAY_NAME = 12;
  public static final int DEFAULT_OAR_PROFILE_NAME = 13;
  public static final int DEPLOY_TO_OAR_FILE_MENU_ITEM = 14;
  public static final int WARNING_UNABLE_TO_DEPLOY_EJB_JAR = 15;
  public static final int WARNING_UNABLE_TO_DEPLOY_WAR = 16;
  public static final int DEPLOY_TO_SUBMENU_TOOL_TIP = 17;
  public static final int DELETING_TEMP_OAR = 18;
  public static final int OAR_OPTIONS_DIALOG_TITLE = 19;
  public static final int ASSERTION_UNRECOGNIZED_JAR_TYPE = 20;
  public static final int NAV_GENERAL = 21;
  /**
   * Index 38 holds the same text as index 12, but the two remain separate entries so each can be
   * reworded independently.
   */
  public static final int NAV_OAR_OPTIONS = 22;
  public static final int NAV_APPLICATION_ASSEMBLY = 23;
  public static final int OAR_PROFILE_SETTINGS = 24;
  public static final int OAR_PREVIEW = 25;
  public static final int APPLICATION_NAME_LABEL = 26;
  public static final int DESCRIPTION_LABEL = 27;
  public static final int OAR_FILE_LABEL = 28;
  public static final int BROWSE_BUTTON = 29;
  public static final int VALIDATION_MUST_SPECIFY_OAR_FILE = 30;
  public static final int VALIDATION_MUST_END_WITH_DOT_OAR = 31;
  public static final int VALIDATION_MUST_SPECIFY_APP_NAME = 32;
  public static final int MODULES_PANEL_PROMPT = 33;
  public static final int MULTIPLE_MAR_WARNING_TITLE = 34;
  public static final int MULTIPLE_MAR_WARNING = 35;
  public static final int DEPLOYMENT_EXPLORER_OAR_OUTPUT = 36;
  public static final int PROFILE_DEPS_PATH_IN_OAR_LABEL = 37;
  public static final int OAR_PROFILE_ITEM_NAME = 38;
  public static final int OAR_PROFILE_ITEM_DESC = 39;
  /**
   * Looks up oar-profile.gif, a resource name rather than displayed text, so this entry must not
   * be translated.
   */
  public static final int OAR_PROFILE_ICON = 40;
  public static final int META_INF_FILE_GROUP = 41;
  public static final int TRANSIENT_PROFILE_REQUIRES_APP_NAME = 42;
  public static final int WARNING_COULD_NOT_CREATE_TEMP_OAR_FILE = 43;
  public static final int WARNING_MAR_EMPTY = 44;
  public static final int WARNING_AUTOMAR_EMPTY = 45;
  /**
   * As the last constant, 46 must stay equal to the array length minus one.
   */
  public static final int ERROR_OAR_EMPTY = 46;
}
