// Stand-in for the host IDE: failure of a metadata lifecycle client call.
package oracle.mds.lcm.client;

/** A failed call of the metadata lifecycle client; the message says why. */
public class MDSLCMClientException extends Exception
{
  MDSLCMClientException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
