// Stand-in for the host IDE: makes the node for a file URL.
package oracle.ide.model;

import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class NodeFactory
{
  private NodeFactory()
  {
  }

  /**
   * An application.xml gives an ApplicationNode; a suffix mapped with Recognizer.mapExtensionToClass
   * to a Node class gives that class; anything else a plain Node.
   */
  public static Node findOrCreate(URL url)
  {
    try
    {
      Class cls = url.getPath().endsWith("application.xml")
        ? Class.forName("oracle.jdeveloper.xml.j2ee.ear.ApplicationNode")
        : Recognizer.getClassForExtension(URLFileSystem.getSuffix(url));
      if (cls != null && Node.class.isAssignableFrom(cls))
      {
        return (Node) cls.getConstructor(URL.class).newInstance(url);
      }
      return new Node(url);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
