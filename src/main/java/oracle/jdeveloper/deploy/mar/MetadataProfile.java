/*
 * Builds the default packaging file groups for a metadata archive profile: one shared
 * user-metadata group plus, for each scanned project, an HTML-root group and a library
 * customization group. The public initDefaultFileGroups(Context) resolves the workspace from the
 * context, adds an override resource-bundle directory, then scans either the EAR profile's
 * dependencies or every project in the workspace. For each project, contributor directories come
 * from the ContribProvider registered in OrappUtil under MetadataProfile.class, and the HTML
 * target path comes from the registered TargetInArchiveProvider. Each group created here receives
 * the same include and exclude filters.
 */
package oracle.jdeveloper.deploy.mar;

import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Dependable;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.deploy.ContribProvider;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.OrappProfile;
import oracle.jdeveloper.deploy.OrappUtil;
import oracle.jdeveloper.deploy.TargetInArchiveProvider;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.SelectionRules;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.jar.ArchiveOptions;
import oracle.jdeveloper.library.ProjectLibrary;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.deploy.res.MarArb;

/**
 * MetadataProfile defines packaging configuration for a deployed module of 
 * metadata that is shared among many J2EE components.
 * 
 * To implement a new metadata file group, call
 * <CODE>OrappUtil.registerContribProvider</CODE>
 * so the profile dialog has access to additional contributor directories.
 * 
 * @see oracle.jdeveloper.deploy.ContribProvider
 */
public class MetadataProfile extends OrappProfile 
{
  public static final String METADATA_USER_GROUP_INTERNAL_NAME = 
    "user-metadata";
  
  public static final String METADATA_COMPONENT_GROUP_INTERNAL_NAME = 
    "component-metadata";
  
    public static final String MAR_EXTENSION = ".mar";

    public static final String CUSTOMIZATION_PATH = "**/mdssys/cust/**";
    
    /**
     * Key of a boolean read from the Context in initDefaultFileGroups; when it is true and the
     * context's profile is an EarProfile, only that profile's dependency projects are scanned.
     */
    public static final String ADRS_AUTO_MAR = "adrs-auto-mar";
    
    /**
     * Resolved against the directory that holds the workspace file, so a workspace at
     * /apps/App/App.jws looks for /apps/App/resourcebundles/.
     */
    public static final String OVERRIDE_BUNDLE_DIR = "resourcebundles/";
    public static final String OVERRIDE_BUNDLE_SELECTION = "xliffBundles";

    /**
     * Construct a metadata profile.
     */
    public MetadataProfile() 
    {
        // Metadata archives are built without a manifest. Only this constructor sets that; the
        // hash constructor keeps whatever the stored hash holds.
        ArchiveOptions archiveOptions = this.getArchiveOptions();
        archiveOptions.setHasManifest(false);

    }
    
    /**
     * Construct a metadata profile with a populated hash structure.
     */
    public MetadataProfile(HashStructure hash) 
    {
        super(hash);
    }
    
    @Deprecated
    protected void initArchiveProfile(Class<? extends DataContainer> profileContainerClass) 
    {
      // Passes a null context, so only the user-metadata group with its default filters is added,
      // with no contributors and no per-project groups.
      initDefaultFileGroups(null);
    }
    
    public void initDefaultFileGroups(Context context) 
    {
      FileGroups fileGroups = getFileGroups();
        
      // Add metadata file groups
      PackagingFileGroup metaGroup = 
        new PackagingFileGroup(MarArb.getString(MarArb.METADATA_USER_GROUP_NAME),
                               METADATA_USER_GROUP_INTERNAL_NAME);
      fileGroups.addFileGroup(metaGroup);
      // Without a context, or when the profile's data container is not a Workspace, the result is
      // just the empty user-metadata group plus filters.
      if (context != null) 
      {
        DataContainer container = DeployUtil.getProfileDataContainer(context);
        if (container != null && container instanceof Workspace) 
        {
          Workspace workspace = (Workspace) container;
          addOverrideBundle(workspace, metaGroup);
          Profile profile = DeployUtil.getProfile(context);
          // With the auto flag set and an EarProfile, only projects reachable through the
          // profile's dependencies are scanned. Otherwise each direct Project child of the
          // workspace is scanned, and non-project nodes are skipped.
          if(context.getBoolean(ADRS_AUTO_MAR) && profile !=null && profile instanceof EarProfile){
              initDefaultFileGroups(profile, workspace, fileGroups, metaGroup);
          }
          else {
              Iterator wspIter = workspace.getChildren();
              Node n;
              Project prj;
              
              while (wspIter.hasNext()) 
              {
                n = (Node) wspIter.next();
                if (n instanceof Project) 
                {
                    prj = (Project) n;
                    initDefaultFileGroups(prj,workspace,fileGroups, metaGroup);
                }
              }
          }
        }
      }
      addDefaultFilters(metaGroup);
      

    }
    
    public final int getPackagingType() 
    {
        return 6;
    }
    
    public boolean isClasspathJar() 
    {
        return false;
    }

    private void addOverrideBundle(Workspace workspace, PackagingFileGroup metadataGroup)
    {
        // The bundle directory is added only if it exists. In that case the user-metadata group
        // also gets the xliffBundles include rule, so that selection applies only when the
        // directory is present.
        URL url = URLFileSystem.getParent(workspace.getURL());
        URL overrideResBundleURL = URLFactory.newURL(url, OVERRIDE_BUNDLE_DIR);
        // add OVERRIDE_BUNDLE_DIR for resource
        if (URLFileSystem.exists(overrideResBundleURL))
        {
            Contributor c = new Contributor(1, overrideResBundleURL);
            
          metadataGroup.addContributor(c);

            metadataGroup.getFilters().addInclude(OVERRIDE_BUNDLE_SELECTION, false);
        }
    }
    
    /**
     * All contributors found here go into the single shared user-metadata group, so several
     * projects can add directories to the same group.
     */
    private void addContributorsToUserMetadata (Workspace app,
                                                Project proj,
                                                PackagingFileGroup userMetadataFGroup)
    {
        // get registered contributors from ContribProvider
        ContribProvider provider = 
            OrappUtil.getRegisteredContribProvider(MetadataProfile.class);

        
        if (provider != null)
        {
            URL[] contribUrls = provider.getContributors(app, proj);
            // The contract allows null for projects that are not top level: such a project adds
            // no contributors. Directories that don't exist are skipped.
            if (contribUrls != null)
            {
                for (URL contribDir : contribUrls)
                {
                    if (URLFileSystem.exists(contribDir))
                    {
                        Contributor c = new Contributor(1, contribDir);
                        userMetadataFGroup.addContributor(c);
                    }
                }
            }
        }

    }
    
    private void addADFLibCustFileGroup(Project proj, FileGroups fileGroups)
    {
    // A project without this MDS content set yields null and gets no customization group. Only the
    // first entry of the content set's URL path is used, and nothing is added if that directory
    // does not exist.
    String mds_content_set_key = "oracle.mds.internal.dt.ide.MDSLibraryCustCSProvider/mdsContentSet";
    ContentSet mdsContentSet = ContentSet.getInstance(proj, mds_content_set_key);
    if (mdsContentSet != null)
    {
      URL libCustDir = mdsContentSet.getURLPath().getFirstEntry();
      if (URLFileSystem.exists(libCustDir))
      {
        String s = proj.getShortLabel();
        // The group name drops a trailing .jpr from the project label: for Model.jpr the name
        // becomes the localized prefix, a space, and Model.
        if (s.endsWith(".jpr"))
          s = s.substring(0, s.length() - 4);
        String fgName = MarArb.getString(MarArb.METADATA_GROUPS_ADFLIB_CUST) + " " + s;
        PackagingFileGroup group = new PackagingFileGroup(fgName, "");
        Contributor[] contributors = new Contributor[1];
        contributors[0] = new Contributor(1, libCustDir);
        group.setContributors(contributors);
        addDefaultFilters(group);
        fileGroups.addFileGroup(group);
      }
    }
    }
    
    private void addHTMLFileGroup(Project proj,FileGroups fileGroups)
    {
      J2eeSettings settings = J2eeSettings.getInstance(proj);
      URL htmlDir = settings.getHtmlRootDirectory();
      
      if (URLFileSystem.exists(htmlDir))
      {
        String s = proj.getShortLabel();
        if (s.endsWith(".jpr"))
          s = s.substring(0, s.length() - 4);
        String fgName = MarArb.getString(MarArb.METADATA_GROUPS_HTML_ROOT) + " " + s;
        // With no TargetInArchiveProvider registered, the target stays empty, so the HTML files
        // are placed at the archive root.
        String targetInArchive = "";
        
        TargetInArchiveProvider targetProv =
          OrappUtil.getRegisteredTargetInArchiveProvider (MetadataProfile.class);
        if (targetProv != null)
        {
          targetInArchive = targetProv.getTargetInArchive (htmlDir, proj);
        }

        PackagingFileGroup group = new PackagingFileGroup(fgName, "");
        group.setTargetWithinJar (targetInArchive);
        Contributor[] contributors = new Contributor[1];
        contributors[0] = new Contributor(1, htmlDir);
        group.setContributors(contributors);
        addDefaultFilters(group);
        fileGroups.addFileGroup(group);
      }
    }
    
    /**
     * The include rule is the same pattern as CUSTOMIZATION_PATH. The excludes drop .svn and CVS
     * directories, .ade_path, .data trees and files ending in the listed suffixes.
     */
    private void addDefaultFilters(PackagingFileGroup fg)
    {
        SelectionRules rules = fg.getFilters();
        rules.addInclude ("**/mdssys/cust/**",false);
        rules.addExclude("**/.svn/", false);
        rules.addExclude("**/CVS/", false);
        rules.addExclude("**/.ade_path", false);
        rules.addExclude("**/.data/**",false);
        rules.addExclude ("**.cdi",false);
        rules.addExclude ("**.contrib",false);
        rules.addExclude ("**.keep",false);
        rules.addExclude ("**.rvi",false);
    }

    private void initDefaultFileGroups(Profile profile, Workspace workspace, FileGroups fileGroups,
                                       PackagingFileGroup metaGroup)
    {
       // Dependency scanning runs two levels deep. It covers each project that owns a direct
       // dependency of the profile, plus projects that such a project reaches through a
       // ProjectLibrary dependency. Deeper library chains are not followed.
       Iterator<Dependable> dependencies = profile.getDependencies();
       HashSet <URL> prjSet = new HashSet<URL>();
       while (dependencies.hasNext()) {
    	   Dependable dependable = dependencies.next();
    	   Folder depContainer = dependable.getSourceOwner();
           if(depContainer instanceof Project){
               Project prj = (Project)depContainer;
               //add direct dependencies
               if(!prjSet.contains(prj.getURL())){
                   initDefaultFileGroups(prj,workspace,fileGroups,metaGroup);
                   prjSet.add(prj.getURL());
               }
     		  // The library dependencies of a direct-dependency project are iterated each time
     		  // that project occurs among the profile's dependencies. Only the URL check keeps a
     		  // library project from being processed again.
     		  Iterator deps = DependencyConfiguration.getInstance (prj).
                                  getDependencies ();
              while (deps.hasNext())
              {
                Dependable dep = (Dependable) deps.next ();
                if (dep instanceof ProjectLibrary)
                {
                  ProjectLibrary projectLib = (ProjectLibrary) dep;
                  Project depProject = projectLib.getProject ();
                  if (!prjSet.contains(depProject.getURL()))
                  {
                    initDefaultFileGroups(depProject, workspace,fileGroups, metaGroup);
                    prjSet.add(depProject.getURL());
                  }
                }
              }
           }
       }
    }
    
    private void initDefaultFileGroups(Project prj, Workspace workspace, FileGroups fileGroups,
                                       PackagingFileGroup metaGroup)
    {
        // Contributors go into the shared metaGroup, while the HTML group and then the library
        // customization group are appended to fileGroups, so for each project the HTML group comes
        // first.
        addContributorsToUserMetadata(workspace,prj, metaGroup);
        addHTMLFileGroup(prj, fileGroups);
        addADFLibCustFileGroup(prj, fileGroups);
    }
    
}
