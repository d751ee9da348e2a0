package oracle.jdeveloper.deploy;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * Partners who wish to provide addition target in archive information for metadata 
 * of composite components can implement this interface.  Your implementation can
 * specify the directory path for content in the deploy archive file. 
 */
public interface TargetInArchiveProvider
{
  /**
   * Returns the target directory within the archive file (jar,war,...). 
   * @param url The url of the metadata directory contents.
   * @param prj The project for which metadata content is required.
   * @return A String containing the specified target directory.
   */
  String getTargetInArchive (URL url,Project prj);

}
