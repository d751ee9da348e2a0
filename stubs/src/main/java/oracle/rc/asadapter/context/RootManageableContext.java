// Stand-in for the host IDE: the naming context of a WebLogic connection (its server instances).
package oracle.rc.asadapter.context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.naming.Binding;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.jdeveloper.server.connection.AppServer;
import oracle.rc.asadapter.weblogic.mgmt.Server;

/**
 * The root context of a WebLogic connection. "servers" lists the instances named in the settings
 * ({@code server.<name>.instances}, with {@code instance.<inst>.cluster} and {@code .status}).
 */
public class RootManageableContext
{
  private final AppServer _server;

  public RootManageableContext(AppServer server)
  {
    _server = server;
  }

  /** Bindings of the named sub-context; only "servers" exists (values are {@link Server}s). */
  public NamingEnumeration<Binding> listBindings(String name) throws NamingException
  {
    if (!"servers".equals(name))
      throw new NameNotFoundException(name + " is not a context of " + _server.getName());
    List<Binding> list = new ArrayList<Binding>();
    String instances = _server.getProperty("instances");
    for (String inst : instances == null ? new String[0] : instances.split(","))
    {
      inst = inst.trim();
      if (inst.isEmpty())
        continue;
      String prefix = "instance." + inst + ".";
      String status = _server.getProperty(prefix + "status");
      list.add(new Binding(inst, new Server(inst, _server.getProperty(prefix + "cluster"),
                                            status == null ? "UNKNOWN" : status.trim())));
    }
    final Iterator<Binding> it = list.iterator();
    return new NamingEnumeration<Binding>()
    {
      public boolean hasMore()
      {
        return it.hasNext();
      }

      public Binding next()
      {
        return it.next();
      }

      public boolean hasMoreElements()
      {
        return it.hasNext();
      }

      public Binding nextElement()
      {
        return it.next();
      }

      public void close()
      {
      }
    };
  }
}
