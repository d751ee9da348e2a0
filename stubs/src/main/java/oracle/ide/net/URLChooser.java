// Stand-in for the host IDE: the URL chooser dialog (a type only here).
package oracle.ide.net;

public class URLChooser
{
}
