/*
 * Imports the archive this deployer produced into the metadata store of the connected application
 * server and reports the outcome through the deploy shell's logger. deployImpl reads the server,
 * application name, version and sandbox settings from the MDSShellAdapter bound to the shell. It
 * picks a MetadataTransferManager platform, a TargetInfo and a presentation type from the server's
 * PlatformType, then gets an MBeanServerConnection from that presentation. It starts a sandbox or
 * a regular import of the file at getTargetURL(dsh), polls the returned ProgressObject until it
 * ends, and wraps a reported exception in a DeployException. The presentation and connection are
 * released in the finally block whatever the outcome.
 */
package oracle.jdevimpl.deploy.mar;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServerConnection;

import oracle.ide.net.URLPath;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.meta.PlatformType;
import oracle.jdeveloper.server.connection.AppServer;
import oracle.mds.deploy.shell.MDSShellAdapter;
import oracle.mds.lcm.client.MDSAppInfo;
import oracle.mds.lcm.client.MDSLCMClientException;
import oracle.mds.lcm.client.MetadataTransferManager;
import oracle.mds.lcm.client.ProgressObject;
import oracle.mds.lcm.client.TargetInfo;
import oracle.mds.lcm.client.TransferParameters;
import oracle.rc.asadapter.connection.AppServerConnection;
import oracle.rc.asadapter.connection.Presentation;
import oracle.rc.asadapter.connection.PresentationType;
import oracle.rc.asadapter.weblogic.connection.WeblogicPresentationType;
import oracle.rc.asadapter.websphere.Websphere7Utils;
import oracle.rc.asadapter.websphere.connection.Websphere7Descriptor;

public class MarExportDeployer extends ArchiveDeployer
{
    public MarExportDeployer(int deploySequence, DeployShell sh)
    {
        super(deploySequence, sh);
    }

    /**
     * Runs the whole transfer on the calling thread. It wraps any MDSLCMClientException, and any
     * exception the progress object records, in a DeployException.
     */
    public void deployImpl(int deploySequence, 
                           DeployShell dsh) throws DeployException
    {
        MDSShellAdapter   mdsAdapter = MDSShellAdapter.getInstance(dsh);
        AppServer         server     = mdsAdapter.getAppServer();
        // Declared outside the try so the finally block can release them. presentation stays null
        // until one is obtained, and the release check below relies on that.
        AppServerConnection connection = null;
        Presentation presentation = null;

       try 
       {
           // All three stay null for any platform type other than WEBLOGIC, WEBSPHERE and JBOSS,
           // and are then passed on unchanged.
           PresentationType                   presType      = null;
           MetadataTransferManager.ASPlatform asPlatform    = null; 
           TargetInfo                         targetServer  = null;
           
           connection      = server.getConnection();
           PlatformType type = server.getPlatform().getType();
           
           // determine the target server and platform information
           if (PlatformType.WEBLOGIC.equals(type)) 
           {
               asPlatform = MetadataTransferManager.ASPlatform.WEBLOGIC;

               // Only the first instance returned is targeted. When the adapter returns null,
               // targetServer stays null and is passed to the import that way.
               String[] instances = mdsAdapter.getAppServerInstances();
               if (instances != null)
                   targetServer = new TargetInfo(instances[0]);
               presType = WeblogicPresentationType.JSR160_DOMAINRUNTIME;
           }
           else if (PlatformType.WEBSPHERE.equals(type))
           {
               asPlatform = MetadataTransferManager.ASPlatform.WEBSPHERE;
               presType   = PresentationType.JSR160;
               
               // The descriptor read from the connection gives the server name, node and cell for
               // the target, and the client class path used just below.
               Websphere7Descriptor descriptor = 
                                Websphere7Utils.getDescriptor(connection);
               targetServer = new TargetInfo(descriptor.getServerName(), 
                               descriptor.getTargetNode(), 
                               descriptor.getTargetCell());
               
               URLPath classpath = Websphere7Utils.getClientClassPath(descriptor);
               // Builds a loader over the WEBSPHERE client class path, parented to this class's
               // loader, and installs it as the thread's context loader for the remote calls that
               // follow.
               ClassLoader clLoader = 
                   new URLClassLoader((URL[]) classpath.asList().toArray(new URL[classpath.size()]),
                                      getClass().getClassLoader());
               Thread.currentThread().setContextClassLoader(clLoader);
           }
           else if(PlatformType.JBOSS.equals(type))
           {
               asPlatform = MetadataTransferManager.ASPlatform.JBOSS;
               presType = PresentationType.JSR160;
           }
           
           // get a presentation of the appropriate type
           presentation = connection.getPresentationManager().getPresentation(presType);
       
           // get the mbeanserver from the presentation
           MBeanServerConnection mbs = (MBeanServerConnection)presentation.get();

           // asPlatform tells the manager which platform it is working with. The MBean server
           // connection is the channel it uses.
           MetadataTransferManager mtm = new MetadataTransferManager(mbs, asPlatform);
           
           MDSAppInfo appInfo = new MDSAppInfo(mdsAdapter.getAppName(),
                                               mdsAdapter.getAppVersion());
           // Default parameters, used only by the non-sandbox import.
           TransferParameters params = new TransferParameters();

           ProgressObject progress = null;
           // The sandbox branch imports into the sandbox instance the adapter names. Both branches
           // read the archive from the file part of the target URL.
           if (mdsAdapter.isDeployToSandbox())
           {
               progress =
                   mtm.importSandboxMetadata(appInfo, targetServer,
                                             getTargetURL(dsh).getFile(), mdsAdapter.getSandboxInstance());
           }
           else
           {
               progress =
                   mtm.importMetadata(appInfo, targetServer,
                                      getTargetURL(dsh).getFile(), params);
           }
           
           Logger logger = dsh.getLogger();

           // Polls every 100 ms, logging the status each time, until the transfer completes or
           // fails; an interrupt keeps the thread's interrupt status and ends the deploy.
           while (!progress.isCompleted() && !progress.isFailed())
           {
               logger.log(Level.INFO,
                          progress.getStatus().getMessage());
               try
               {
                   Thread.currentThread().sleep(100);
               }
               catch (InterruptedException e)
               {
                   Thread.currentThread().interrupt();
                   throw new DeployException(e);
               }
           }

           // Did it succeed/fail?
           logger.log(Level.INFO,
                      " ExportMetadata result: "+progress.getStatus().getMessage());

           logger.log(Level.INFO, 
                      " Summary info: "+progress.getSummaryInfo());

           // Each document list is logged only when it is non-null: first the documents whose
           // transfer was attempted successfully, then the failed ones.
           String docs = progress.getSuccessAttemptedDocumentsList();
           if (docs != null)
           {
               logger.log(Level.INFO,docs);
           }
           docs = progress.getFailedDocumentsList();
           if (docs != null)
           {
               logger.log(Level.INFO,docs);
           }

           // The recorded exception is the only thing here that turns a finished transfer into a
           // DeployException. A transfer that ends failed with no recorded exception returns
           // normally after logging.
           Exception ex = progress.getException();
           if (ex != null)
           {
               throw new DeployException(ex);
           }
       }
       catch (MDSLCMClientException ex)
       {
           throw new DeployException(ex);
       } 
       finally
       {
           // Released only when one was obtained, so a failure before getPresentation skips this
           // call.
           if (presentation != null)
           {
               connection.getPresentationManager().releasePresentation(presentation);
           }
           
           // Called on every exit path, including when getConnection threw and connection is still
           // null.
           server.releaseConnection(connection);
       }
    }
}
