// Stand-in for the host IDE: options of a metadata import (the defaults only).
package oracle.mds.lcm.client;

/** Options of a metadata import; the stand-in has only the defaults. */
public class TransferParameters
{
}
