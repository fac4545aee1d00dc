package aspose.pdf;

/**
 * An exponential interpolation function (PDF function type 2): it blends the values C0 at 0 into C1 at 1.
 */
public class FunctionExpInterpolation
{
    /** The index of the function in the writer's function table. */
    public int d = -1;

    private float[] c0 = {0f};

    public void setC0(float[] value)
    {
        c0 = value;
    }

    public float[] getC0()
    {
        return c0;
    }

    private float[] c1 = {1f};

    public void setC1(float[] value)
    {
        c1 = value;
    }

    public float[] getC1()
    {
        return c1;
    }
}
