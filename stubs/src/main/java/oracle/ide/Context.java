// Stand-in for the host IDE: the application, project, selection and properties an action works on.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class Context
{
  private Workspace _workspace;
  private Project _project;
  private Element[] _selection = new Element[0];
  private final Map<String, Object> _props = new HashMap<>();

  public Context()
  {
  }

  public Context(Context other)
  {
    _workspace = other._workspace;
    _project = other._project;
    _selection = other._selection.clone();
    _props.putAll(other._props);
  }

  public Context(Workspace workspace, Project project)
  {
    _workspace = workspace;
    _project = project;
  }

  public Workspace getWorkspace()
  {
    return _workspace;
  }

  public Project getProject()
  {
    return _project;
  }

  /** Never null. */
  public Element[] getSelection()
  {
    return _selection.clone();
  }

  public void setSelection(Element[] selection)
  {
    _selection = selection == null ? new Element[0] : selection.clone();
  }

  public Object getProperty(String key)
  {
    return _props.get(key);
  }

  public void setProperty(String key, Object value)
  {
    _props.put(key, value);
  }

  /** True when the property is Boolean.TRUE or the text "true". */
  public boolean getBoolean(String key)
  {
    Object v = _props.get(key);
    return Boolean.TRUE.equals(v) || "true".equals(v);
  }
}
