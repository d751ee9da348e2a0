// Stand-in for the host IDE: the entries and settings of a module being deployed.
package oracle.jdeveloper.deploy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;

public class DeploymentModule
{
  /** Host-side property keys (booleans): entries stored uncompressed; a manifest is written. */
  public static final String STORED = "Archive.stored";
  public static final String MANIFEST = "Archive.manifest";

  private final Map<String, ArchiveEntry> _entries = new LinkedHashMap<>();
  private final HashStructure _properties = HashStructure.newInstance();
  private String _moduleIO;

  public ArchiveEntry getEntryByName(String name)
  {
    return _entries.get(name);
  }

  /** Adds the entry, replacing one of the same name. */
  public void addContents(ArchiveEntry entry)
  {
    _entries.put(entry.getName(), entry);
  }

  /** The bytes last written to the entry, else its source, else nothing. */
  public InputStream openInputStream(ArchiveEntry entry) throws IOException
  {
    ByteArrayOutputStream w = entry.written();
    if (w != null)
    {
      return new ByteArrayInputStream(w.toByteArray());
    }
    if (entry.getURL() != null)
    {
      return entry.getURL().openStream();
    }
    return new ByteArrayInputStream(new byte[0]);
  }

  /** Replaces the entry's bytes in memory; its source file is left alone. */
  public OutputStream openOutputStream(ArchiveEntry entry) throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    entry.setWritten(out);
    return out;
  }

  public void setModuleIO(String moduleIO)
  {
    _moduleIO = moduleIO;
  }

  /** Host-side: the IO id set by setModuleIO, or null. */
  public String getModuleIO()
  {
    return _moduleIO;
  }

  public HashStructure getProperties()
  {
    return _properties;
  }

  Map<String, ArchiveEntry> entries()
  {
    return _entries;
  }

  /**
   * Host-side: writes the entries as a jar file at the URL (parent folders made); with no entries
   * the file is left empty (zero length).
   */
  public void write(URL target) throws IOException
  {
    File file = new File(URLFileSystem.getPlatformPathName(target));
    File parent = file.getAbsoluteFile().getParentFile();
    if (parent != null)
    {
      parent.mkdirs();
    }
    boolean stored = _properties.getBoolean(STORED);
    boolean manifest = _properties.getBoolean(MANIFEST);
    try (OutputStream os = new FileOutputStream(file))
    {
      if (_entries.isEmpty())
      {
        return;
      }
      ZipOutputStream zip;
      if (manifest)
      {
        Manifest mf = new Manifest();
        mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        zip = new JarOutputStream(os, mf);
      }
      else
      {
        zip = new ZipOutputStream(os);
      }
      for (ArchiveEntry e : _entries.values())
      {
        if (manifest && "META-INF/MANIFEST.MF".equals(e.getName()))
        {
          continue;
        }
        byte[] data;
        try (InputStream in = openInputStream(e))
        {
          data = in.readAllBytes();
        }
        ZipEntry ze = new ZipEntry(e.getName());
        if (stored)
        {
          CRC32 crc = new CRC32();
          crc.update(data);
          ze.setMethod(ZipEntry.STORED);
          ze.setSize(data.length);
          ze.setCompressedSize(data.length);
          ze.setCrc(crc.getValue());
        }
        zip.putNextEntry(ze);
        zip.write(data);
        zip.closeEntry();
      }
      zip.finish();
    }
  }
}
