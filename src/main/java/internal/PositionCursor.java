package internal;

import aspose.pdf.MarginInfo;

/**
 * Where layout stands on the page being filled: the page size and margins, the current point
 * (x, y; y counts up from the bottom), the lowest y content may reach, the width lines may take and
 * the left edge they start at, and the state of columns and page breaks. Callers reach some values
 * under several names (y is also the "current y", the bottom limit also the "bottom" and "min y",
 * the content width also the line "width").
 */
public final class PositionCursor implements Cloneable
{
    float x;
    float startX;
    /** Whatever the layout carries along with the cursor; copied with it. */
    Object context;
    /** The page the cursor lays out. */
    ResourceRegistry page;

    private float y;
    private float pageWidth;
    private float pageHeight;
    private MarginInfo margin = new MarginInfo();
    private MarginInfo paragraphMargin = new MarginInfo();
    private MarginInfo padding = new MarginInfo();
    private float bottomLimit;
    private float contentWidth;
    private float columnTop;
    private float indent;
    private float spacing;
    private float offset;
    private float reservedHeight;
    private float reservedBottomSpace = -1f;
    private int reservedPageNumber = -1;
    private int pageCount;
    private boolean pageDone;
    private boolean sectionDone;

    /** A copy with its own margins (the layout tries a placement on it first). */
    public PositionCursor copy()
    {
        PositionCursor clone;
        try
        {
            clone = (PositionCursor) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        clone.margin = (MarginInfo) margin.deepClone();
        clone.paragraphMargin = (MarginInfo) paragraphMargin.deepClone();
        clone.padding = (MarginInfo) padding.deepClone();
        return clone;
    }

    float getX()
    {
        return x;
    }

    void setX(float value)
    {
        x = value;
    }

    void setCurrentX(float value)
    {
        x = value;
    }

    /** The left edge lines start at. */
    float getLeft()
    {
        return startX;
    }

    float getY()
    {
        return y;
    }

    void setY(float value)
    {
        y = value;
    }

    float getCurrentY()
    {
        return y;
    }

    void setCurrentY(float value)
    {
        y = value;
    }

    /** Moves the current point down (or up) to {@code value}. */
    void moveY(float value)
    {
        y = value;
    }

    float getPageWidth()
    {
        return pageWidth;
    }

    void setPageWidth(float value)
    {
        pageWidth = value;
    }

    float getPageHeight()
    {
        return pageHeight;
    }

    void setPageHeight(float value)
    {
        pageHeight = value;
    }

    /** The height of the page. */
    float getHeight()
    {
        return pageHeight;
    }

    MarginInfo getMargin()
    {
        return margin;
    }

    void setMargin(MarginInfo value)
    {
        margin = value;
    }

    /** The page margins. */
    MarginInfo getPageMargin()
    {
        return margin;
    }

    MarginInfo getParagraphMargin()
    {
        return paragraphMargin;
    }

    MarginInfo getPadding()
    {
        return padding;
    }

    float getBottomLimit()
    {
        return bottomLimit;
    }

    void setBottomLimit(float value)
    {
        bottomLimit = value;
    }

    float getBottom()
    {
        return bottomLimit;
    }

    float getMinY()
    {
        return bottomLimit;
    }

    /** The page's bottom margin. */
    float getBottomMargin()
    {
        return margin.getBottom();
    }

    float getContentWidth()
    {
        return contentWidth;
    }

    void setContentWidth(float value)
    {
        contentWidth = value;
    }

    /** The width lines may take. */
    float getWidth()
    {
        return contentWidth;
    }

    float getAvailableWidth()
    {
        return contentWidth;
    }

    void setColumnWidth(float value)
    {
        contentWidth = value;
    }

    float getColumnTop()
    {
        return columnTop;
    }

    void setColumnTop(float value)
    {
        columnTop = value;
    }

    float getIndent()
    {
        return indent;
    }

    float getSpacing()
    {
        return spacing;
    }

    void setSpacing(float value)
    {
        spacing = value;
    }

    void setOffset(float value)
    {
        offset = value;
    }

    /** {@link #setOffset} under the text painter's name: where the current line's inline paragraph starts from the left edge. */
    void setLineOffset(float value)
    {
        offset = value;
    }

    float getReservedHeight()
    {
        return reservedHeight;
    }

    float getReservedBottomSpace()
    {
        return reservedBottomSpace;
    }

    int getReservedPageNumber()
    {
        return reservedPageNumber;
    }

    void setPageCount(int value)
    {
        pageCount = value;
    }

    boolean isPageDone()
    {
        return pageDone;
    }

    void setPageDone(boolean value)
    {
        pageDone = value;
    }

    boolean isSectionDone()
    {
        return sectionDone;
    }

    void setSectionDone(boolean value)
    {
        sectionDone = value;
    }
}
