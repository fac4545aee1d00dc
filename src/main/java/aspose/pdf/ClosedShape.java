/*
 * Holds the box of a closed shape as left, bottom, width and height floats, sitting between Shape
 * and subclasses such as Circle; values are stored as given, so zero or negative sizes are not
 * refused.
 */
package aspose.pdf;

/**
 * ClosedShape of the document object model.
 */
public class ClosedShape extends Shape
{
    public ClosedShape()
    {
    }

    /**
     * Hands graph to the Shape constructor.
     */
    public ClosedShape(Graph graph)
    {
        super(graph);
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

    private float height;

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float value)
    {
        height = value;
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

    private float width;

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }
}
