package aspose.pdf;

/**
 * Line of the document object model.
 */
public class Line extends Shape
{
    private float[] positionArray;

    /** A polyline through the points x1, y1, x2, y2, ... */
    public Line(float[] positionArray)
    {
        this.positionArray = positionArray;
    }

    public Line(Graph graph, float[] positionArray)
    {
        super(graph);
        this.positionArray = positionArray;
    }

    public float[] getPositionArray()
    {
        return positionArray;
    }
}
