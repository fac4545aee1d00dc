package aspose.pdf;

/**
 * A drawing element of a Graph.
 */
public class Shape
{
    public Shape()
    {
    }

    /** A shape drawn in graph. */
    public Shape(Graph graph)
    {
        this.graph = graph;
    }

    private BorderInfo border = new BorderInfo();

    public BorderInfo getBorder()
    {
        return border;
    }

    public void setBorder(BorderInfo value)
    {
        border = value;
    }

    private Shapes clipShapes;

    public Shapes getClipShapes()
    {
        return clipShapes;
    }

    /** The clip shapes, as the SVG import reads them. */
    public Shapes e()
    {
        return clipShapes;
    }

    /** Sets the clip shapes. */
    public void a(Shapes value)
    {
        clipShapes = value;
    }

    private boolean segmentMark;

    /**
     * The mark the SVG import puts on a segment of a path area (a segment that ends before a
     * move, the last corner of a rounded rectangle, a curve that a smooth curve continues);
     * transforms carry it over.
     */
    public boolean c()
    {
        return segmentMark;
    }

    public void a(boolean value)
    {
        segmentMark = value;
    }

    private boolean clipShape;

    /** Marks the shape as part of a clipping path. */
    public void b(boolean value)
    {
        clipShape = value;
    }

    private internal.ImageSource extGState;

    public internal.ImageSource getExtGState()
    {
        return extGState;
    }

    private Graph graph;

    public Graph getGraph()
    {
        return graph;
    }

    public void setGraph(Graph value)
    {
        graph = value;
    }

    private GraphInfo graphInfo = new GraphInfo();

    public GraphInfo getGraphInfo()
    {
        return graphInfo;
    }

    public void setGraphInfo(GraphInfo value)
    {
        graphInfo = value;
    }

    private float opacity;

    public float getOpacity()
    {
        return opacity;
    }

    public void setOpacity(float value)
    {
        opacity = value;
    }

    private float strokeOpacity;

    public float getStrokeOpacity()
    {
        return strokeOpacity;
    }

    public void setStrokeOpacity(float value)
    {
        strokeOpacity = value;
    }

    /** 1 when the shape is drawn as one rounded rectangle. */
    public int CornerStyle;
}
