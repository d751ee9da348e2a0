package oracle.jdeveloper.deploy;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;
import oracle.jdevimpl.deploy.res.OarArb;

/**
 * This is abstract base class for Oracle app module packaging profiles.
 */
public abstract class OrappProfile extends J2eeProfile
{
  /**
   * Construct a profile.
   */
  public OrappProfile()
  {
  }

  /**
   * Construct a profile with a hash.
   * 
   * @param hash a populated HashStructure
   */
  public OrappProfile(HashStructure hash)
  {
    super(hash);
  }

  /**
   * Initializes a transient profile with the specified jar URL and
   * enterprise application name.
   *
   * @param jarURL The URL of the corresponding EJB JAR.
   * @param enterpriseAppName The name of the enterprise application.
   * @param errorStream A stream to which error messages are written.
   * @throws DeployException when there is a problem with the enterpriseAppName
   */
  public void initTransientProfile(URL jarURL, String enterpriseAppName,
                                   PrintWriter errorStream)
                                     throws DeployException
  {
    // A null or empty application name is reported on errorStream and then rejected before any
    // state is changed, so the profile is never left half-initialized.
    if (!ModelUtil.hasLength(enterpriseAppName))
    {
      errorStream.println(OarArb.getString(OarArb.TRANSIENT_PROFILE_REQUIRES_APP_NAME));
      throw new DeployException();
    }
    try
    {
      // The transient flag, app name and jar URL are set before the temp OAR is created. If
      // createTempFile fails, these values stay set and the IOException is rethrown as a
      // DeployException.
      setTransientProfile(true);
      setEnterpriseAppName(enterpriseAppName);
      setJarURL(jarURL);
      initTempOar(jarURL);
    }
    catch (IOException e)
    {
      throw new DeployException(OarArb.format(OarArb.WARNING_COULD_NOT_CREATE_TEMP_OAR_FILE,
                                              e.getLocalizedMessage()));
    }
  }

  /**
   * Sets a temporary deploy URL to be used for a transient profile.
   * @param jarURL The current URL of the project or jar
   * @throws IOException for a tempoary file problem
   */
  protected void initTempOar(URL jarURL) throws IOException
  {
    // The temp file's name is built from the jar's base name, so each transient profile gets its
    // own unique ".oar" path.
    String baseJarName = URLFileSystem.getName(jarURL);
    File tmpOarFile = File.createTempFile(baseJarName, ".oar");
    // Only the unique path is wanted. The empty file is deleted so that a later build creates the
    // archive itself rather than finding a stale zero-length file.
    tmpOarFile.delete();

    URL tmpOarURL = URLFactory.newFileURL(tmpOarFile);
    setOarURL(tmpOarURL);
  }

  /**
   * Returns the name of the default connection.
   */
  public String getDefaultConnection()
  {
    return _hash.getString("defaultConnection");
  }

  /**
   * Sets the default connection.
   */
  public void setDefaultConnection(String defaultConnection)
  {
    // If the new value is null, overwrite the old value with an empty string.
    if (defaultConnection == null)
      defaultConnection = "";

    if (ModelUtil.areDifferent(getDefaultConnection(), defaultConnection))
    {
      _hash.putString("defaultConnection", defaultConnection);
      markDirty(true);
    }
  }

  /**
   * Returns the URL of the OAR. If the OAR is not under Javac control,
   * this method will return null.
   */
  public URL getOarURL()
  {
    return _hash.getURL("oarURL");
  }

  /**
   * Sets the URL of the OAR.
   */
  public void setOarURL(URL oarURL)
  {
    if (ModelUtil.areDifferent(getOarURL(), oarURL))
    {
      _hash.putURL("oarURL", oarURL);
      markDirty(true);
    }
  }

  /**
   * Returns the URL of the OAR. If the OAR is not under Javac control,
   * this method will return null. EAR is the old name for the OAR project type.
   */
  public URL getEarURL()
  {
    return getOarURL();
  }

  /**
   * Sets the URL of the OAR. EAR is the old name for the OAR project type.
   */
  public void setEarURL(URL earURL)
  {
    setOarURL(earURL);
  }

  /**
   * Returns the name under which the Enterprise application is deployed.
   */
  public String getEnterpriseAppName()
  {
    return _hash.getString("enterpriseAppName");
  }

  /**
   * Sets the name under which the Enterprise application is deployed.
   */
  public void setEnterpriseAppName(String enterpriseAppName)
  {
    if (ModelUtil.areDifferent(getEnterpriseAppName(), enterpriseAppName))
    {
      _hash.putString("enterpriseAppName", enterpriseAppName);
      markDirty(true);
    }
  }

  /**
   * Returns the maximum heap size, when deploying, in megabytes.
   */
  public Integer getDeployClientMaxHeapSize()
  {
    // This never returns null. An absent key comes back as whatever getInt yields for a missing
    // entry, wrapped in an Integer.
    return new Integer(_hash.getInt("deployClientMaxHeapSize"));
  }

  /**
   * Sets the maximum heap size, when deploying, in megabytes.
   */
  public void setDeployClientMaxHeapSize(Integer deployClientMaxHeapSize)
  {
    // Because the getter never returns null, passing null always counts as a change. It removes
    // the key and marks the profile dirty, even when the key was already absent.
    if (ModelUtil.areDifferent(getDeployClientMaxHeapSize(),
                               deployClientMaxHeapSize))
    {
      if (deployClientMaxHeapSize == null)
      {
        _hash.remove("deployClientMaxHeapSize");
      }
      else
      {
        _hash.putInt("deployClientMaxHeapSize",
                     deployClientMaxHeapSize);
      }
      markDirty(true);
    }
  }

  /**
   * Gets the map of properties. If there are no properties, null
   * is returned.
   */
  public Map getProperties()
  {
    HashStructure propHash = _hash.getHashStructure("properties");
    if (propHash == null)
    {
      return null;
    }
    // This copies the entries into a plain HashMap, so a caller that edits the returned map does
    // not change the stored properties.
    Map tmpMap = new HashMap();
    Set keySet = propHash.keySet();
    Iterator iter = keySet.iterator();
    while (iter.hasNext())
    {
      String propertyKey = (String) iter.next();
      Object propValue = propHash.getObject(propertyKey);
      tmpMap.put(propertyKey, propValue);
    }

    return tmpMap;
  }

  /**
   * Sets the map of properties. The map can contain only strings,
   * which are to be passed to the deployer.
   */
  public void setProperties(Map properties)
  {
    // The stored properties are rebuilt from scratch. Every value and key must be a String or the
    // cast throws ClassCastException. A null map that differs from the stored one throws
    // NullPointerException.
    if (ModelUtil.areDifferent(getProperties(), properties))
    {
      HashStructure mapHash = HashStructure.newInstance();
      Set mapSet = properties.entrySet();
      Iterator iter = mapSet.iterator();
      Map.Entry mapEntry;
      String mapName;
      Object mapValue;
      while (iter.hasNext())
      {
        mapEntry = (Map.Entry) iter.next();
        mapValue = mapEntry.getValue();
        mapName = (String) mapEntry.getKey();
        mapHash.putString(mapName, (String) mapValue);
      }
      _hash.putHashStructure("properties", mapHash);
      markDirty(true);
    }
  }

  /**
   * Returns the value of the given archive property.
   */
  public String getProperty(String name)
  {
    HashStructure propHash = _hash.getHashStructure("properties");
    return (propHash != null) ? propHash.getString(name) : null;
  }

  /**
   * Sets the property key/value pair.
   */
  public String putProperty(String name, String value)
  {
    // Unlike setProperties, this writes straight into the stored structure and does not call
    // markDirty.
    HashStructure propHash = _hash.getOrCreateHashStructure("properties");
    propHash.putString(name, value);
    return value;
  }

  /**
   * Removes the property. Returns the old value.
   */
  public String removeProperty(String name)
  {
    HashStructure propHash = _hash.getHashStructure("properties");
    if (propHash != null)
    {
      String old = propHash.getString(name);
      propHash.remove(name);
      // The "properties" node is dropped once it is empty, so getProperties returns null again
      // rather than an empty map.
      if (propHash.size() == 0)
        _hash.remove("properties");
      return old;
    }
    return null;
  }

  /**
   * Return true if the profile is marked as transient.
   */
  public boolean isTransientProfile() throws TransientMarker
  {
    return _transientProfile;
  }

  /**
   * Marks as transient profile.
   */
  public void setTransientProfile(boolean transientProfile)
  {
    _transientProfile = transientProfile;
  }


  /**
   * Override Object.equals
   */
  @Override
  public boolean equals(Object o)
  {
    // An exact class match is required, so two different subclasses holding identical data are
    // never equal.
    if (o == null || o.getClass() != getClass())
      return false;

    return equalsImpl((OrappProfile)o);
  }

  protected final boolean equalsImpl(OrappProfile profile)
  {
      return _hash.equals(profile._hash);
  }


  /**
   * This flag is transient and lives outside _hash, so it is neither persisted nor compared by
   * equals.
   */
  private transient boolean _transientProfile;

}
