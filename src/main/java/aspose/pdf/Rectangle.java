package aspose.pdf;

/**
 * Rectangle of the document object model.
 */
public class Rectangle extends ClosedShape
{
    public Rectangle()
    {
    }

    /** A rectangle of graph with its lower left corner at left, bottom. */
    public Rectangle(Graph graph, float left, float bottom, float width, float height)
    {
        super(graph);
        setLeft(left);
        setBottom(bottom);
        setWidth(width);
        setHeight(height);
    }

    /** A rectangle with its lower left corner at left, bottom. */
    public Rectangle(float left, float bottom, float width, float height)
    {
        setLeft(left);
        setBottom(bottom);
        setWidth(width);
        setHeight(height);
    }
}
