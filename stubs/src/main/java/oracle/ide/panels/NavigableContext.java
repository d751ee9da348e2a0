// Stand-in for the host IDE: the navigator a navigable's tree nodes are created for.
package oracle.ide.panels;

public class NavigableContext
{
}
