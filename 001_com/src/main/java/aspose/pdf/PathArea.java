package aspose.pdf;

/**
 * PathArea of the document object model.
 */
public class PathArea extends ClosedShape
{
    public PathArea()
    {
    }

    public PathArea(Graph graph)
    {
        super(graph);
    }

    private Shapes shapes = new Shapes();

    public Shapes getShapes()
    {
        return shapes;
    }

    public void setShapes(Shapes value)
    {
        shapes = value;
    }
}
