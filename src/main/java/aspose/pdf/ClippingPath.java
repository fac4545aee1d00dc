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
        if (rectangle != null)
            path.add(rectangle);
    }

    public Rectangle getRectangle()
    {
        return rectangle;
    }

    private GraphNotes clippingText = new GraphNotes();

    /** Notes whose glyph outlines take part in the clip. */
    public GraphNotes getClippingText()
    {
        return clippingText;
    }

    private Shapes path = new Shapes();

    /** The closed shapes whose outlines make the clip. */
    public Shapes getPath()
    {
        return path;
    }
}
