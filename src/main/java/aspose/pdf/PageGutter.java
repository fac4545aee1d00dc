package aspose.pdf;

/**
 * PageGutter of the document object model.
 */
public class PageGutter
{

    private int placement;

    public int getPlacement()
    {
        return placement;
    }

    public void setPlacement(int value)
    {
        placement = value;
    }

    private float size;

    /** The width of the gutter. */
    public float getSize()
    {
        return size;
    }

    public void setSize(float value)
    {
        size = value;
    }
}
