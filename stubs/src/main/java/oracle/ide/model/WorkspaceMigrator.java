// Stand-in for the host IDE: the migrator run when an application is opened.
package oracle.ide.model;

public class WorkspaceMigrator
{
  public static final String MIGRATOR_NAME = "oracle.ide.model.WorkspaceMigrator";

  private WorkspaceMigrator()
  {
  }
}
