/*
 * Modal editor dialog for a MetadataProfile, with an options page and a file-groups tree.
 * scatterData puts the IDE context, workspace and profile into the shared Namespace, then sets up
 * the archive data from the profile and the context's project. gatherData writes the archive
 * settings back to the profile. getMetadataProfile is the static lookup other code uses to read
 * the edited profile from that namespace.
 */
package oracle.jdevimpl.deploy.mar;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.deploy.jar.ArchiveDepsPanel;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.jdevimpl.xml.ModalEditor;

public class MetadataEditor extends ModalEditor 
{
    /**
     * Key under which the edited profile is stored in the namespace. getDataKey and
     * getMetadataProfile both use it.
     */
    static final String METADATA_PROFILE_DATA_KEY = "metadata-profile";
    private final Context _context;

    public MetadataEditor(MetadataProfile profile, 
                          Context context) 
    {
        super(profile, true, true);
        _context = context;
    }

    protected String getTitle() 
    {
        return MarArb.getString(MarArb.METADATA_EDITOR_DIALOG_TITLE);
    }

    /**
     * Only two pages are returned: the options panel and the file-groups parent, whose children
     * are built per file group.
     */
    protected Navigable[] getNavigables() 
    {
        Navigable depsNav = new Navigable(JarArb.getString(78),
                                          ArchiveDepsPanel.class);
        depsNav.setHelpID("f1_clmodprofdepend_html");

        return new Navigable[] 
        { 
            new Navigable(MarArb.getString(MarArb.METADATA_EDITOR_NAV_MAR_OPTIONS), 
                          MetadataOptionsPanel.class), 
            new MetadataGroupsNavigable()
        };
    }

    protected String getDataKey() 
    {
        return METADATA_PROFILE_DATA_KEY;
    }

    /**
     * The profile is read from the namespace under the key getDataKey returns, not from a field.
     * The project comes from the context given to the constructor.
     */
    protected void scatterData(Namespace ns) 
    {
        CommonEditor.putContext(_context, ns);
        CommonEditor.putWorkspace(_context.getWorkspace(), ns);
        CommonEditor.putProfile(getMetadataProfile(ns), ns);

        MetadataProfile profile = getMetadataProfile(ns);
        J2eeProfileEditor.setJ2eePackaging(profile, ns);
        ArchiveEditor.setArchiveProfile(profile, ns);
        Node project = _context.getProject();
        ArchiveEditor.scatterArchiveProfile(profile, project, ns);

    }

    /**
     * Writes back only the archive settings, through ArchiveEditor.
     */
    protected void gatherData(Namespace ns) 
    {
        MetadataProfile profile = getMetadataProfile(ns);
        ArchiveEditor.gatherArchiveProfile(profile, ns);
    }

    public static MetadataProfile getMetadataProfile(Namespace data)
    {
        return (MetadataProfile)data.find(METADATA_PROFILE_DATA_KEY);
    }
}
