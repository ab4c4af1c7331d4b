// Stand-in for the host game runtime that loads this extension; it cannot be had here.
package RunLoop;

import java.util.ArrayList;
import java.util.List;

public class CExtension
{
    /** Condition codes pushed by the extension, in order. */
    public final List<Integer> events = new ArrayList<Integer>();

    public void pushEvent(int code, int param)
    {
        events.add(code);
    }
}
