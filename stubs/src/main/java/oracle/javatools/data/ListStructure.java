// Stand-in for the host IDE: a list of structured data values.
package oracle.javatools.data;

import java.util.ArrayList;

public class ListStructure extends ArrayList<Object>
{
}
