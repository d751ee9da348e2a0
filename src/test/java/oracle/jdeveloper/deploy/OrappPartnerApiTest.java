/*
 * Exercises OrappUtil's static registries and OrappProfile's settings the way a partner plug-in
 * would. File selectors, target providers, contributor providers and OAR-class registration all
 * keep static state in OrappUtil, so what is registered here stays registered for later code in
 * the same JVM. The profile part covers properties, connection and heap settings, and
 * transient-profile setup.
 */
package oracle.jdeveloper.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.Map;

import oracle.jdeveloper.deploy.mar.MetadataProfile;

import org.junit.Test;

/** The partner API as partner plug-ins use it: OrappUtil's registries and OrappProfile. */
public class OrappPartnerApiTest
{
  /** A partner's own application-module profile. */
  public static class PartnerProfile extends OrappProfile
  {
  }

  @Test
  public void registriesAndProfileSettingsFollowTheirRules() throws Exception
  {
    URL bak = new URL("file:/app/page.bak");
    URL xml = new URL("file:/app/page.xml");
    // Both selectors stay registered for the same class, and a file is excluded when either one
    // matches, as the .bak and .tmp checks show.
    OrappUtil.registerFileSelector(MetadataProfile.class,
                                   (url, profile) -> url.getPath().endsWith(".bak"));
    OrappUtil.registerFileSelector(MetadataProfile.class,
                                   (url, profile) -> url.getPath().endsWith(".tmp"));
    assertTrue(OrappUtil.excludeFile(bak, new MetadataProfile()));
    assertTrue(OrappUtil.excludeFile(new URL("file:/app/page.tmp"), new MetadataProfile()));
    assertFalse(OrappUtil.excludeFile(xml, new MetadataProfile()));
    // An anonymous subclass of MetadataProfile does not pick up selectors registered for
    // MetadataProfile.
    assertFalse(OrappUtil.excludeFile(bak, new MetadataProfile() { }));
    // With a null profile the .bak file is still expected to be excluded.
    assertTrue(OrappUtil.excludeFile(bak, null));

    TargetInArchiveProvider first = (url, prj) -> "first/";
    OrappUtil.registerTargetInArchiveProvider(MetadataProfile.class, first);
    OrappUtil.registerTargetInArchiveProvider(MetadataProfile.class, (url, prj) -> "second/");
    // A second registration for the same class does not replace the first, and a class with no
    // registration gets null.
    assertSame(first, OrappUtil.getRegisteredTargetInArchiveProvider(MetadataProfile.class));
    assertNull(OrappUtil.getRegisteredTargetInArchiveProvider(PartnerProfile.class));
    ContribProvider contrib = (ws, prj) -> new URL[0];
    OrappUtil.registerContribProvider(MetadataProfile.class, contrib);
    OrappUtil.registerContribProvider(MetadataProfile.class, (ws, prj) -> null);
    assertSame(contrib, OrappUtil.getRegisteredContribProvider(MetadataProfile.class));

    // Registration is counted: after registering twice, one unregister still leaves the class
    // registered, and the second one removes it.
    OrappUtil.registerClass(PartnerProfile.class);
    OrappUtil.registerClass(PartnerProfile.class);
    assertFalse(OrappUtil.isOarClass(OrappProfile.class));
    OrappUtil.unregisterClass(PartnerProfile.class);
    assertTrue(OrappUtil.isOarClass(PartnerProfile.class));
    OrappUtil.unregisterClass(PartnerProfile.class);
    assertFalse(OrappUtil.isOarClass(PartnerProfile.class));

    PartnerProfile profile = new PartnerProfile();
    // The properties map stays null until the first put, and removing the last key makes it null
    // again.
    assertNull(profile.getProperties());
    assertEquals("1", profile.putProperty("a", "1"));
    Map properties = profile.getProperties();
    // Changing the returned map does not change the profile: "b" is not expected back.
    properties.put("b", "2");
    assertEquals(Map.of("a", "1"), profile.getProperties());
    assertEquals("1", profile.removeProperty("a"));
    assertNull(profile.getProperties());
    assertNull(profile.removeProperty("a"));

    profile.setDefaultConnection("Server1");
    assertEquals("Server1", profile.getDefaultConnection());
    // The heap size reads 0 both before it is set and after it is set to null.
    assertEquals(Integer.valueOf(0), profile.getDeployClientMaxHeapSize());
    profile.setDeployClientMaxHeapSize(256);
    assertEquals(Integer.valueOf(256), profile.getDeployClientMaxHeapSize());
    profile.setDeployClientMaxHeapSize(null);
    assertEquals(Integer.valueOf(0), profile.getDeployClientMaxHeapSize());

    StringWriter errors = new StringWriter();
    URL jar = new URL("file:/app/Model.jar");
    try
    {
      // An empty application name writes an error line to the writer, throws DeployException and
      // leaves the profile non-transient.
      profile.initTransientProfile(jar, "", new PrintWriter(errors, true));
      fail("a transient profile without application name");
    }
    catch (DeployException e)
    {
      assertEquals("****  Oracle application name must be specified.", errors.toString().trim());
      assertFalse(profile.isTransientProfile());
    }
    profile.initTransientProfile(jar, "app", new PrintWriter(errors));
    assertTrue(profile.isTransientProfile());
    assertEquals("app", profile.getEnterpriseAppName());
    // The OAR file name starts with the jar's base name "Model" and ends in .oar, and the file is
    // not created by this setup.
    File oar = new File(profile.getOarURL().toURI());
    assertTrue(oar.getName(), oar.getName().matches("Model.*\\.oar"));
    assertFalse(oar.exists());
  }
}
