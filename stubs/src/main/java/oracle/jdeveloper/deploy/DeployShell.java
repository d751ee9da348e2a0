// Stand-in for the host IDE: the data and log of one deployment run.
package oracle.jdeveloper.deploy;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import oracle.ide.Context;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * Holds the run's context, profile and properties; child shells share the context and
 * log and see their parents' properties through findProperty.
 */
public class DeployShell
{
  private final DeployShell _parent;
  private final Context _context;
  private final Profile _profile;
  private final Map<String, Object> _properties = new HashMap<>();
  private final StringBuffer _text;
  private final PrintWriter _log;
  private final Logger _logger;

  /** Host-side. */
  public DeployShell(Context context)
  {
    this(null, context);
  }

  private DeployShell(DeployShell parent, Context context)
  {
    _parent = parent;
    _context = context;
    _profile = context == null ? null : DeployUtil.getProfile(context);
    if (parent != null)
    {
      _text = parent._text;
      _log = parent._log;
      _logger = parent._logger;
      return;
    }
    _text = new StringBuffer();
    final StringBuffer text = _text;
    _log = new PrintWriter(new Writer()
    {
      public void write(char[] b, int off, int len)
      {
        text.append(b, off, len);
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    }, true);
    _logger = Logger.getAnonymousLogger();
    _logger.setUseParentHandlers(false);
    _logger.setLevel(Level.ALL);
    _logger.addHandler(new Handler()
    {
      private final SimpleFormatter _format = new SimpleFormatter();

      public void publish(LogRecord r)
      {
        _log.println(_format.formatMessage(r));
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    });
  }

  public Context getContext()
  {
    return _context;
  }

  /** Host-side: the profile selected in the context when the shell was made. */
  public Profile getProfile()
  {
    return _profile;
  }

  /** Host-side: a property of this shell only. */
  public Object getProperty(String key)
  {
    return _properties.get(key);
  }

  /** Host-side: a property of this shell, else of its parents. */
  public Object findProperty(String key)
  {
    for (DeployShell s = this; s != null; s = s._parent)
    {
      if (s._properties.containsKey(key))
      {
        return s._properties.get(key);
      }
    }
    return null;
  }

  /** Host-side. */
  public void setProperty(String key, Object value)
  {
    _properties.put(key, value);
  }

  /** Host-side. */
  public DeployShell getParent()
  {
    return _parent;
  }

  /** Host-side: a child shell over the same context and log. */
  public DeployShell newChildShell()
  {
    return new DeployShell(this, _context);
  }

  public PrintWriter getLog()
  {
    return _log;
  }

  public Logger getLogger()
  {
    return _logger;
  }

  /** Host-side: every line written to the log and the logger, in order. */
  public String getLogText()
  {
    _log.flush();
    return _text.toString();
  }

  /** The module factory registered for the profile's class, or null. */
  public DeploymentModuleFactory getDeploymentModuleFactory()
  {
    return _profile == null ? null : DeploymentManager.getDeploymentModuleFactory(_profile.getClass());
  }
}
