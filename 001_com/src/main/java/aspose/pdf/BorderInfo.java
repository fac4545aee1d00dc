package aspose.pdf;

/**
 * BorderInfo of the document object model.
 */
public class BorderInfo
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
}
