package oracle.jdevimpl.deploy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Writes application folders for the tests: a .jws beside project folders
 * with their .jpr files, as the host reads them.
 */
public final class TestApplication
{
  private final File _folder;

  /**
   * An application folder named name under parent, with name.jws holding
   * the given workspace properties ("key=value" lines).
   */
  public TestApplication(File parent, String name, String... jwsProperties)
    throws IOException
  {
    _folder = new File(parent, name);
    // The folder itself is not made here; write makes it as the parent of name.jws.
    write(name + ".jws", String.join("\n", jwsProperties));
  }

  public File getFolder()
  {
    return _folder;
  }

  /**
   * A project folder with project.jpr holding the given properties
   * (e.g. "html-root=web/", "mds-lib-cust=libcust/", "dependencies=Model").
   */
  public TestApplication project(String project, String... jprProperties)
    throws IOException
  {
    return write(project + "/" + project + ".jpr", String.join("\n", jprProperties));
  }

  /**
   * A file at the path relative to the application folder; a path ending in
   * '/' makes a folder.
   */
  public TestApplication write(String path, String text)
    throws IOException
  {
    File file = new File(_folder, path);
    // A path ending in '/' only makes folders, and its text is not written.
    if (path.endsWith("/"))
    {
      file.mkdirs();
    }
    else
    {
      // Parents are made first, so a nested path such as "View/web/pages/a.jspx" is written in one
      // call.
      file.getParentFile().mkdirs();
      Files.writeString(file.toPath(), text);
    }
    return this;
  }
}
