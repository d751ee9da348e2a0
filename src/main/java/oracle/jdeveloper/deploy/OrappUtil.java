package oracle.jdeveloper.deploy;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.deploy.jar.ArchiveProfile;

/**
 * This is Utility class to support Oracle Extended Enterprise Archive packaging 
 * profiles.
 */
public final class OrappUtil
{
  private OrappUtil()
  {
  }

  /**
   * The registerFileSelector method.
   *
   * @param profileClass The class of the packaging profile for which the
   * OrappFileSelector should be applied. For example, MetadataProfile.class
   *
   * @param orappFileSelector the file selector which should be applied. It is
   * added to the selectors already registered for the profile class.
   */
  public static void registerFileSelector(Class profileClass,
                                          OrappFileSelector orappFileSelector)
  {
    List<OrappFileSelector> list;
    // Selectors accumulate per exact profile class. Registering the same selector twice adds it
    // twice, and the put simply stores the same list again.
    if (sRegisteredFileSelectors.containsKey (profileClass))
    {
      list = sRegisteredFileSelectors.get (profileClass);
    }
    else
    {
      list = new ArrayList<OrappFileSelector>();
    }
    list.add (orappFileSelector);
    sRegisteredFileSelectors.put (profileClass,list);
  }

  /**
   * The excludeFile method.
   *
   * Test if the specified file should be included in the archive.
   *
   * @param url a file to test
   * @param profile the packaging profile for which the archive is being
   * created. A file is tested against the profile's standard mechanism for
   * including files before this method is called on the OrappFileSelector.
   * Implementations of this method should check if the profile is of the
   * correct type, before filtering on the file. DeployUtil.isOarProfile
   * provides a way of determining if the profile is part of an oracle app module.
   *
   * @return <CODE> true </CODE> if the file should be excluded from
   * the archive, otherwise <CODE> false</CODE>
   */
  public static boolean excludeFile(URL url, ArchiveProfile profile)
  {
    for(Map.Entry <Class,List<OrappFileSelector>> entry : sRegisteredFileSelectors.entrySet())
    {
      Class profileClass = entry.getKey();
      // Selectors apply only when the profile's runtime class is exactly the registered class, so
      // subclasses are not matched. A null profile runs every registered selector for every class.
      if ((profile==null) || profile.getClass().equals (profileClass))
      {
        List <OrappFileSelector>list = entry.getValue();

        for (OrappFileSelector ofs : list)
        {
          // The first selector that excludes the file wins, and the rest are not consulted.
          // Iteration order over the HashMap is unspecified.
          if (ofs.excludeFile (url, profile))
              return true;
        }
      }
    }
    return false;
  }

  /**
   * Registers target within jar porovider class so packaging profile dialogs can obtain
   * any files added for the application module. Only one target within jar 
   * provider should register per packaging profile. This method is called by 
   * packaging profile plug-in classes. Most users should never call this method.
   * @param profileClass This is the class of the profile which can pass files
   * @param targetProv Implementation of the TargetInArchiveProvider.
   * 
   * @see #getRegisteredTargetInArchiveProvider
   */
  public static void registerTargetInArchiveProvider(Class profileClass,
                                                     TargetInArchiveProvider targetProv)
  {
    // Only the first provider registered for a class is kept. Later registrations are silently
    // ignored rather than replacing it.
    TargetInArchiveProvider prov = sRegisteredTargetProviders.get (profileClass);
    if (prov ==  null)
      sRegisteredTargetProviders.put (profileClass,targetProv);
  }

    /**
     * Register a metadata contribution provider.  This method is called by 
     * packaging profile plug-in classes.  Most users should never call this method.
     * @param profileClass The class of the profile the provider applies to.
     * @param contribProv Implementation of the ContribProvider interface.
     *
     * @see  #getRegisteredContribProvider
     */
  public static void registerContribProvider(Class profileClass,
                                             ContribProvider contribProv)
  {
    // The first registration wins here too. A later ContribProvider for the same class is ignored.
    ContribProvider prov = sRegisteredContribProviders.get (profileClass);
    if (prov ==  null)
      sRegisteredContribProviders.put (profileClass,contribProv);
  }

  /**
   * Returns the Target within Archive for the specified packaging profile in the provided
   * directory.
   * @param profileClass The Class of the profile which may have target within archive dir
   * @return An implmentation of TargetInArchiveProvider which returns a String representing
   * the Archive target dir.
   * @see #registerTargetInArchiveProvider
   */
  public static TargetInArchiveProvider getRegisteredTargetInArchiveProvider(
                                                                    Class profileClass)
  {
    // This returns null when nothing was registered for exactly this class, and callers must
    // handle that.
    return sRegisteredTargetProviders.get (profileClass);
  }

    /**
     * Returns an implementation of ContribProvider from which the contributor
     * directories can be obtained for top-level projects in the UI.
     *
     * @param profileClass The Class of the profile the provider was
     * registered for.
     *
     * @return An implementation of ContribProvider which returns an array of
     * URLs representing the contributor directories associated with the
     * top-level project.
     *
     * @see  #registerContribProvider
     */
  public static ContribProvider getRegisteredContribProvider(
                                                    Class profileClass)
  {
    return sRegisteredContribProviders.get (profileClass);
  }

  /**
   * Duplicates are allowed in the list. A single remove takes out only one occurrence, so a class
   * registered twice still reports as an OAR class.
   */
  public static void registerClass(Class oarClass)
  {
    sOarClasses.add(oarClass);
  }

  public static void unregisterClass(Class oarClass)
  {
    sOarClasses.remove(oarClass);
  }

  /**
   * Test if specified class implements oarapp archive.
   * @param oarClass The class to test
   * @return true if class represents oarapp archive
   */
  public static boolean isOarClass(Class oarClass)
  {
    // The match is an exact class equality, not an assignability test.
    for (Class c: sOarClasses)
    {
      if (oarClass.equals (c))
          return true;
    }
    return false;
  }

  /**
   * These static registries are shared and unsynchronized, so concurrent registration from several
   * threads is not guarded.
   */
  private static Map <Class,List<OrappFileSelector>> sRegisteredFileSelectors =
    new HashMap<Class,List<OrappFileSelector>>();
  
  private static Map <Class, TargetInArchiveProvider> sRegisteredTargetProviders =
    new HashMap<Class, TargetInArchiveProvider> ();
  
  private static Map <Class,ContribProvider>  sRegisteredContribProviders =
      new HashMap<Class,ContribProvider> ();
  
  private static ArrayList <Class> sOarClasses = new ArrayList<Class>();
}
