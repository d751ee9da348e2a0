/*
 * Describes a deployment profile for the OAR packaging type. It keeps a description string in the
 * backing hash structure and marks the profile dirty when that string changes. The generic JAR URL
 * accessors are redirected to the OAR URL accessors, so callers that handle any archive profile
 * read and write the OAR location.
 */
package oracle.jdeveloper.deploy.oar;

import java.net.URL;

import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdeveloper.deploy.OrappProfile;
import oracle.jdeveloper.deploy.jar.ArchiveOptions;

public class OarProfile
  extends OrappProfile
{
  public static final String ACTION_SETTINGS_DIALOG="OarProfile.settingsDialog";
  public static final String OAR_EXTENSION=".ear";
  public static final String OAR_META_GROUP_INTERNAL_NAME="oar-metainf";
  
  public OarProfile()
  {
    // A profile created from scratch turns manifest generation off; the hash constructor leaves
    // the archive options to the superclass.
    ArchiveOptions archiveOptions=getArchiveOptions();
    archiveOptions.setHasManifest(false);
  }

  public OarProfile(HashStructure hash)
  {
    super(hash);
  }

  protected void initTempOar(URL jarURL)
  {
  }



  @Override
  public URL getJarURL()
    throws TransientMarker
  {
    return getOarURL();
  }

  @Override
  public void setJarURL(URL jarURL)
  {
    setOarURL(jarURL);
  }
  
  public final int getPackagingType()
  {
    return 1;
  }

  public String getDescription()
  {
    return _hash.getString("description");
  }

  public void setDescription(String description)
  {
    // Compares with the description stored in the hash, so clearing it or setting the same value
    // again works as expected.
    if (ModelUtil.areDifferent(getDescription(), description))
    {
      _hash.putString("description", description);
      markDirty(true);
    }
  }
  
  public boolean isClasspathJar()
  {
    return false;
  }


  public boolean equals(Object o)
  {
    // Requires the exact runtime class, so an instance of a subclass never equals a plain
    // OarProfile even when their fields match.
    if (o == null || o.getClass() != getClass())
    {
      return false;
    }
    
    return equalsImpl((OarProfile)o);
  }

  protected final boolean equalsImpl(OarProfile profile)
  {
    return super.equalsImpl(profile) &&
           ModelUtil.areEqual(_description, profile._description);
  }
  
  private String _description;
  
}
