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

    /** Sides of a border (BorderSide flags): 1 left, 2 top, 4 right, 8 bottom; 15 all. */
    public BorderInfo(int borderSide)
    {
        if ((borderSide & 1) != 0)
            left = new GraphInfo();
        if ((borderSide & 2) != 0)
            top = new GraphInfo();
        if ((borderSide & 4) != 0)
            right = new GraphInfo();
        if ((borderSide & 8) != 0)
            bottom = new GraphInfo();
    }

    public BorderInfo()
    {
    }

    private int breakPart;

    /** Where a text broken over pages stands: 0 whole, 1 the first part (no bottom side), 2 a middle part, 3 the last part (no top side). */
    public int b()
    {
        return breakPart;
    }

    public void a(int value)
    {
        breakPart = value;
    }
}
