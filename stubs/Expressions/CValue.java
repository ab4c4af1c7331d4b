// Stand-in for the host game runtime that loads this extension; it cannot be had here.
package Expressions;

public class CValue
{
    private final int value;

    public CValue(int value)
    {
        this.value = value;
    }

    public int getInt()
    {
        return value;
    }
}
