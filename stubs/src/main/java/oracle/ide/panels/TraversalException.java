// Stand-in for the host IDE: thrown by a page that refuses to be left.
package oracle.ide.panels;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }
}
