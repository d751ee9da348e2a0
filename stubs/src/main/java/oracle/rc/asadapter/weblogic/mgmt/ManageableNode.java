// Stand-in for the host IDE: a named node of a WebLogic domain.
package oracle.rc.asadapter.weblogic.mgmt;

/** A named node of a WebLogic domain. */
public interface ManageableNode
{
  String getName();
}
