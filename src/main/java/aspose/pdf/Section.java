/*
 * Keeps a section's page and text settings, its header and footer slots, its paragraphs and a few
 * layout counters. The Pdf constructor seeds the page size and margin in pageInfo and the text
 * settings from the document, using deep copies so that later edits to the section do not reach
 * the document. The no-argument constructor leaves every default in place and binds no document.
 * Most other members are plain fields read through getters, and each setter stores the caller's
 * object as it is.
 */
package aspose.pdf;

/**
 * Section of the document object model.
 */
public class Section
{
    private Pdf pdf;

    public Section()
    {
    }

    /** A section of pdf. */
    public Section(Pdf pdf)
    {
        // pdf must be non-null, because the lines below call its getters and a null argument
        // throws a NullPointerException.
        this.pdf = pdf;
        // the section starts with the document's page set-up and text settings
        pageInfo.setPageWidth(pdf.getPageSetup().getPageWidth());
        // pageInfo is already a new PageInfo at this point, because field initializers run before
        // the constructor body even though the field is declared further down.
        pageInfo.setPageHeight(pdf.getPageSetup().getPageHeight());
        // The margin is deep-cloned, so changing this section's page margin leaves the document's
        // page setup margin as it was.
        pageInfo.setMargin((MarginInfo) pdf.getPageSetup().getMargin().deepClone());
        // This replaces the default TextInfo made by the field initializer; the clone lets this
        // section's text settings change without touching the document's.
        textInfo = (TextInfo) pdf.getTextInfo().deepClone();
    }

    /** The document the section was made for, or null. */
    public Pdf a()
    {
        // Null for a section built with the no-argument constructor until a(Pdf) binds one.
        return pdf;
    }

    /** Binds the section to the document that lays it out. */
    public void a(Pdf value)
    {
        // Only rebinds the document; the page size, margin and text settings copied at
        // construction are not refreshed from the new one.
        pdf = value;
    }

    /**
     * All header and footer fields start null, so the section has no header or footer until one is
     * set.
     */
    private HeaderFooter additionalEvenFooter;

    public HeaderFooter getAdditionalEvenFooter()
    {
        return additionalEvenFooter;
    }

    public void setAdditionalEvenFooter(HeaderFooter value)
    {
        additionalEvenFooter = value;
    }

    private HeaderFooter additionalEvenHeader;

    public HeaderFooter getAdditionalEvenHeader()
    {
        return additionalEvenHeader;
    }

    public void setAdditionalEvenHeader(HeaderFooter value)
    {
        additionalEvenHeader = value;
    }

    private HeaderFooter additionalOddFooter;

    public HeaderFooter getAdditionalOddFooter()
    {
        return additionalOddFooter;
    }

    public void setAdditionalOddFooter(HeaderFooter value)
    {
        additionalOddFooter = value;
    }

    private HeaderFooter additionalOddHeader;

    public HeaderFooter getAdditionalOddHeader()
    {
        return additionalOddHeader;
    }

    public void setAdditionalOddHeader(HeaderFooter value)
    {
        additionalOddHeader = value;
    }

    private boolean autoHyphenated;

    public boolean isAutoHyphenated()
    {
        return autoHyphenated;
    }

    public void isAutoHyphenated(boolean value)
    {
        autoHyphenated = value;
    }

    private Color backgroundColor;

    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value)
    {
        backgroundColor = value;
    }

    private boolean backgroundImageBlackWhite;

    public boolean isBackgroundImageBlackWhite()
    {
        return backgroundImageBlackWhite;
    }

    public void isBackgroundImageBlackWhite(boolean value)
    {
        backgroundImageBlackWhite = value;
    }

    private String backgroundImageFile;

    public String getBackgroundImageFile()
    {
        return backgroundImageFile;
    }

    public void setBackgroundImageFile(String value)
    {
        backgroundImageFile = value;
    }

    private float backgroundImageFixedWidth;

    public float getBackgroundImageFixedWidth()
    {
        return backgroundImageFixedWidth;
    }

    public void setBackgroundImageFixedWidth(float value)
    {
        backgroundImageFixedWidth = value;
    }

    private int backgroundImageType;

    public int getBackgroundImageType()
    {
        return backgroundImageType;
    }

    public void setBackgroundImageType(int value)
    {
        backgroundImageType = value;
    }

    /**
     * Object fields that are created eagerly and have only a getter, such as column info, page
     * border margin, gutter and page info, hand back the same instance on every call, so callers
     * change them in place.
     */
    private ColumnInfo columnInfo = new ColumnInfo();

    public ColumnInfo getColumnInfo()
    {
        return columnInfo;
    }

    private HeaderFooter evenFooter;

    public HeaderFooter getEvenFooter()
    {
        return evenFooter;
    }

    public void setEvenFooter(HeaderFooter value)
    {
        evenFooter = value;
    }

    private HeaderFooter evenHeader;

    public HeaderFooter getEvenHeader()
    {
        return evenHeader;
    }

    public void setEvenHeader(HeaderFooter value)
    {
        evenHeader = value;
    }

    private float firstLineIndent;

    public float getFirstLineIndent()
    {
        return firstLineIndent;
    }

    public void setFirstLineIndent(float value)
    {
        firstLineIndent = value;
    }

    private Section firstPageInfo;

    public Section getFirstPageInfo()
    {
        return firstPageInfo;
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

    private String iD;

    public String getID()
    {
        return iD;
    }

    public void setID(String value)
    {
        iD = value;
    }

    private boolean landscape;

    public boolean isLandscape()
    {
        return landscape;
    }

    public void isLandscape(boolean value)
    {
        landscape = value;
    }

    /**
     * This margin is separate from pageInfo's margin; the Pdf constructor fills only pageInfo's,
     * so this one keeps its default MarginInfo values.
     */
    private MarginInfo margin = new MarginInfo();

    public MarginInfo getMargin()
    {
        return margin;
    }

    public void setMargin(MarginInfo value)
    {
        margin = value;
    }

    private boolean newColumn;

    public boolean isNewColumn()
    {
        return newColumn;
    }

    public void isNewColumn(boolean value)
    {
        newColumn = value;
    }

    private boolean newPage;

    public boolean isNewPage()
    {
        return newPage;
    }

    public void isNewPage(boolean value)
    {
        newPage = value;
    }

    private HeaderFooter oddFooter;

    public HeaderFooter getOddFooter()
    {
        return oddFooter;
    }

    public void setOddFooter(HeaderFooter value)
    {
        oddFooter = value;
    }

    private HeaderFooter oddHeader;

    public HeaderFooter getOddHeader()
    {
        return oddHeader;
    }

    public void setOddHeader(HeaderFooter value)
    {
        oddHeader = value;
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

    private PageGutter pageGutter = new PageGutter();

    public PageGutter getPageGutter()
    {
        return pageGutter;
    }

    /**
     * Separate from pageInfo's page height; the constructor does not touch it, so it stays 0 until
     * setPageHeight is called.
     */
    private float pageHeight;

    public float getPageHeight()
    {
        return pageHeight;
    }

    public void setPageHeight(float value)
    {
        pageHeight = value;
    }

    private PageInfo pageInfo = new PageInfo();

    public PageInfo getPageInfo()
    {
        return pageInfo;
    }

    private boolean pageNumberRestarted;

    public boolean isPageNumberRestarted()
    {
        return pageNumberRestarted;
    }

    public void isPageNumberRestarted(boolean value)
    {
        pageNumberRestarted = value;
    }

    private float pageRotatingAngle;

    public float getPageRotatingAngle()
    {
        return pageRotatingAngle;
    }

    public void setPageRotatingAngle(float value)
    {
        pageRotatingAngle = value;
    }

    /**
     * Like pageHeight, it is 0 until set and independent of the width the constructor copies into
     * pageInfo.
     */
    private float pageWidth;

    public float getPageWidth()
    {
        return pageWidth;
    }

    public void setPageWidth(float value)
    {
        pageWidth = value;
    }

    private Paragraphs paragraphs = new Paragraphs();

    /**
     * Starts at 0; f() reads it and c(int) overwrites it, and nothing here checks that the count
     * only grows.
     */
    private int endNoteCount;

    /** The number of the last end note numbered within this section. */
    public int f()
    {
        return endNoteCount;
    }

    public void c(int value)
    {
        endNoteCount = value;
    }

    public Paragraphs getParagraphs()
    {
        return paragraphs;
    }

    /**
     * Replaces the whole list rather than merging into it; passing null makes getParagraphs return
     * null.
     */
    public void setParagraphs(Paragraphs value)
    {
        paragraphs = value;
    }

    private boolean spaced;

    public boolean isSpaced()
    {
        return spaced;
    }

    public void isSpaced(boolean value)
    {
        spaced = value;
    }

    /**
     * With the Pdf constructor this default is discarded for a copy of the document's text info,
     * so only the no-argument constructor keeps it.
     */
    private TextInfo textInfo = new TextInfo();

    public TextInfo getTextInfo()
    {
        return textInfo;
    }

    public void setTextInfo(TextInfo value)
    {
        textInfo = value;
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

    private boolean widowOrphanControlEnabled;

    public void isWidowOrphanControlEnabled(boolean value)
    {
        widowOrphanControlEnabled = value;
    }

    private int startingPageNumber;

    public void setStartingPageNumber(int value)
    {
        startingPageNumber = value;
    }

    private boolean columnLine;

    public void hasColumnLine(boolean value)
    {
        columnLine = value;
    }

    /** The number of pages made for the section so far (the first page of a section counts as 1). */
    public int e_3;

    /** The section's first page is made (its columns are set up). */
    public boolean g;

    /** The page number of the section's first page (section page numbers count from it). */
    public int f = 1;

    /** The lowest Y the layout reached across the columns of the section's current page. */
    public float h = Float.MAX_VALUE;

    /** Paragraphs handed over one at a time while pages go straight to the file. */
    private final Paragraphs directParagraphs = new Paragraphs();

    /**
     * Appends to the separate directParagraphs list, not to the list getParagraphs returns, so a
     * paragraph added here does not appear through getParagraphs.
     */
    public void addParagraph(Paragraph paragraph)
    {
        directParagraphs.add(paragraph);
    }
}
