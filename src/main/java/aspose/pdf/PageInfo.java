/*
 * Holds a page's size, margins, border, border margins and gutter. By default the page is 595 by
 * 842 points, with margins of 72 at the top and bottom and 90 on the left and right.
 */
package aspose.pdf;

/**
 * PageInfo of the document object model.
 */
public class PageInfo
{

    /**
     * MarginInfo takes top, bottom, left and right in that order, so the sides get 90. That leaves
     * a default area of 415 by 698 points inside the margins.
     */
    private MarginInfo margin = new MarginInfo(72f, 72f, 90f, 90f);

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

    /**
     * Starts with all of its margins at 0.
     */
    private MarginInfo pageBorderMargin = new MarginInfo();

    public MarginInfo getPageBorderMargin()
    {
        return pageBorderMargin;
    }

    private PageGutter pageGutter = new PageGutter();

    public PageGutter getPageGutter()
    {
        return pageGutter;
    }

    private float pageHeight = 842f;

    public float getPageHeight()
    {
        return pageHeight;
    }

    public void setPageHeight(float value)
    {
        pageHeight = value;
    }

    private float pageWidth = 595f;

    public float getPageWidth()
    {
        return pageWidth;
    }

    public void setPageWidth(float value)
    {
        pageWidth = value;
    }
}
