// Stand-in for the host IDE: the metadata lifecycle client that lists and imports metadata over JMX.
package oracle.mds.lcm.client;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.RuntimeMBeanException;

/**
 * Lists a server's applications and sandboxes and imports MAR archives, by invoking the server's
 * {@link MDSAppRuntimeMBean} through a JMX connection. Imports run synchronously.
 */
public class MetadataTransferManager
{
  /** The platform of the server. */
  public enum ASPlatform
  {
    WEBLOGIC, WEBSPHERE, JBOSS
  }

  /**
   * The server-side runtime MBean, registered under {@link #OBJECT_NAME}. A failing operation
   * throws an IOException whose message is the reason.
   */
  public interface MDSAppRuntimeMBean
  {
    String OBJECT_NAME = "oracle.mds.lcm:type=MDSAppRuntime";

    /** Each deployed application as { name, version }, sorted by name. */
    String[][] listApplications() throws IOException;

    /** Each sandbox of the application as { name, createdBy, createdOn (ms), description }. */
    String[][] listSandboxes(String application) throws IOException;

    /** Unpacks the MAR's documents into the application's (or sandbox's, if not null) repository. */
    String[] importArchive(String application, String sandbox, String marPath) throws IOException;
  }

  private static final String S = String.class.getName();

  private final MBeanServerConnection _mbs;
  private final ASPlatform _platform;

  public MetadataTransferManager(MBeanServerConnection mbs, ASPlatform platform)
  {
    _mbs = mbs;
    _platform = platform;
  }

  public Collection<MDSAppInfo> listMDSAppNames(TargetInfo target) throws MDSLCMClientException
  {
    List<MDSAppInfo> apps = new ArrayList<MDSAppInfo>();
    try
    {
      for (String[] row : (String[][]) invoke("listApplications", new Object[0], new String[0]))
        apps.add(new MDSAppInfo(row[0], row[1]));
    }
    catch (MBeanException e)
    {
      throw failure(e);
    }
    return apps;
  }

  public MDSSandboxDetail[] listSandboxes(MDSAppInfo app, TargetInfo target)
    throws MDSLCMClientException
  {
    try
    {
      String[][] rows = (String[][]) invoke("listSandboxes", new Object[] { app.getName() },
                                            new String[] { S });
      MDSSandboxDetail[] result = new MDSSandboxDetail[rows.length];
      for (int i = 0; i < rows.length; i++)
        result[i] = new MDSSandboxDetail(rows[i][0], rows[i][1], Long.parseLong(rows[i][2]),
                                         rows[i][3]);
      return result;
    }
    catch (MBeanException e)
    {
      throw failure(e);
    }
  }

  public ProgressObject importMetadata(MDSAppInfo app, TargetInfo target, String marPath,
                                       TransferParameters params)
    throws MDSLCMClientException
  {
    return importArchive(app, target, marPath, null);
  }

  public ProgressObject importSandboxMetadata(MDSAppInfo app, TargetInfo target, String marPath,
                                              String sandbox)
    throws MDSLCMClientException
  {
    return importArchive(app, target, marPath, sandbox);
  }

  private ProgressObject importArchive(MDSAppInfo app, TargetInfo target, String marPath,
                                       String sandbox)
    throws MDSLCMClientException
  {
    String where = (sandbox == null ? "" : "sandbox " + sandbox + " of ")
      + "application " + app.getName() + (target == null ? "" : " on " + target);
    try
    {
      String[] docs = (String[]) invoke("importArchive",
                                        new Object[] { app.getName(), sandbox, marPath },
                                        new String[] { S, S, S });
      return new ProgressObject("Imported " + docs.length + " documents into " + where,
                                String.join("\n", docs), null, null);
    }
    catch (MBeanException e)
    {
      return new ProgressObject("Import of " + marPath + " into " + where + " failed", null,
                                null, failure(e));
    }
  }

  private Object invoke(String operation, Object[] args, String[] signature)
    throws MBeanException, MDSLCMClientException
  {
    if (_mbs == null)
      throw new MDSLCMClientException("No connection to the server (platform " + _platform + ")",
                                      null);
    try
    {
      return _mbs.invoke(new ObjectName(MDSAppRuntimeMBean.OBJECT_NAME), operation, args,
                         signature);
    }
    catch (MBeanException e)
    {
      throw e;
    }
    catch (RuntimeMBeanException e)
    {
      throw new MDSLCMClientException(String.valueOf(e.getCause()), e.getCause());
    }
    catch (JMException | IOException e)
    {
      throw new MDSLCMClientException("Cannot reach the metadata runtime of the server: " + e, e);
    }
  }

  private static MDSLCMClientException failure(MBeanException e)
  {
    Throwable cause = e.getCause() != null ? e.getCause() : e;
    return new MDSLCMClientException(cause.getMessage(), cause);
  }
}
