// Stand-in for the host IDE: a callback that prepares a URL chooser.
package oracle.ide.net;

public interface URLChooserInit
{
  void initURLChooser(URLChooser chooser);
}
