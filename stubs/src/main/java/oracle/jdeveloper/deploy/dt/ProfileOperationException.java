// Stand-in for the host IDE: a profile operation that failed.
package oracle.jdeveloper.deploy.dt;

public class ProfileOperationException extends Exception
{
}
