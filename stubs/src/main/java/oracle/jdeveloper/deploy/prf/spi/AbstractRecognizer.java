// Stand-in for the host IDE: recognizes elements that give a profile, and the host's build.
package oracle.jdeveloper.deploy.prf.spi;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.jar.ClientProfile;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdeveloper.deploy.war.WarProfile;

public abstract class AbstractRecognizer
{
  final Class profileClass;

  protected AbstractRecognizer(Class profileClass)
  {
    this.profileClass = profileClass;
  }

  /** A builder for the element, or null when not recognized. */
  protected abstract AbstractBuilder recognizeImpl(Element element, BuilderContext context,
                                                   Class profileClass);

  boolean builds(Class wanted)
  {
    return wanted == null || wanted.isAssignableFrom(profileClass);
  }

  /**
   * Host side: builds the element's profile of that class through the registered
   * "profile-recognizer" hooks, then the host's own EAR recognizer; the first recognizer giving a
   * builder wins. Null when none recognizes the element.
   */
  public static Profile buildProfile(Element element, Context ctx, Class profileClass)
  {
    Ide.startDeployAddins();
    List<AbstractRecognizer> all = new ArrayList<AbstractRecognizer>();
    for (Object hook : Ide.getHooks("profile-recognizer"))
    {
      if (hook instanceof AbstractRecognizer)
      {
        all.add((AbstractRecognizer) hook);
      }
    }
    all.add(new WorkspaceEarRecognizer());
    for (AbstractRecognizer r : all)
    {
      if (r.builds(profileClass))
      {
        BuilderContext bc = new BuilderContext(all, Collections.singleton(r), ctx);
        AbstractBuilder b = r.recognizeImpl(element, bc, profileClass);
        if (b != null)
        {
          return b.getProfile();
        }
      }
    }
    return null;
  }

  /**
   * The host's EAR of a workspace: its first EAR profile, else a new EarProfile
   * "&lt;workspace&gt;_application" (output deploy/&lt;name&gt;.ear) depending on the WAR, EJB,
   * client and connector profiles of its projects.
   */
  private static final class WorkspaceEarRecognizer extends AbstractRecognizer
  {
    WorkspaceEarRecognizer()
    {
      super(EarProfile.class);
    }

    protected AbstractBuilder recognizeImpl(Element element, BuilderContext context, Class cls)
    {
      if (!(element instanceof Workspace))
      {
        return null;
      }
      final Workspace ws = (Workspace) element;
      return new AbstractBuilder(this, context)
      {
        protected Profile build()
        {
          for (Profile p : DeploymentProfiles.getInstance(ws).getProfiles())
          {
            if (p instanceof EarProfile)
            {
              return p;
            }
          }
          String label = ws.getShortLabel();
          String name = (label.endsWith(".jws") ? label.substring(0, label.length() - 4) : label)
            + "_application";
          EarProfile ear = new EarProfile();
          ear.setName(name);
          ear.setDataContainer(ws);
          URL dir = Deployment.getDeployOutputDir(ws.getURL(), Workspace.class);
          try
          {
            ear.setJarURL(new URL(dir, name + ".ear"));
          }
          catch (MalformedURLException e)
          {
            throw new IllegalStateException(e);
          }
          for (Iterator it = ws.getChildren(); it.hasNext();)
          {
            for (Profile p : DeploymentProfiles.getInstance((Project) it.next()).getProfiles())
            {
              if (p instanceof WarProfile || p instanceof EjbProfile
                  || p instanceof ClientProfile || p instanceof ConnectorProfile)
              {
                ear.addDependency(p);
              }
            }
          }
          ear.markDirty(false);
          return ear;
        }
      };
    }
  }
}
