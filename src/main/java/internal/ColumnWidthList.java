package internal;

/**
 * The column widths (or spacings) of a laid-out table: a list of floats that grows when an entry past its end
 * is set; an entry never set reads 0. {@code count} is the number of columns in use, which the layout sets.
 */
public class ColumnWidthList
{
    private float[] values = new float[8];

    /** The number of columns in use. */
    public int count;

    public float get(int index)
    {
        return index >= 0 && index < values.length ? values[index] : 0f;
    }

    /** {@link #get} under the row layout's name. */
    public float b(int index)
    {
        return get(index);
    }

    public void set(int index, float value)
    {
        if (index >= values.length)
        {
            float[] grown = new float[Math.max(index + 1, values.length * 2)];
            System.arraycopy(values, 0, grown, 0, values.length);
            values = grown;
        }
        values[index] = value;
    }

    public void setCount(int value)
    {
        count = value;
    }
}
