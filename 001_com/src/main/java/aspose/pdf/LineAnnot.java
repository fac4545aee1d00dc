package aspose.pdf;

/**
 * LineAnnot of the document object model.
 */
public class LineAnnot extends Attachment
{
    private int lineEndStyle;

    public int getLineEndStyle()
    {
        return lineEndStyle;
    }

    public void setLineEndStyle(int value)
    {
        lineEndStyle = value;
    }

    private int lineStartStyle;

    public int getLineStartStyle()
    {
        return lineStartStyle;
    }

    public void setLineStartStyle(int value)
    {
        lineStartStyle = value;
    }

    private GraphInfo lineStyle = new GraphInfo();

    public GraphInfo getLineStyle()
    {
        return lineStyle;
    }

    public void setLineStyle(GraphInfo value)
    {
        lineStyle = value;
    }
}
