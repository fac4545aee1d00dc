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

    /**
     * Adds the arrow heads the line's graph info asks for to the graph: at the start and/or the
     * end, a head of two strokes (25 degrees off the line, five line widths long, at least 5
     * points) drawn with the line's settings.
     */
    public void addArrows(Graph graph)
    {
        if (positionArray == null || positionArray.length < 4 || getGraphInfo() == null)
            return;
        int n = positionArray.length;
        if (getGraphInfo().isAddedArrowAtStart())
            graph.getShapes().add(arrowHead(graph, positionArray[2], positionArray[3], positionArray[0], positionArray[1]));
        if (getGraphInfo().isAddedArrowAtEnd())
            graph.getShapes().add(arrowHead(graph, positionArray[n - 4], positionArray[n - 3], positionArray[n - 2], positionArray[n - 1]));
    }

    /** The head of an arrow pointing from (fromX, fromY) to its tip (tipX, tipY). */
    private Line arrowHead(Graph graph, float fromX, float fromY, float tipX, float tipY)
    {
        double angle = Math.atan2(tipY - fromY, tipX - fromX);
        float length = Math.max(5f, getGraphInfo().getLineWidth() * 5f);
        double spread = Math.toRadians(25);
        float[] points = {
            (float) (tipX - length * Math.cos(angle - spread)), (float) (tipY - length * Math.sin(angle - spread)),
            tipX, tipY,
            (float) (tipX - length * Math.cos(angle + spread)), (float) (tipY - length * Math.sin(angle + spread)) };
        Line head = new Line(graph, points);
        GraphInfo info = (GraphInfo) getGraphInfo().deepClone();
        info.isAddedArrowAtStart(false);
        info.isAddedArrowAtEnd(false);
        head.setGraphInfo(info);
        return head;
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
