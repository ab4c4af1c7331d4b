// Stand-in for the host game runtime that loads this extension; it cannot be had here.
package Runtime;

public class CRunApp
{
    public int hdr2Options;
}
