// Stand-in for the host IDE: a connection to an application server, backed by an in-process server.
package oracle.rc.asadapter.connection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import java.net.URLDecoder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import oracle.jdeveloper.server.connection.AppServer;
import oracle.mds.lcm.client.MetadataTransferManager.MDSAppRuntimeMBean;

/**
 * A connection to an application server. The stand-in server runs in-process: one MBeanServer per
 * server folder, holding one {@link MDSAppRuntimeMBean} that works on the folder:
 * {@code apps/<app>/app.properties} (version), {@code apps/<app>/mds/} (the repository),
 * {@code apps/<app>/sandboxes/<sandbox>/sandbox.properties} (createdBy, createdOn in epoch ms,
 * description) and {@code apps/<app>/sandboxes/<sandbox>/mds/}.
 */
public class AppServerConnection
{
  /** Hands out the connection's presentations. */
  public final class PresentationManager
  {
    private PresentationManager()
    {
    }

    /** A presentation whose get() is the server's JMX connection (any type is accepted). */
    public Presentation getPresentation(PresentationType type)
    {
      return new Presentation(type, mbeanServer(_server.getFolder()));
    }

    public void releasePresentation(Presentation presentation)
    {
      if (presentation != null)
        presentation.release();
    }
  }

  private static final Map<String, MBeanServer> SERVERS = new HashMap<String, MBeanServer>();

  private final AppServer _server;
  private final PresentationManager _presentations = new PresentationManager();

  public AppServerConnection(AppServer server)
  {
    _server = server;
  }

  public AppServer getAppServer()
  {
    return _server;
  }

  public PresentationManager getPresentationManager()
  {
    return _presentations;
  }

  private static synchronized MBeanServer mbeanServer(File folder)
  {
    String key = folder.getAbsoluteFile().toPath().normalize().toString();
    MBeanServer mbs = SERVERS.get(key);
    if (mbs == null)
    {
      mbs = MBeanServerFactory.newMBeanServer();
      try
      {
        mbs.registerMBean(new StandardMBean(new AppRuntime(new File(key)),
                                            MDSAppRuntimeMBean.class),
                          new ObjectName(MDSAppRuntimeMBean.OBJECT_NAME));
      }
      catch (JMException e)
      {
        throw new IllegalStateException(e);
      }
      SERVERS.put(key, mbs);
    }
    return mbs;
  }

  /** The runtime MBean of the in-process server. */
  private static final class AppRuntime implements MDSAppRuntimeMBean
  {
    private final File _apps;

    AppRuntime(File folder)
    {
      _apps = new File(folder, "apps");
    }

    public String[][] listApplications() throws IOException
    {
      List<String[]> rows = new ArrayList<String[]>();
      for (File app : folders(_apps))
        rows.add(new String[] { app.getName(), load(new File(app, "app.properties"))
                                               .getProperty("version") });
      return rows.toArray(new String[0][]);
    }

    public String[][] listSandboxes(String application) throws IOException
    {
      List<String[]> rows = new ArrayList<String[]>();
      for (File box : folders(new File(app(application), "sandboxes")))
      {
        Properties p = load(new File(box, "sandbox.properties"));
        String on = p.getProperty("createdOn", "0").trim();
        rows.add(new String[] { box.getName(), p.getProperty("createdBy"),
                                on.matches("-?\\d+") ? on : "0", p.getProperty("description") });
      }
      return rows.toArray(new String[0][]);
    }

    public String[] importArchive(String application, String sandbox, String marPath)
      throws IOException
    {
      File repo = new File(app(application), "mds");
      if (sandbox != null)
      {
        File box = new File(new File(app(application), "sandboxes"), sandbox);
        if (!plainName(sandbox) || !box.isDirectory())
          throw new IOException("Sandbox " + sandbox + " does not exist in application "
                                + application);
        repo = new File(box, "mds");
      }
      File mar = new File(String.valueOf(marPath));
      if (!mar.exists() && marPath != null)
        mar = new File(URLDecoder.decode(marPath.replace("+", "%2B"), StandardCharsets.UTF_8));
      ZipFile zip;
      try
      {
        if (!mar.isFile())
          throw new IOException("no such file");
        zip = new ZipFile(mar);
      }
      catch (IOException e)
      {
        throw new IOException("Cannot read archive " + marPath + ": " + e.getMessage(), e);
      }
      List<String> docs = new ArrayList<String>();
      Path root = repo.toPath().toAbsolutePath().normalize();
      try (zip)
      {
        for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); )
        {
          ZipEntry entry = en.nextElement();
          String name = entry.getName();
          if (entry.isDirectory() || name.startsWith("META-INF/"))
            continue;
          Path out = root.resolve(name).normalize();
          if (!out.startsWith(root))
            throw new IOException("Archive " + marPath + " has an entry outside the repository: "
                                  + name);
          Files.createDirectories(out.getParent());
          try (InputStream in = zip.getInputStream(entry))
          {
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
          }
          docs.add("/" + name);
        }
      }
      return docs.toArray(new String[0]);
    }

    private File app(String application) throws IOException
    {
      File app = new File(_apps, String.valueOf(application));
      if (!plainName(application) || !app.isDirectory())
        throw new IOException("Application " + application + " is not deployed on this server");
      return app;
    }

    private static boolean plainName(String name)
    {
      return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
        && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
    }

    private static File[] folders(File parent)
    {
      File[] dirs = parent.listFiles(File::isDirectory);
      if (dirs == null)
        return new File[0];
      Arrays.sort(dirs);
      return dirs;
    }

    private static Properties load(File file) throws IOException
    {
      Properties p = new Properties();
      if (file.isFile())
        try (InputStream in = new FileInputStream(file))
        {
          p.load(in);
        }
      return p;
    }
  }
}
