package oracle.jdevimpl.deploy.res;

import java.util.ListResourceBundle;

public class DeployOrappExtensionResource_ja extends ListResourceBundle
{
  /**
   * The array is returned directly, without a copy, so callers must not change it.
   */
  static final Object[][] contents =
    {
      //  LOCALIZE THIS
      {"EXTENSION_NAME",        "OAR/MAR/SARデプロイメント・サポート拡張機能"},
      //  END OF MATERIAL TO LOCALIZE

      //  LOCALIZE THIS
      {"EXTENSION_DESCRIPTION", "OAR/MAR/SARデプロイメント・サポート拡張機能"},
      //  END OF MATERIAL TO LOCALIZE

      //  DO NOT TRANSLATE THIS
      {"EXTENSION_OWNER",       "Oracle"},
      //  END OF MATERIAL TO LOCALIZE

      //  LOCALIZE THIS
      {"MDS_NAV",               "MDS"},
      //  END OF MATERIAL TO LOCALIZE
    };

  /**
   * ListResourceBundle calls this method to build its key lookup. Keys must match the constants
   * declared below.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // DO NOT TRANSLATE THIS

  public static final String EXTENSION_NAME        = "EXTENSION_NAME";

  /**
   * Each key string equals its constant's name, so a renamed constant needs its key entry renamed
   * too.
   */
  public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";

  public static final String EXTENSION_OWNER       = "EXTENSION_OWNER";

  /**
   * MDS_NAV is marked not translatable, but its value above sits inside a LOCALIZE block. Both
   * values are the same text.
   */
  public static final String MDS_NAV               = "MDS_NAV";  // NOT TRANSLATABLE
}
