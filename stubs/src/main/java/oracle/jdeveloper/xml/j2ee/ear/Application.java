// Stand-in for the host IDE: the <application> root of an application.xml descriptor.
package oracle.jdeveloper.xml.j2ee.ear;

import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;

/** The {@code <application>} of application.xml. */
public class Application
{
  private final List<Element> _modules;

  Application(List<Element> modules)
  {
    _modules = Collections.unmodifiableList(modules);
  }

  /** The {@code <module>} elements (DOM elements); empty when there are none. */
  public List<Element> getModules()
  {
    return _modules;
  }
}
