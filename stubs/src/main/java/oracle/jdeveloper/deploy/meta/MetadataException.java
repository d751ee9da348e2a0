// Stand-in for the host IDE: failure to register deployment metadata.
package oracle.jdeveloper.deploy.meta;

public class MetadataException extends Exception
{
  public MetadataException(String message)
  {
    super(message);
  }
}
