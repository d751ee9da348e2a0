// Stand-in for the host IDE: a step a node migrator runs over opened nodes.
package oracle.ide.migration;

import oracle.ide.panels.TraversableContext;

public abstract class NodeMigratorHelper
{
  public abstract void migrate(MigrationInfo[] infos, TraversableContext context);

  public abstract String getNodeMigratorHelperVersion();
}
