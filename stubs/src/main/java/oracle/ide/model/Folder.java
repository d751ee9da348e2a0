// Stand-in for the host IDE: an element that holds other elements.
package oracle.ide.model;

public interface Folder extends Element
{
}
