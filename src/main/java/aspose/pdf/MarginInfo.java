package aspose.pdf;

/**
 * MarginInfo of the document object model.
 */
public class MarginInfo implements Cloneable
{
    public MarginInfo()
    {
    }

    /** Margins of top, bottom, left and right, in points. */
    public MarginInfo(float top, float bottom, float left, float right)
    {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    private float bottom;

    public float getBottom()
    {
        return bottom;
    }

    public void setBottom(float value)
    {
        bottom = value;
    }

    private float left;

    public float getLeft()
    {
        return left;
    }

    public void setLeft(float value)
    {
        left = value;
    }

    private float right;

    public float getRight()
    {
        return right;
    }

    public void setRight(float value)
    {
        right = value;
    }

    private float top;

    public float getTop()
    {
        return top;
    }

    public void setTop(float value)
    {
        top = value;
    }

    /** A copy of the margins. */
    public Object deepClone()
    {
        try
        {
            return (MarginInfo) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private float inner;

    /** The margin on the binding side of mirrored pages. */
    public float getInner()
    {
        return inner;
    }

    public void setInner(float value)
    {
        inner = value;
    }

    private float outer;

    /** The margin away from the binding side of mirrored pages. */
    public float getOuter()
    {
        return outer;
    }

    public void setOuter(float value)
    {
        outer = value;
    }
}
