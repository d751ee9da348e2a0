// Stand-in for the host IDE: a named migrator holding its helpers.
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeMigrator
{
  private static final Map<String, NodeMigrator> MIGRATORS = new HashMap<>();

  private final List<NodeMigratorHelper> _helpers = new ArrayList<>();

  private NodeMigrator()
  {
  }

  /** The migrator of that name (created on first use). */
  public static synchronized NodeMigrator getNodeMigrator(String name)
  {
    return MIGRATORS.computeIfAbsent(name, n -> new NodeMigrator());
  }

  public synchronized void addHelper(NodeMigratorHelper helper)
  {
    _helpers.add(helper);
  }

  /** Host-side: the helpers, in the order added. */
  public synchronized List<NodeMigratorHelper> getHelpers()
  {
    return new ArrayList<>(_helpers);
  }
}
