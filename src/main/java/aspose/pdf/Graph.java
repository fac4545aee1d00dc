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

    public float getActualWidth()
    {
        return s();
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

    public float getGraphHeight()
    {
        return getHeight();
    }

    public void setGraphHeight(float value)
    {
        setHeight(value);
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

    public float getGraphWidth()
    {
        return getWidth();
    }

    public void setGraphWidth(float value)
    {
        setWidth(value);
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
    /** Whether the layout places the graph on its page or footer (true, like the other paragraphs' z). */
    public boolean pendingPlacement = true;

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

    // The graph's size is its paragraph Width and Height (as the XML reader and the inline text
    // measurer take it), also under the layout's names (s(), t()); the graph writer reads its size
    // and place under the names below.

    public float s()
    {
        return getWidth();
    }

    public void e(float width)
    {
        setWidth(width);
    }

    public float t()
    {
        return getHeight();
    }

    public void f(float height)
    {
        setHeight(height);
    }

    public float getActualHeight()
    {
        return t();
    }

    public float getPositionX()
    {
        return p();
    }

    public float getPositionY()
    {
        return r();
    }

    public void setPositionY(float value)
    {
        d(value);
    }
}
