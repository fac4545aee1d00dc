package aspose.pdf;

/**
 * PageInfo of the document object model.
 */
public class PageInfo
{

    private MarginInfo margin = new MarginInfo();

    public MarginInfo getMargin()
    {
        return margin;
    }

    public void setMargin(MarginInfo value)
    {
        margin = value;
    }

    private BorderInfo pageBorder = new BorderInfo();

    public BorderInfo getPageBorder()
    {
        return pageBorder;
    }

    public void setPageBorder(BorderInfo value)
    {
        pageBorder = value;
    }

    private MarginInfo pageBorderMargin = new MarginInfo();

    public MarginInfo getPageBorderMargin()
    {
        return pageBorderMargin;
    }

    private PageGutter pageGutter;

    public PageGutter getPageGutter()
    {
        return pageGutter;
    }

    private float pageHeight;

    public float getPageHeight()
    {
        return pageHeight;
    }

    public void setPageHeight(float value)
    {
        pageHeight = value;
    }

    private float pageWidth;

    public float getPageWidth()
    {
        return pageWidth;
    }

    public void setPageWidth(float value)
    {
        pageWidth = value;
    }
}
