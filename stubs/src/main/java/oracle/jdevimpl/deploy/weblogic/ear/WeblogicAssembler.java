// Stand-in for the host IDE: the EAR assembler for WebLogic.
package oracle.jdevimpl.deploy.weblogic.ear;

import java.io.IOException;

import oracle.jdeveloper.deploy.Archive;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdevimpl.deploy.ear.ApplicationAssembler;

public class WeblogicAssembler extends ApplicationAssembler
{
  public WeblogicAssembler(int sequence, DeployShell shell)
  {
    super(sequence, shell);
  }

  protected void addPlatformXmlFilesImpl(Archive archive, DeployShell shell)
    throws IOException, DeployException
  {
    super.addPlatformXmlFilesImpl(archive, shell);
  }
}
