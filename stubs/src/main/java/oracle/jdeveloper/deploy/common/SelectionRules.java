// Stand-in for the host IDE: ordered include and exclude rules of a file group.
package oracle.jdeveloper.deploy.common;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import oracle.ide.util.TriStateBoolean;

/**
 * Ordered include and exclude rules over relative paths ('/' separated, folders ending in '/').
 * Patterns are Ant-style: {@code **} matches across folders, {@code *} and {@code ?} within one
 * name; a pattern ending in '/' covers that folder and everything below it. A path is included
 * when the last rule matching it is an include; a path no rule matches is excluded.
 */
public class SelectionRules
{
  private final List<Rule> _rules = new ArrayList<Rule>();

  public void addInclude(String pattern, boolean dropCovered)
  {
    add(true, pattern, dropCovered);
  }

  public void addExclude(String pattern, boolean dropCovered)
  {
    add(false, pattern, dropCovered);
  }

  /** True when the last rule matching the path is an include. */
  public boolean isIncluded(String relPath)
  {
    String path = strip(relPath);
    for (int i = _rules.size() - 1; i >= 0; i--)
    {
      if (_rules.get(i).matches(path))
      {
        return _rules.get(i).include;
      }
    }
    return false;
  }

  /**
   * The state of a folder from the rules at and below it: the folder's own state, or MIXED when a
   * later-unchallenged rule about something inside the folder says otherwise. With isFolder false
   * the path's own state.
   */
  public TriStateBoolean inferFromRules(String relPath, boolean isFolder)
  {
    boolean own = isIncluded(relPath);
    if (!isFolder)
    {
      return TriStateBoolean.valueOf(own);
    }
    String dir = strip(relPath);
    if (!dir.isEmpty() && !dir.endsWith("/"))
    {
      dir += "/";
    }
    for (int i = 0; i < _rules.size(); i++)
    {
      Rule r = _rules.get(i);
      if (r.include != own && r.prefix.startsWith(dir) && !r.matches(dir) && !coveredAfter(i, dir))
      {
        return TriStateBoolean.MIXED;
      }
    }
    return TriStateBoolean.valueOf(own);
  }

  /** Replaces the rules with "+pattern" / "-pattern" strings; null clears them. */
  public void setRules(List<String> rules)
  {
    _rules.clear();
    if (rules != null)
    {
      for (String s : rules)
      {
        if (s != null && s.length() > 1)
        {
          _rules.add(new Rule(s.charAt(0) == '+', s.substring(1)));
        }
      }
    }
  }

  /** Host side: the rules in order, as "+pattern" (include) or "-pattern" (exclude). */
  public List<String> getRules()
  {
    List<String> out = new ArrayList<String>();
    for (Rule r : _rules)
    {
      out.add((r.include ? "+" : "-") + r.pattern);
    }
    return out;
  }

  @Override
  public String toString()
  {
    return getRules().toString();
  }

  private void add(boolean include, String pattern, boolean dropCovered)
  {
    if (pattern == null)
    {
      return;
    }
    Rule rule = new Rule(include, pattern);
    // An earlier rule with the same pattern never decides anything once this one follows it;
    // nor does one inside the folder this rule covers.
    String folder = rule.folder();
    for (int i = _rules.size() - 1; i >= 0; i--)
    {
      Rule r = _rules.get(i);
      if (r.glob.equals(rule.glob) || (dropCovered && folder != null && r.prefix.startsWith(folder)))
      {
        _rules.remove(i);
      }
    }
    _rules.add(rule);
  }

  private boolean coveredAfter(int index, String dir)
  {
    for (int j = index + 1; j < _rules.size(); j++)
    {
      Rule r = _rules.get(j);
      if (r.glob.endsWith("**") && r.matches(dir))
      {
        return true;
      }
    }
    return false;
  }

  private static String strip(String path)
  {
    if (path == null)
    {
      return "";
    }
    return path.startsWith("/") ? path.substring(1) : path;
  }

  private static final class Rule
  {
    final boolean include;
    final String pattern;   // as given
    final String glob;      // no leading '/', a trailing '/' made "/**"
    final String prefix;    // the glob's text before its first wildcard
    final Pattern regex;

    Rule(boolean include, String pattern)
    {
      this.include = include;
      this.pattern = pattern;
      String g = strip(pattern);
      glob = g.endsWith("/") ? g + "**" : g;
      int w = 0;
      while (w < glob.length() && glob.charAt(w) != '*' && glob.charAt(w) != '?')
      {
        w++;
      }
      prefix = glob.substring(0, w);
      regex = Pattern.compile(toRegex(glob));
    }

    /** The folder this rule covers entirely ("" for everything), or null. */
    String folder()
    {
      if (glob.equals("**"))
      {
        return "";
      }
      return glob.endsWith("/**") && prefix.length() == glob.length() - 2 ? prefix : null;
    }

    /** A folder path also matches without its trailing '/'. */
    boolean matches(String path)
    {
      return regex.matcher(path).matches()
        || (path.endsWith("/") && regex.matcher(path.substring(0, path.length() - 1)).matches());
    }

    private static String toRegex(String glob)
    {
      StringBuilder re = new StringBuilder();
      int n = glob.length();
      int i = 0;
      while (i < n)
      {
        char c = glob.charAt(i);
        if (glob.startsWith("**/", i))
        {
          re.append("(?:.*/)?");
          i += 3;
        }
        else if (glob.startsWith("/**", i) && i + 3 == n)
        {
          re.append("(?:/.*)?");
          i += 3;
        }
        else if (glob.startsWith("**", i))
        {
          re.append(".*");
          i += 2;
        }
        else
        {
          re.append(c == '*' ? "[^/]*" : c == '?' ? "[^/]"
                    : Character.isLetterOrDigit(c) ? String.valueOf(c) : "\\" + c);
          i++;
        }
      }
      return re.toString();
    }
  }
}
