// Stand-in for the host IDE: a deploy command (id, sequence, context and saved state).
package oracle.jdeveloper.deploy.cmd;

import java.lang.reflect.Constructor;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.dt.Profile;

/**
 * The state object is made from getStateClass(): with its (HashStructure) constructor when the
 * command was built from a hash, else with (); the state's hash also records the command's name
 * and sequence, so a command rebuilt from it keeps them.
 */
public class DeployCommand implements Element
{
  private static final String KEY_COMMAND = "deployCommand";
  private static final String KEY_SEQUENCE = "deploySequence";

  private final int _id;
  private final int _sequence;
  private final HashStructure _source;
  private DeployCommandState _state;
  private Context _context;

  protected DeployCommand(int id, int kind, int sequence)
  {
    _id = id;
    _sequence = sequence;
    _source = null;
  }

  protected DeployCommand(HashStructure hash)
  {
    _source = hash;
    String name = hash == null ? null : hash.getString(KEY_COMMAND);
    _id = name == null ? 0 : Ide.findOrCreateCmdID(name);
    int seq = hash == null ? 0 : hash.getInt(KEY_SEQUENCE);
    _sequence = seq == 0 ? DeploymentConstants.DEFAULT_SEQUENCE : seq;
  }

  public Object getData()
  {
    return this;
  }

  public int getId()
  {
    return _id;
  }

  /** Host-side. */
  public int getSequence()
  {
    return _sequence;
  }

  public void setContext(Context context)
  {
    _context = context;
  }

  public Context getContext()
  {
    return _context;
  }

  public String getShortLabel()
  {
    return Ide.findCmdName(_id);
  }

  /** Host-side: the saved state. */
  public HashStructure getHashStructure()
  {
    return stateImpl()._hash;
  }

  /** Ready when the context selects a profile. */
  protected boolean isReady()
  {
    return _context != null && DeployUtil.getProfile(_context) != null;
  }

  protected void prepare(DeployShell shell)
  {
  }

  protected Class<? extends DeployCommandState> getStateClass()
  {
    return DeployCommandState.class;
  }

  /**
   * Host-side: checks isReady, makes the run's shell over a copy of the context, calls prepare.
   */
  public final DeployShell newDeployShell() throws DeployException
  {
    if (!isReady())
    {
      throw new DeployException("Not ready to deploy: " + getShortLabel());
    }
    DeployShell shell = new DeployShell(new Context(_context));
    prepare(shell);
    return shell;
  }

  DeployCommandState stateImpl()
  {
    if (_state == null)
    {
      Class<? extends DeployCommandState> cls = getStateClass();
      try
      {
        Constructor<? extends DeployCommandState> c = _source != null
          ? cls.getDeclaredConstructor(HashStructure.class) : cls.getDeclaredConstructor();
        c.setAccessible(true);
        _state = _source != null ? c.newInstance(_source) : c.newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot make the state " + cls.getName(), e);
      }
      String name = Ide.findCmdName(_id);
      if (name != null)
      {
        _state._hash.putString(KEY_COMMAND, name);
      }
      _state._hash.putInt(KEY_SEQUENCE, _sequence);
    }
    return _state;
  }

  String profileName()
  {
    Profile p = _context == null ? null : DeployUtil.getProfile(_context);
    return p == null ? null : p.getName();
  }
}
