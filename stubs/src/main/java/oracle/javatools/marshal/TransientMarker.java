// Stand-in for the host IDE: marks a property as not saved (used in throws clauses only).
package oracle.javatools.marshal;

public class TransientMarker extends RuntimeException
{
}
