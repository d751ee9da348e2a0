/*
 * Describes the metadata archive (MAR) profile type to the deployment design-time framework: its
 * data class, XML root element and namespace, icon, labels and default name. New profiles are
 * built by newProfileInstance, which gives each profile default file groups and an output path
 * ending in ".mar". The profile is edited through a MetadataEditor dialog, and its deployment
 * submenu holds only a disabled placeholder item.
 */
package oracle.jdevimpl.deploy;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.model.DataContainer;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.mar.MetadataProfile;
import oracle.jdevimpl.deploy.mar.MetadataEditor;
import oracle.jdevimpl.deploy.res.MarArb;

  class MetadataProfileDt extends J2eeProfileDt {

    protected String getDefaultCommand() {
        // There is no most recent connection for a metadata archive
        return null;
    }

    @Override
    protected String getLabelForCommand(String commandName) {
        return super.getLabelForCommand(commandName);
    }

    /**
     * The cast requires the profile to be a MetadataProfile, the type that getDataClass reports;
     * the dialog's result is returned as is.
     */
    protected boolean launchDialog(Context context, Profile profile) {
       return (new MetadataEditor((MetadataProfile)profile,
                                  context)).showDialog();
    }


    public Class getDataClass() { return MetadataProfile.class; }

    public String getXMLRootElement() { return "metadata-deployment"; }

    public String getXMLNamespaceURI() { return XMLUtil.toNamespaceURI("deploy/j2ee-metadata-mar");}

    public Icon getIcon() { return MarArb.getIcon(MarArb.METADATA_PROFILE_ICON); }

    @Override
    public String getMostRecentDeployTarget() {
        return null;
    }

    public String getShortLabel() { return MarArb.getString(MarArb.METADATA_PROFILE_ITEM_NAME); }

    public String getLongLabel() { return MarArb.getString(MarArb.METADATA_PROFILE_ITEM_DESC); }

    public String getDisplayName() { return MarArb.getString(MarArb.METADATA_PROFILE_TYPE_DISPLAY_NAME); }


    protected String getDefaultProfileName() { return MarArb.getString(MarArb.DEFAULT_METADATA_PROFILE_FILE_NAME); }

    /**
     * Together with the method below, this lets MAR profiles be created only at application level,
     * never per project.
     */
    public boolean supportsApplicationLevelCreation() { return true; }

    public boolean supportsProjectLevelCreation() { return false; }

    protected void finishCreation(Context profileContext, Profile profile) { }

    /**
     * The archive goes to the container's deploy output directory under the profile name plus
     * ".mar"; for example, a profile named "meta1" gets the jar URL <deployOutputDir>/meta1.mar.
     */
    protected Profile newProfileInstance(DataContainer container, String profileName) {
       MetadataProfile profile = new MetadataProfile();

       profile.initDefaultFileGroups(getCreationContext());
       initProfileInstance(profile, container, profileName);
       URL deployOutputDir =
        Deployment.getDeployOutputDir((URL)container.getURL(), container.getClass());
       URL jarURL =
        URLFactory.newURL(deployOutputDir, profileName + ".mar");
       profile.setJarURL(jarURL);

       profile.setName(profileName);

       return profile;
    }

    public void addDeploymentSubmenu(Context context,
                                     JMenu profileSubMenu) {
        // The item is disabled, so the submenu shows only a label saying there are no options.
        JMenuItem mi = new JMenuItem(MarArb.getString(MarArb.METADATA_NO_OPTIONS));
        mi.setEnabled(false);
        profileSubMenu.add(mi);
    }

}
