/*
 * Builds a Swing tree for a MAR profile: the root carries the profile name, one child per file
 * group, and under each packaging group one leaf per contributor location as a platform path. The
 * tree is built in full on each open call and then installed with setRoot.
 */
package oracle.jdevimpl.deploy.explorer;

import java.net.URL;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.explorer.TreeExplorer;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.mar.MetadataProfile;

/**
 * Structure view of a MAR profile: the profile's file groups, each with the
 * locations of its contributors.
 */
public class OrappDeploymentExplorer extends TreeExplorer
{
  public void open(Object element)
  {
    // The element must be a MetadataProfile; any other type fails here with a ClassCastException.
    MetadataProfile profile = (MetadataProfile) element;
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(profile.getName());
    FileGroup[] groups = profile.getFileGroups().getGroups();
    // A profile with no groups array still gets a root node, just with no children.
    if (groups != null)
    {
      for (FileGroup group : groups)
      {
        DefaultMutableTreeNode groupNode =
          new DefaultMutableTreeNode(group.getDisplayName());
        root.add(groupNode);
        // Groups that are not packaging groups keep their node but get no leaves.
        if (group instanceof PackagingFileGroup)
        {
          Contributor[] contributors = ((PackagingFileGroup) group).getContributors();
          // A null contributors array is treated as empty.
          for (int i = 0; contributors != null && i < contributors.length; i++)
          {
            URL location = contributors[i].getLocation();
            // Contributors without a location add no leaf.
            if (location != null)
            {
              groupNode.add(new DefaultMutableTreeNode(
                URLFileSystem.getPlatformPathName(location)));
            }
          }
        }
      }
    }
    setRoot(root);
  }
}
