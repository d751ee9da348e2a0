// Stand-in for the host IDE: maps file extensions to node classes and content types.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class Recognizer
{
  private static final Map<String, Class> CLASSES = new HashMap<>();
  private static final Map<String, ContentType> TYPES = new HashMap<>();

  public static void mapExtensionToClass(String extension, Class cls)
  {
    CLASSES.put(key(extension), cls);
  }

  public static void mapExtensionToContentType(String extension, ContentType type)
  {
    TYPES.put(key(extension), type);
  }

  /** Host-side: the node class for an extension such as ".mar", or null. */
  public static Class getClassForExtension(String extension)
  {
    return CLASSES.get(key(extension));
  }

  /** Host-side: the content type for an extension, or null. */
  public static ContentType getContentTypeForExtension(String extension)
  {
    return TYPES.get(key(extension));
  }

  private static String key(String extension)
  {
    String e = extension.toLowerCase(Locale.ROOT);
    return e.startsWith(".") ? e : "." + e;
  }
}
