/*
 * Modal editor for an OAR profile. It lists the settings pages and moves data between the profile
 * and the Namespace those pages share. scatterData publishes the context, workspace, project,
 * profile, packaging, archive options and file groups, and gatherData copies the edited archive
 * options back onto the profile. Pages reach the profile through getOarProfile, which reads the
 * key that getDataKey reports.
 */
package oracle.jdevimpl.deploy.oar;

import oracle.ide.Context;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.oar.OarProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;
import oracle.jdevimpl.deploy.common.FileGroupsNavigable;
import oracle.jdevimpl.deploy.common.PlatformPanel;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.deploy.jar.ArchiveOptionsPanel;
import oracle.jdevimpl.deploy.res.OarArb;
import oracle.jdevimpl.xml.ModalEditor;

public class OarEditor extends ModalEditor {
  /**
   * getDataKey and getOarProfile share this one constant, so the profile is stored and found under
   * the same name.
   */
  private static final String OAR_PROFILE_DATA_KEY = "oar-profile";
  private final Context  _context;

  public OarEditor(OarProfile profile, Context context) {
    super(profile, true, true);
    _context = context;
  }

  protected String getTitle() {
    return OarArb.getString(OarArb.OAR_PROFILE_SETTINGS);
  }

  /**
   * Builds five pages; only the options page is given its own help id here.
   */
  protected Navigable[] getNavigables() {
    Navigable oarOptionsNav =
      new Navigable(OarArb.getString(OarArb.NAV_OAR_OPTIONS),
                    ArchiveOptionsPanel.class);
    oarOptionsNav.setHelpID("f1_depoaropt_html");
    return new Navigable[] {
      new Navigable (OarArb.getString(OarArb.NAV_GENERAL),
                     OarGeneralPanel.class),
      new Navigable (OarArb.getString(OarArb.NAV_APPLICATION_ASSEMBLY),
                     OarModulesPanel.class),
      oarOptionsNav,
      new FileGroupsNavigable(),
      PlatformPanel.getNavigable()
    };
  }
  
  protected String getDataKey() {
    return OAR_PROFILE_DATA_KEY;
  }

  protected void scatterData(Namespace ns) {
    CommonEditor.putContext(_context, ns);
    CommonEditor.putWorkspace(_context.getWorkspace(), ns);
    CommonEditor.putProject(_context.getProject(), ns);
    // The profile is read back from the namespace under OAR_PROFILE_DATA_KEY, so the base editor
    // has to have stored it there before scatterData runs.
    CommonEditor.putProfile(getOarProfile(ns), ns);

    OarProfile profile = getOarProfile(ns);
    J2eeProfileEditor.setJ2eePackaging(profile, ns);
    ArchiveEditor.setArchiveProfile(profile, ns);
    ArchiveEditor.setArchiveOptions(profile.getArchiveOptions(), ns);
    FileGroupsEditor.setFileGroups(profile.getFileGroups(), ns);
  }

  /**
   * Only archive options are gathered here; pages such as OarGeneralPanel write their own fields
   * onto the profile when they are left.
   */
  protected void gatherData(Namespace ns ) {
    OarProfile profile = getOarProfile(ns);
    profile.setArchiveOptions(ArchiveEditor.getArchiveOptions(ns));
  }

  public static OarProfile getOarProfile(Namespace data) {
    return (OarProfile) data.find(OAR_PROFILE_DATA_KEY);
  }


}
