// Stand-in for the host IDE: keeps an archive profile and its options in an editor's data scope.
package oracle.jdevimpl.deploy.jar;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLChooserInit;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.jar.ArchiveOptions;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;

public final class ArchiveEditor
{
  private static final String ARCHIVE_PROFILE = "archive-profile";
  private static final String ARCHIVE_OPTIONS = "archive-options";
  private static final String CHOOSER_INIT = "url-chooser-init";

  private ArchiveEditor()
  {
  }

  public static void setArchiveProfile(ArchiveProfile profile, Namespace ns)
  {
    ns.put(ARCHIVE_PROFILE, profile);
  }

  public static ArchiveProfile getArchiveProfile(TraversableContext tc)
  {
    return (ArchiveProfile) tc.find(ARCHIVE_PROFILE);
  }

  public static void setArchiveOptions(ArchiveOptions options, Namespace ns)
  {
    ns.put(ARCHIVE_OPTIONS, options);
  }

  public static ArchiveOptions getArchiveOptions(Namespace ns)
  {
    return (ArchiveOptions) ns.find(ARCHIVE_OPTIONS);
  }

  public static ArchiveOptions getArchiveOptions(TraversableContext tc)
  {
    return getArchiveOptions((Namespace) tc);
  }

  /**
   * Puts a working copy of the profile's options into ns (and the project, when given, for
   * CommonEditor.getProject); gatherArchiveProfile writes them back. The jar URL is not copied:
   * the options page writes it to the profile itself.
   */
  public static void scatterArchiveProfile(ArchiveProfile profile, Node project, Namespace ns)
  {
    ArchiveOptions from = profile.getArchiveOptions();
    ArchiveOptions copy = new ArchiveOptions();
    copy.setCompressed(from.isCompressed());
    copy.setHasManifest(from.hasManifest());
    setArchiveOptions(copy, ns);
    if (project instanceof Project)
    {
      CommonEditor.putProject((Project) project, ns);
    }
  }

  /** Writes the options in ns back to the profile. */
  public static void gatherArchiveProfile(ArchiveProfile profile, Namespace ns)
  {
    ArchiveOptions options = getArchiveOptions(ns);
    if (options != null)
    {
      profile.setArchiveOptions(options);
    }
  }

  /** The chooser init kept in tc, else one that changes nothing. */
  public static URLChooserInit getURLChooserInit(TraversableContext tc)
  {
    Object init = tc.find(CHOOSER_INIT);
    return init instanceof URLChooserInit ? (URLChooserInit) init : chooser -> { };
  }
}
