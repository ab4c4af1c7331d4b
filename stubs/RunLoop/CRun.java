// Stand-in for the host game runtime that loads this extension; it cannot be had here.
package RunLoop;

public class CRun
{
}
