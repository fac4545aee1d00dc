package aspose.pdf;

/**
 * BorderInfo of the document object model.
 */
public class BorderInfo implements Cloneable
{
    private GraphInfo bottom;

    public GraphInfo getBottom()
    {
        return bottom;
    }

    public void setBottom(GraphInfo value)
    {
        bottom = value;
    }

    private GraphInfo left;

    public GraphInfo getLeft()
    {
        return left;
    }

    public void setLeft(GraphInfo value)
    {
        left = value;
    }

    private GraphInfo right;

    public GraphInfo getRight()
    {
        return right;
    }

    public void setRight(GraphInfo value)
    {
        right = value;
    }

    private RoundInfo round;

    public RoundInfo getRound()
    {
        return round;
    }

    private GraphInfo top;

    public GraphInfo getTop()
    {
        return top;
    }

    public void setTop(GraphInfo value)
    {
        top = value;
    }

    /** A copy whose four sides are copies too (the rounding is shared). */
    public Object deepClone()
    {
        BorderInfo clone;
        try
        {
            clone = (BorderInfo) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        if (top != null)
            clone.top = (GraphInfo) top.deepClone();
        if (bottom != null)
            clone.bottom = (GraphInfo) bottom.deepClone();
        if (left != null)
            clone.left = (GraphInfo) left.deepClone();
        if (right != null)
            clone.right = (GraphInfo) right.deepClone();
        return clone;
    }
}
