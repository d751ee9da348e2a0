// Stand-in for the host IDE: a node for an archive file.
package oracle.jdevimpl.jar;

import java.net.URL;

import oracle.ide.model.Node;

public class JarNode extends Node
{
  public JarNode(URL url)
  {
    super(url);
  }
}
