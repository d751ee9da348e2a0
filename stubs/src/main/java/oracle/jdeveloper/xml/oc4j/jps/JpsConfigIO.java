// Stand-in for the host IDE: reads and writes META-INF/jps-config.xml.
package oracle.jdeveloper.xml.oc4j.jps;

import oracle.jdeveloper.xml.BindingIO;

/** Reads and writes jps-config.xml (root {@code <jpss-config>}). */
public class JpsConfigIO extends BindingIO
{
  /** Starts a new descriptor; returns its {@code <jpss-config>} root element. */
  @Override
  public Object createRoot()
  {
    return newDocument("jpss-config", null);
  }
}
