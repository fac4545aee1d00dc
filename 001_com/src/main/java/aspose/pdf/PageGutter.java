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
}
