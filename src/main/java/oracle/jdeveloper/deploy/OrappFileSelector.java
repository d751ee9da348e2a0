package oracle.jdeveloper.deploy;

import java.net.URL;

import oracle.jdeveloper.deploy.jar.ArchiveProfile;

/**
 * OrappFileSelector provides a mechanism for applying an additional filter
 * on a file when choosing what files need to included in an OAR archive.
 * Implementations of this interface should be registered using 
 * OrappUtil.registerFileSelector 
 */
public interface OrappFileSelector {

  /**
   * Test if the specified file should be included in the archive.
   *
   * @param url a file to test
   * @param profile the packaging profile for which the archive is being
   * created. A file is tested against the profile's standard mechanism for
   * including files before this method is called on the OrappFileSelector.
   * Implementations of this method should check if the profile is of the
   * correct type, before filtering on the file. DeployUtil.isOarProfile
   * provides a way of determining if the profile is part of an oracle app module,
   * for example JB Deployment, EJB Deployment profiles.
   *
   * @return <CODE> true </CODE> if the file should be excluded from
   * the archive, otherwise <CODE> false </CODE>
   */
  boolean excludeFile(URL url, ArchiveProfile profile);
}
