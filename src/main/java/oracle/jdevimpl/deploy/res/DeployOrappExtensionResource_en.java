/*
 * Adds nothing to DeployOrappExtensionResource, so English lookups inherit its entries unchanged.
 */
package oracle.jdevimpl.deploy.res;

public class DeployOrappExtensionResource_en extends DeployOrappExtensionResource
{
}
