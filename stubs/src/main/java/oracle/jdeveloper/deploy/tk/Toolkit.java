// Stand-in for the host IDE: marker of the objects toolkit providers build.
package oracle.jdeveloper.deploy.tk;

public interface Toolkit
{
}
