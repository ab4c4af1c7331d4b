// Stand-in for the host game runtime that loads this extension; it cannot be had here.
package Actions;

import RunLoop.CRun;

public class CActExtension
{
    private final String[] params;

    public CActExtension(String... params)
    {
        this.params = params;
    }

    public String getParamExpString(CRun rh, int num)
    {
        return params[num];
    }
}
