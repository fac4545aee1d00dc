package aspose.pdf;

/**
 * Graph of the document object model.
 */
public class Graph extends Paragraph
{
    private Section section;

    public Graph()
    {
    }

    /** A graph placed in section. */
    public Graph(Section section)
    {
        this.section = section;
    }

    private float actualWidth;

    public float getActualWidth()
    {
        return actualWidth;
    }

    private ClippingPath clipping;

    public ClippingPath getClipping()
    {
        return clipping;
    }

    public void setClipping(ClippingPath value)
    {
        clipping = value;
    }

    private float graphHeight;

    public float getGraphHeight()
    {
        return graphHeight;
    }

    public void setGraphHeight(float value)
    {
        graphHeight = value;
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

    private GraphNotes graphNotes = new GraphNotes();

    public GraphNotes getGraphNotes()
    {
        return graphNotes;
    }

    private float graphWidth;

    public float getGraphWidth()
    {
        return graphWidth;
    }

    public void setGraphWidth(float value)
    {
        graphWidth = value;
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

    private String title;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    /** Whether the graph is laid out again. */
    public boolean relayout;
    /** Whether the graph waits to be placed. */
    public boolean pendingPlacement;

    /** The top margin the graph had before a relayout took it off (a second retry must not take it twice). */
    public static final class MarginBackup
    {
        public float top;
    }

    public final MarginBackup marginBackup = new MarginBackup();

    /** The number of the page the graph was placed on. */
    public void setPageNumber(int value)
    {
        b(value);
    }

    /** The page object the graph was placed on. */
    public void setPage(int value)
    {
        c(value);
    }
}
