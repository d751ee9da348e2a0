// Stand-in for the host IDE: anything shown in the IDE's trees.
package oracle.ide.model;

public interface Element
{
  Object getData();
}
