// Stand-in for the host IDE: one dependency of a project or profile.
package oracle.ide.model;

public interface Dependable
{
  Folder getSourceOwner();

  Element getSource();
}
