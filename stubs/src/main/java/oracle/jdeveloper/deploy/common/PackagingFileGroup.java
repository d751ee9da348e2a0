// Stand-in for the host IDE: a file group made of contributors and selection rules.
package oracle.jdeveloper.deploy.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackagingFileGroup extends FileGroup
{
  private final String _internalName;
  private final List<Contributor> _contributors = new ArrayList<Contributor>();
  private SelectionRules _filters = new SelectionRules();

  /** A group with no contributors and no rules, targeted at the archive root. */
  public PackagingFileGroup(String displayName, String internalName)
  {
    super(displayName);
    _internalName = internalName;
  }

  public static PackagingFileGroup newEmptyGroup(String displayName, String internalName)
  {
    return new PackagingFileGroup(displayName, internalName);
  }

  public int type()
  {
    return 1;
  }

  /** Host side: the internal name ("" for a per-project group). */
  public String getInternalName()
  {
    return _internalName;
  }

  public void addContributor(Contributor contributor)
  {
    _contributors.add(contributor);
  }

  public void setContributors(Contributor[] contributors)
  {
    _contributors.clear();
    if (contributors != null)
    {
      _contributors.addAll(Arrays.asList(contributors));
    }
  }

  /** The contributors in order (a copy; never null). */
  public Contributor[] getContributors()
  {
    return _contributors.toArray(new Contributor[0]);
  }

  /** Host side: also puts back the contributors, the filters object and its rules. */
  @Override
  public Runnable snapshot()
  {
    Runnable group = super.snapshot();
    Contributor[] contributors = getContributors();
    SelectionRules filters = _filters;
    List<String> rules = filters.getRules();
    return () ->
    {
      group.run();
      setContributors(contributors);
      _filters = filters;
      filters.setRules(rules);
    };
  }

  /** The group's include and exclude rules (never null). */
  public SelectionRules getFilters()
  {
    return _filters;
  }

  public void setFilters(SelectionRules filters)
  {
    _filters = filters != null ? filters : new SelectionRules();
  }
}
