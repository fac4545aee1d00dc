package aspose.pdf;

/**
 * FloatingBox of the document object model.
 */
public class FloatingBox extends Paragraph
{
    private int boxVerticalPositioning;

    public int getBoxVerticalPositioning()
    {
        return boxVerticalPositioning;
    }

    public void setBoxVerticalPositioning(int value)
    {
        boxVerticalPositioning = value;
    }

    /** The box takes the width of its content. */
    public boolean autoWidth;
}
