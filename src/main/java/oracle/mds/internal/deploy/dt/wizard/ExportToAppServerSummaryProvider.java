/*
 * Builds the tree shown on the deploy wizard's summary page for an export-to-application-server
 * command. The framework asks shouldCreateFor whether this provider applies, then calls
 * buildSummary, which makes a root node titled from the resource bundle and adds one child line
 * per detail of the chosen server and target. Each line is a localized format string filled with a
 * single value through String.format.
 */
package oracle.mds.internal.deploy.dt.wizard;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.ide.model.Element;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.cmd.DeployCommand;
import oracle.jdeveloper.deploy.dt.wizard.spi.AbstractDeploySummaryProvider;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.jdeveloper.deploy.tk.spi.ToolkitContext;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.jdevimpl.deploy.res.MarArb;
import oracle.mds.deploy.cmd.ExportToAppServer;

public class ExportToAppServerSummaryProvider extends AbstractDeploySummaryProvider {
    
    /**
     * Applies only when the element itself is the export command, so no other command gets a
     * summary from this provider.
     */
    @Override
    protected boolean shouldCreateFor(Element element,
                                      ToolkitContext context,
                                      Class classOrIntf) {
        return element instanceof ExportToAppServer;
    }

    @Override
    protected TreeNode buildSummary(DeployCommand cmd, TraversableContext tc) {
        // The cast below relies on shouldCreateFor having filtered the element; with assertions
        // off, a wrong type fails at the cast instead.
        assert cmd instanceof ExportToAppServer;
        
        ExportToAppServer asCmd = (ExportToAppServer)cmd;
        
        return createRootNode(asCmd, tc);
    }
    
    private TreeNode createRootNode(ExportToAppServer cmd, 
                                    TraversableContext tc) {
        DefaultMutableTreeNode root = 
            new DefaultMutableTreeNode(MarArb.getString(MarArb.DEPLOY_SUMMARY_NODE_TITLE));
        
        createRemoteTargetDetails(root, cmd, tc);
        
        return root;
    }


    private void createRemoteTargetDetails(DefaultMutableTreeNode root, 
                                           ExportToAppServer cmd, 
                                           TraversableContext tc) {
        // Children are added in a fixed order: server name, platform, WebLogic instance, deployed
        // application, then sandbox. The instance and sandbox lines appear only when their
        // conditions hold.
        AppServer server = cmd.getAppServer();
        String str = 
            String.format(MarArb.getString(MarArb.DEPLOY_SUMMARY_APPSERVER_NAME), 
                          server.getName());
        root.add(node(str));
        
        str = 
                String.format(MarArb.getString(MarArb.DEPLOY_SUMMARY_APPSERVER_PLATFORM), 
                              server.getPlatform().toString());
            root.add(node(str));
            
        if (PlatformType.WEBLOGIC.equals(server.getPlatform().getType())) {
            str = 
                    String.format(MarArb.getString(MarArb.DEPLOY_SUMMARY_APPSERVER_INSTANCE), 
                                  cmd.getDeployToInstances()[0]);
            root.add(node(str));
        }
        
        str = 
                String.format(MarArb.getString(MarArb.DEPLOY_SUMMARY_DEPLOYED_APP), 
                              cmd.getDeployedApp());
        root.add(node(str));
        
        // The sandbox line is added only when the command is set to deploy into a sandbox.
        if (cmd.isDeployToSandbox()) {
            str =
                String.format(MarArb.getString(MarArb.DEPLOY_SUMMARY_SANDBOX_NAME),
                              cmd.getSandboxInstance());
            root.add(node(str));
        }
    }
    
}
