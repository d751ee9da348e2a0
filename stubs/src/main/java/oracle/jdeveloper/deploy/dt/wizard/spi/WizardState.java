// Stand-in for the host IDE: a state of the deploy wizard.
package oracle.jdeveloper.deploy.dt.wizard.spi;

public interface WizardState
{
}
