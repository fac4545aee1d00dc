/*
 * A closed shape whose outline is the Shapes list in a, which callers read or replace.
 */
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

    /**
     * Starts empty; setShapes stores whatever it is given, null included.
     */
    public Shapes a = new Shapes();

    public Shapes getShapes()
    {
        return a;
    }

    public void setShapes(Shapes value)
    {
        a = value;
    }
}
