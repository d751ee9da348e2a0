// Stand-in for the host IDE: a registered contributor to the deploy wizard's summary.
package oracle.jdeveloper.deploy.dt.wizard.spi;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.ide.model.Element;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;

/** Found among the "toolkit-provider" hooks; asked at the summary state with the command. */
public abstract class AbstractDeploySummaryProvider
{
  protected boolean shouldCreateFor(Element element, ToolkitContext context, Class classOrIntf)
  {
    return false;
  }

  protected TreeNode buildSummary(DeployCommand cmd, TraversableContext tc)
  {
    return null;
  }

  protected MutableTreeNode node(String text)
  {
    return new DefaultMutableTreeNode(text);
  }
}
