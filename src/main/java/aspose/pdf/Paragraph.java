package aspose.pdf;

/**
 * A block of a section, cell or header/footer: the base of tables, texts, images, graphs and form fields.
 */
public class Paragraph implements Cloneable
{
    private float actualHeight;

    public float getActualHeight()
    {
        return actualHeight;
    }

    private int alignment;

    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int value)
    {
        alignment = value;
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

    private Cell container;

    public Cell getContainer()
    {
        return container;
    }

    public void setContainer(Cell value)
    {
        container = value;
    }

    private boolean disabled;

    public boolean isDisabled()
    {
        return disabled;
    }

    public void isDisabled(boolean value)
    {
        disabled = value;
    }

    private Color fillColor;

    public Color getFillColor()
    {
        return fillColor;
    }

    public void setFillColor(Color value)
    {
        fillColor = value;
    }

    private boolean firstParagraph;

    public boolean isFirstParagraph()
    {
        return firstParagraph;
    }

    public void isFirstParagraph(boolean value)
    {
        firstParagraph = value;
    }

    private boolean firstParagraphInColumn;

    public boolean isFirstParagraphInColumn()
    {
        return firstParagraphInColumn;
    }

    public void isFirstParagraphInColumn(boolean value)
    {
        firstParagraphInColumn = value;
    }

    private float height;

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float value)
    {
        height = value;
    }

    private LinkAction hyperlink = new LinkAction();

    public LinkAction getHyperlink()
    {
        return hyperlink;
    }

    private String iD;

    public String getID()
    {
        return iD;
    }

    public void setID(String value)
    {
        iD = value;
    }

    private boolean keptTogether;

    public boolean isKeptTogether()
    {
        return keptTogether;
    }

    public void isKeptTogether(boolean value)
    {
        keptTogether = value;
    }

    private boolean keptWithNext;

    public boolean isKeptWithNext()
    {
        return keptWithNext;
    }

    public void isKeptWithNext(boolean value)
    {
        keptWithNext = value;
    }

    private float left;

    public float getLeft()
    {
        return left;
    }

    public void setLeft(float value)
    {
        left = value;
    }

    private MarginInfo margin = new MarginInfo();

    public MarginInfo getMargin()
    {
        return margin;
    }

    public void setMargin(MarginInfo value)
    {
        margin = value;
    }

    private boolean onOddPage;

    public boolean isOnOddPage()
    {
        return onOddPage;
    }

    public void isOnOddPage(boolean value)
    {
        onOddPage = value;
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

    private int pageNumber;

    public int getPageNumber()
    {
        return pageNumber;
    }

    private float positionX;

    public float getPositionX()
    {
        return positionX;
    }

    public void setPositionX(float value)
    {
        positionX = value;
    }

    private float positionY;

    public float getPositionY()
    {
        return positionY;
    }

    private int positioningType;

    public int getPositioningType()
    {
        return positioningType;
    }

    public void setPositioningType(int value)
    {
        positioningType = value;
    }

    private String referenceParagraphID;

    public String getReferenceParagraphID()
    {
        return referenceParagraphID;
    }

    public void setReferenceParagraphID(String value)
    {
        referenceParagraphID = value;
    }

    private float rotatingAngle;

    public float getRotatingAngle()
    {
        return rotatingAngle;
    }

    public void setRotatingAngle(float value)
    {
        rotatingAngle = value;
    }

    private Section section;

    public Section getSection()
    {
        return section;
    }

    public void setSection(Section value)
    {
        section = value;
    }

    private boolean startsNewPage;

    public boolean getStartsNewPage()
    {
        return startsNewPage;
    }

    public void setStartsNewPage(boolean value)
    {
        startsNewPage = value;
    }

    private TextInfo textInfo = new TextInfo();

    public TextInfo getTextInfo()
    {
        return textInfo;
    }

    public void setTextInfo(TextInfo value)
    {
        textInfo = value;
    }

    private float top;

    public float getTop()
    {
        return top;
    }

    public void setTop(float value)
    {
        top = value;
    }

    /** The height the paragraph takes as laid out ({@link #t}). */
    public float getTotalHeight()
    {
        return t();
    }

    private float width;

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }

    /** Where layout placed the paragraph ({@link #p}, {@link #r}). */
    public float getX()
    {
        return layoutX;
    }

    public void setX(float value)
    {
        layoutX = value;
    }

    public float getY()
    {
        return layoutY;
    }

    public void setY(float value)
    {
        layoutY = value;
    }

    private int zIndex;

    public int getZIndex()
    {
        return zIndex;
    }

    public void setZIndex(int value)
    {
        zIndex = value;
    }

    private boolean inList;

    public void isInList(boolean value)
    {
        inList = value;
    }

    private boolean needRepeating;

    public void isNeedRepeating(boolean value)
    {
        needRepeating = value;
    }

    // ---- where layout placed the paragraph (-1 marks a coordinate not set yet) ----
    private float layoutX = -1f;
    private float layoutY = -1f;
    private float layoutWidth;
    private float layoutHeight;
    /** The paragraph laid out after this one. */
    public Paragraph D;

    /** The x layout placed the paragraph at, or -1. */
    public float p()
    {
        return layoutX;
    }

    public void c(float x)
    {
        layoutX = x;
    }

    /** The y layout placed the paragraph at, or -1. */
    public float r()
    {
        return layoutY;
    }

    public void d(float y)
    {
        layoutY = y;
    }

    /** The width layout gave the paragraph. */
    public float s()
    {
        return layoutWidth;
    }

    public void e(float width)
    {
        layoutWidth = width;
    }

    /** The height the paragraph takes. */
    public float t()
    {
        return layoutHeight;
    }

    public void f(float height)
    {
        layoutHeight = height;
    }

    private int pageObject;

    /** The page (its object in the page list) the paragraph was placed on. */
    public void c(int page)
    {
        pageObject = page;
    }

    /** The number of the page the paragraph is on. */
    public int v()
    {
        return pageNumber;
    }

    /** The number of the page the paragraph is on (even pages take the inner margin on the left). */
    public int u()
    {
        return pageNumber;
    }

    public void b(int number)
    {
        pageNumber = number;
    }

    /** The section the paragraph belongs to. */
    public Section n()
    {
        return section;
    }

    public void a(Section value)
    {
        section = value;
    }

    /** {@link #a(Section)} under the table reader's name. */
    public void b(Section value)
    {
        section = value;
    }

    /** The cell holding the paragraph. */
    public void a(Cell value)
    {
        container = value;
    }

    private HeaderFooter headerFooter;

    /** The header or footer holding the paragraph. */
    public void a(HeaderFooter value)
    {
        headerFooter = value;
    }

    /** The cell holding the paragraph, if any. */
    public Cell o()
    {
        return container;
    }

    /** Set once layout has placed the paragraph. */
    public boolean positioned;
    /** A height the paragraph keeps whatever its content (0: none). */
    public float FixedHeight;

    /** The margins the layout records for a paragraph (they change as paragraphs collapse their margins). */
    public static final class MarginRecord
    {
        /** The top margin in use. */
        public float b;
        /** The bottom margin in use. */
        public float c;
        /** The border drawn around the paragraph. */
        public BorderInfo d;
        /** The height of the content below the top margin. */
        public float e;
        /** The top margin the paragraph had before it was collapsed. */
        public float f;

        /** The paragraph's margins were collapsed with the next one's (done once). */
        public boolean a;

        /** Takes the values of another record. */
        public void a(MarginRecord other)
        {
            b = other.b;
            c = other.c;
            d = other.d;
            e = other.e;
            f = other.f;
            a = other.a;
        }
    }

    /** The margins as laid out. */
    public MarginRecord C = new MarginRecord();

    /** The layout has fixed the paragraph's place from the paragraph it refers to, so alignment does not move it. */
    public boolean y;

    private boolean inHeaderFooter;

    /** Marks the paragraph as part of a header or footer. */
    public void g(boolean value)
    {
        inHeaderFooter = value;
    }

    /** The paragraph this one is placed from (found by its reference ID); null when none. */
    public Paragraph w;

    /** A copy of the paragraph with its own margin, border, text info and margin record. */
    protected Paragraph copyParagraph()
    {
        Paragraph clone;
        try
        {
            clone = (Paragraph) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        if (margin != null)
            clone.margin = (MarginInfo) margin.deepClone();
        if (border != null)
            clone.border = (BorderInfo) border.deepClone();
        if (textInfo != null)
            clone.textInfo = (TextInfo) textInfo.deepClone();
        clone.C = new MarginRecord();
        clone.C.a(C);
        return clone;
    }

    /** The paragraph's first layout pass is done (later passes place it again without re-measuring). */
    public boolean A;

    /** The layout places the paragraph on the page (or header/footer) it found for it; otherwise it only moves the flow past it. */
    public boolean z = true;

    /** The header or footer holding the paragraph, if any. */
    public HeaderFooter getHeaderFooter()
    {
        return headerFooter;
    }

    public void setPositionY(float value)
    {
        positionY = value;
    }

    /** Starts the paragraph on a new page: a(cursor, pdf, section) marks it the first paragraph of a page (its layout makes the page). */
    public final class PageStart
    {
        public void a(internal.PositionCursor cursor, Pdf pdf, Section section)
        {
            isFirstParagraph(true);
        }
    }

    public PageStart j()
    {
        return new PageStart();
    }
}
