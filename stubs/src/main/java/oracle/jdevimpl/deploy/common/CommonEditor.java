// Stand-in for the host IDE: keeps a profile editor's context, workspace, project and profile in its data scope.
package oracle.jdevimpl.deploy.common;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.dt.Profile;

public final class CommonEditor
{
  private static final String CONTEXT = "context";
  private static final String WORKSPACE = "workspace";
  private static final String PROJECT = "project";
  private static final String PROFILE = "profile";

  private CommonEditor()
  {
  }

  public static void putContext(Context context, Namespace ns)
  {
    ns.put(CONTEXT, context);
  }

  public static void putWorkspace(Workspace workspace, Namespace ns)
  {
    ns.put(WORKSPACE, workspace);
  }

  public static void putProject(Project project, Namespace ns)
  {
    ns.put(PROJECT, project);
  }

  /** Stored under "profile" (ModulesPanel reads the edited profile from there). */
  public static void putProfile(Profile profile, Namespace ns)
  {
    ns.put(PROFILE, profile);
  }

  public static Context getContext(TraversableContext tc)
  {
    return (Context) tc.find(CONTEXT);
  }

  /** The stored workspace, else the context's. */
  public static Workspace getWorkspace(TraversableContext tc)
  {
    Workspace ws = (Workspace) tc.find(WORKSPACE);
    Context context = getContext(tc);
    return ws != null || context == null ? ws : context.getWorkspace();
  }

  /** The stored project, else the context's (may be null). */
  public static Project getProject(TraversableContext tc)
  {
    Project project = (Project) tc.find(PROJECT);
    Context context = getContext(tc);
    return project != null || context == null ? project : context.getProject();
  }
}
