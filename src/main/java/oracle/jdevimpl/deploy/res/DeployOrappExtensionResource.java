package oracle.jdevimpl.deploy.res;

import java.util.ListResourceBundle;

/**
 * English base bundle of the extension's name, description, owner and the label of its MDS
 * settings page. DeployOrappExtensionResource_en and the manifest use these entries.
 */
public class DeployOrappExtensionResource extends ListResourceBundle
{
  /**
   * The array is returned directly, without a copy, so callers must not change it.
   */
  static final Object[][] contents =
    {
      //  LOCALIZE THIS
      {"EXTENSION_NAME",        "OAR/MAR/SAR Deployment Support Extension"},
      //  END OF MATERIAL TO LOCALIZE

      //  LOCALIZE THIS
      {"EXTENSION_DESCRIPTION", "OAR/MAR/SAR Deployment Support Extension"},
      //  END OF MATERIAL TO LOCALIZE

      //  DO NOT TRANSLATE THIS
      {"EXTENSION_OWNER",       "Oracle"},
      //  END OF MATERIAL TO LOCALIZE

      //  LOCALIZE THIS
      {"MDS_NAV",               "MDS"},
      //  END OF MATERIAL TO LOCALIZE
    };

  /**
   * This returns the shared array. ListResourceBundle builds its key table from it once, so later
   * edits to the array are not seen.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // DO NOT TRANSLATE THIS

  public static final String EXTENSION_NAME        = "EXTENSION_NAME";

  /**
   * Each constant must equal its key in contents exactly. getString with an unknown key throws
   * MissingResourceException.
   */
  public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";

  public static final String EXTENSION_OWNER       = "EXTENSION_OWNER";

  public static final String MDS_NAV               = "MDS_NAV";  // NOT TRANSLATABLE
}
