package aspose.pdf;

/**
 * ClippingPath of the document object model.
 */
public class ClippingPath
{
    private Rectangle rectangle;

    /** A clipping path along rectangle. */
    public ClippingPath(Rectangle rectangle)
    {
        this.rectangle = rectangle;
    }

    public Rectangle getRectangle()
    {
        return rectangle;
    }

    private float clippingText;

    public float getClippingText()
    {
        return clippingText;
    }

    private String path;

    public String getPath()
    {
        return path;
    }
}
