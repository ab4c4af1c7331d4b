// Stand-in for the host game runtime that loads this extension; it cannot be had here.
package Services;

public class CBinaryFile
{
    public boolean bUnicode;
    private final byte[] data;
    private int pointer;

    public CBinaryFile(byte[] data)
    {
        this.data = data;
    }

    /** Reads the next two bytes, little-endian. */
    public short readShort()
    {
        int low = data[pointer++] & 0xFF;
        return (short) (low | (data[pointer++] << 8));
    }

    /** Reads size characters and returns those before the first zero character. */
    public String readString(int size)
    {
        StringBuilder s = new StringBuilder();
        boolean ended = false;
        for (int i = 0; i < size; i++)
        {
            char c = bUnicode ? (char) readShort() : (char) (data[pointer++] & 0xFF);
            ended = ended || c == 0;
            if (!ended)
                s.append(c);
        }
        return s.toString();
    }
}
