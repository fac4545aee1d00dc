/*
 * Holds a page's size and margins, with the same defaults as PageInfo, plus optional art, bleed,
 * crop and trim boxes.
 */
package aspose.pdf;

/**
 * PageSetup of the document object model.
 */
public class PageSetup
{

    /**
     * All four boxes start null, meaning none was given; each getter returns null until its setter
     * stores a RectData.
     */
    private RectData artBox;

    public RectData getArtBox()
    {
        return artBox;
    }

    public void setArtBox(RectData value)
    {
        artBox = value;
    }

    private RectData bleedBox;

    public RectData getBleedBox()
    {
        return bleedBox;
    }

    public void setBleedBox(RectData value)
    {
        bleedBox = value;
    }

    private RectData cropBox;

    public RectData getCropBox()
    {
        return cropBox;
    }

    public void setCropBox(RectData value)
    {
        cropBox = value;
    }

    /**
     * The arguments run top, bottom, left, right: 72 above and below the content, 90 on each side.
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

    /**
     * The height of 842 is greater than the width of 595, so the default page is portrait.
     */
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

    private RectData trimBox;

    public RectData getTrimBox()
    {
        return trimBox;
    }

    public void setTrimBox(RectData value)
    {
        trimBox = value;
    }
}
