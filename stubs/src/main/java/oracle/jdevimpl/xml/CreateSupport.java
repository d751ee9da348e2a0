// Stand-in for the host IDE: marks a list page that can create new elements.
package oracle.jdevimpl.xml;

public interface CreateSupport
{
}
