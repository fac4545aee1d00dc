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

    public PositionArray getPositionArray()
    {
        return new PositionArray(positionArray);
    }

    /** The coordinates x1, y1, x2, y2, ... of a line, as an array view (a is the array itself). */
    public static final class PositionArray
    {
        public final float[] a;

        PositionArray(float[] a)
        {
            this.a = a;
        }

        public int getLength()
        {
            return a.length;
        }

        public float get_Item(int index)
        {
            return a[index];
        }
    }
}
