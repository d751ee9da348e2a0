// Stand-in for the host IDE: holder of the contributor sorter used by selection tree pages.
package oracle.jdevimpl.deploy.common;

import java.net.URL;
import java.util.Comparator;

public final class SelectionRulesTreePanel
{
  private SelectionRulesTreePanel()
  {
  }

  /** Orders URLs by their text, so a folder comes before everything inside it. */
  public static class URLParentSorter implements Comparator<URL>
  {
    public int compare(URL a, URL b)
    {
      return a.toExternalForm().compareTo(b.toExternalForm());
    }
  }
}
