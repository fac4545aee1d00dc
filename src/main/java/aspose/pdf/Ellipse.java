package aspose.pdf;

/**
 * Ellipse of the document object model.
 */
public class Ellipse extends ClosedShape
{
    public Ellipse()
    {
    }

    public Ellipse(Graph graph)
    {
        super(graph);
    }
}
