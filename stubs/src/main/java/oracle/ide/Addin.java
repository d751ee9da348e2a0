// Stand-in for the host IDE: an extension's start class.
package oracle.ide;

public interface Addin
{
  void initialize();
}
