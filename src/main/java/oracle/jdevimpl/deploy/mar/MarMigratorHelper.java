/*
 * Clears the adrs-mar-profile workspace property during migration when it holds either of the two
 * canonical placeholder names. Any other value is left as it is.
 */
package oracle.jdevimpl.deploy.mar;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.Workspace;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.adrs.AdrsWorkspaceProperties;

/**
 * Resets irregular adrs-mar-profile WSP properties
 * Removes the property when it is No MAR Profile or Default MAR Profile
 * Any other values are retained
 * 
 */
public class MarMigratorHelper extends NodeMigratorHelper 
{
    @Override
    public void migrate(MigrationInfo[] migrationInfos, TraversableContext context) 
    {
        // Only Workspace nodes are examined; every other node type is skipped.
        for( int i=0; i<migrationInfos.length; ++i)
        {
            MigrationInfo mi   = migrationInfos[i];
            Node        node   = mi.getNode();
            if (node instanceof Workspace)
            {
                Workspace ws       = (Workspace)node;
                
                AdrsWorkspaceProperties props = new AdrsWorkspaceProperties(ws);
                // A missing property reads as CANONICAL_DEFAULTMAR, so it also reaches the remove
                // call.
                String val = props.getProperties().getString("adrs-mar-profile", 
                                MarProfileRecognizer.CANONICAL_DEFAULTMAR);
                if (val.equals(MarProfileRecognizer.CANONICAL_NOMAR) ||
                    val.equals(MarProfileRecognizer.CANONICAL_DEFAULTMAR))
                {
                    props.getProperties().remove("adrs-mar-profile");
                }
            }
        } 
    }

    @Override
    public String getNodeMigratorHelperVersion() 
    {
        return "11.1.1.1.0";
    }
}
