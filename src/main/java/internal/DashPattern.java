package internal;

/**
 * A line's dash pattern: the dash and gap lengths in turn, and the phase (the distance into the
 * pattern at which the line starts).
 */
public class DashPattern
{
    private float[] items = new float[0];
    public int phase;

    /** Resizes the pattern to length entries, keeping the first ones. */
    public void setLength(int length)
    {
        items = java.util.Arrays.copyOf(items, length);
    }

    public int getLength()
    {
        return items.length;
    }

    public void setItem(int index, float value)
    {
        items[index] = value;
    }

    public float getItem(int index)
    {
        return items[index];
    }

    /** {@link #setItem} under the border reader's name. */
    public void set(int index, float value)
    {
        setItem(index, value);
    }
}
