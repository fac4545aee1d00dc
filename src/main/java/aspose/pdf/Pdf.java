package aspose.pdf;

/**
 * Pdf of the document object model.
 */
public class Pdf
{
    /** Timeout in milliseconds of the web requests that fetch remote images and files. */
    private static int timeOutOfFileWebRequest = 100000;

    public static int getTimeOutOfFileWebRequest()
    {
        return timeOutOfFileWebRequest;
    }

    /** Traces an exception the generator caught (it goes on with a fallback or throws its own). */
    public static void a(java.lang.Exception e)
    {
        com.aspose.ms.System.Diagnostics.Debug.writeLine(e);
    }

    public static void reportException(java.lang.Exception e)
    {
        a(e);
    }

    /** {@link #a(java.lang.Exception)} under the text measurer's name. */
    public static void logException(java.lang.Exception e)
    {
        a(e);
    }

    /** {@link #a(java.lang.Exception)} under the font writer's name. */
    public static void handleException(java.lang.Exception e)
    {
        a(e);
    }

    private String author;

    public String getAuthor()
    {
        return author;
    }

    public void setAuthor(String value)
    {
        author = value;
    }

    private boolean autoFontAdjusted;

    public boolean isAutoFontAdjusted()
    {
        return autoFontAdjusted;
    }

    public void isAutoFontAdjusted(boolean value)
    {
        autoFontAdjusted = value;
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

    private boolean bookmarked;

    public boolean isBookmarked()
    {
        return bookmarked;
    }

    public void isBookmarked(boolean value)
    {
        bookmarked = value;
    }

    private Bookmarks bookmarks = new Bookmarks();

    public Bookmarks getBookmarks()
    {
        return bookmarks;
    }

    public void setBookmarks(Bookmarks value)
    {
        bookmarks = value;
    }

    private int compressionLevel;

    public int getCompressionLevel()
    {
        return compressionLevel;
    }

    public void setCompressionLevel(int value)
    {
        compressionLevel = value;
    }

    private int conformance;

    public int getConformance()
    {
        return conformance;
    }

    public void setConformance(int value)
    {
        conformance = value;
    }

    private int consecutiveHyphensLimits;

    public int getConsecutiveHyphensLimits()
    {
        return consecutiveHyphensLimits;
    }

    public void setConsecutiveHyphensLimits(int value)
    {
        consecutiveHyphensLimits = value;
    }

    private internal.ContentWriter contentWriter;

    /** The writer of the file being saved (set by {@link internal.ContentWriter#writeDocument}). */
    public internal.ContentWriter getContentWriter()
    {
        return contentWriter;
    }

    public void setContentWriter(internal.ContentWriter value)
    {
        contentWriter = value;
    }

    /** {@link #getContentWriter} under the page builder's name. */
    public internal.ContentWriter h()
    {
        return contentWriter;
    }

    /** {@link #getContentWriter} under the layout's name. */
    public internal.ContentWriter r()
    {
        return contentWriter;
    }

    /** Registers the font of info with the writer, so that text drawn later in it finds it. */
    public void registerFont(TextInfo info)
    {
        contentWriter.getFont(info);
    }

    /** Reads a description of the document in the model's XML (a Pdf element) into this document. */
    public void bindXML(java.io.InputStream xml) throws java.io.IOException
    {
        internal.PdfLoadContext.bindXml(this, xml);
    }

    /**
     * Saves the document as a PDF file: the generator lays out the sections and writes the pages.
     */
    public void save(String fileName)
    {
        internal.ContentWriter writer = new internal.ContentWriter();
        writer.openFile(fileName);
        writer.writeDocument(this);
    }

    /** Images already placed, by file name, with the count at their insertion (PdfImages). */
    public com.aspose.ms.System.Collections.Hashtable m = new com.aspose.ms.System.Collections.Hashtable();

    private boolean coreFontUsed;

    public boolean isCoreFontUsed()
    {
        return coreFontUsed;
    }

    public void isCoreFontUsed(boolean value)
    {
        coreFontUsed = value;
    }

    private String creator;

    public String getCreator()
    {
        return creator;
    }

    public void setCreator(String value)
    {
        creator = value;
    }

    private Object currentPage;

    public Object getCurrentPage()
    {
        return currentPage;
    }

    /** The page the generator is laying out now (each new page becomes it). */
    public void a(internal.ResourceRegistry page)
    {
        currentPage = page;
    }

    private String defaultFontName;

    public String getDefaultFontName()
    {
        return defaultFontName;
    }

    public void setDefaultFontName(String value)
    {
        defaultFontName = value;
    }

    private TextInfo defaultTextInfo = new TextInfo();

    public TextInfo getDefaultTextInfo()
    {
        return defaultTextInfo;
    }

    private int destinationType;

    public int getDestinationType()
    {
        return destinationType;
    }

    public void setDestinationType(int value)
    {
        destinationType = value;
    }

    private boolean digitSubstitution;

    /** Digits of text are drawn with the digit symbols of the document's culture. */
    public boolean getDigitSubstitution()
    {
        return digitSubstitution;
    }

    private Object directFileWriter;

    public Object getDirectFileWriter()
    {
        return directFileWriter;
    }

    private int directModeItemType;

    public int getDirectModeItemType()
    {
        return directModeItemType;
    }

    private int directModeItemsCount;

    public int getDirectModeItemsCount()
    {
        return directModeItemsCount;
    }

    private java.util.ArrayList<DocumentAttachment> documentAttachments = new java.util.ArrayList<DocumentAttachment>();

    public java.util.ArrayList<DocumentAttachment> getDocumentAttachments()
    {
        return documentAttachments;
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

    /** The first laid-out page (the start of the page chain the writer renders); the same page as {@link #k()}. */
    public internal.ResourceRegistry getFirstPageLayout()
    {
        return firstPage;
    }

    private boolean fontNotFoundExceptionThrown;

    public boolean isFontNotFoundExceptionThrown()
    {
        return fontNotFoundExceptionThrown;
    }

    public void isFontNotFoundExceptionThrown(boolean value)
    {
        fontNotFoundExceptionThrown = value;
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

    private HtmlInfo htmlInfo = new HtmlInfo();

    public HtmlInfo getHtmlInfo()
    {
        return htmlInfo;
    }

    private String hyphenationDictionaryPath;

    public String getHyphenationDictionaryPath()
    {
        return hyphenationDictionaryPath;
    }

    public void setHyphenationDictionaryPath(String value)
    {
        hyphenationDictionaryPath = value;
    }

    private float hyphenationZoneWidth;

    public float getHyphenationZoneWidth()
    {
        return hyphenationZoneWidth;
    }

    public void setHyphenationZoneWidth(float value)
    {
        hyphenationZoneWidth = value;
    }

    private boolean imageNotFoundErrorIgnored;

    public boolean isImageNotFoundErrorIgnored()
    {
        return imageNotFoundErrorIgnored;
    }

    public void isImageNotFoundErrorIgnored(boolean value)
    {
        imageNotFoundErrorIgnored = value;
    }

    private boolean imagesInXmlDeleteNeeded;

    public boolean isImagesInXmlDeleteNeeded()
    {
        return imagesInXmlDeleteNeeded;
    }

    public void isImagesInXmlDeleteNeeded(boolean value)
    {
        imagesInXmlDeleteNeeded = value;
    }

    private Object index;

    /** The document's alphabetical index that texts add their entries to (null for none). */
    public Object getIndex()
    {
        return index;
    }

    public void setIndex(Object value)
    {
        index = value;
    }

    private com.aspose.ms.System.Collections.Hashtable xmpMetadata;

    public void setXmpMetadata(com.aspose.ms.System.Collections.Hashtable value)
    {
        xmpMetadata = value;
    }

    private JavaScripts javaScripts = new JavaScripts();

    public JavaScripts getJavaScripts()
    {
        return javaScripts;
    }

    public void setJavaScripts(JavaScripts value)
    {
        javaScripts = value;
    }

    private String keywords;

    public String getKeywords()
    {
        return keywords;
    }

    public void setKeywords(String value)
    {
        keywords = value;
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

    private int openType;

    public int getOpenType()
    {
        return openType;
    }

    public void setOpenType(int value)
    {
        openType = value;
    }

    private int pageDuration;

    public int getPageDuration()
    {
        return pageDuration;
    }

    private boolean pageNumberForDocument;

    public boolean isPageNumberForDocument()
    {
        return pageNumberForDocument;
    }

    public void isPageNumberForDocument(boolean value)
    {
        pageNumberForDocument = value;
    }

    private int pageNumberFormat;

    public int getPageNumberFormat()
    {
        return pageNumberFormat;
    }

    public void setPageNumberFormat(int value)
    {
        pageNumberFormat = value;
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

    private PageSetup pageSetup = new PageSetup();

    public PageSetup getPageSetup()
    {
        return pageSetup;
    }

    private int pageTransitionType;

    public int getPageTransitionType()
    {
        return pageTransitionType;
    }

    public void setPageTransitionType(int value)
    {
        pageTransitionType = value;
    }

    private String producer;

    public String getProducer()
    {
        return producer;
    }

    public void setProducer(String value)
    {
        producer = value;
    }

    private boolean rightToLeft;

    public boolean isRightToLeft()
    {
        return rightToLeft;
    }

    public void isRightToLeft(boolean value)
    {
        rightToLeft = value;
    }

    private boolean rtlInSegmentMode;

    public boolean isRtlInSegmentMode()
    {
        return rtlInSegmentMode;
    }

    public void isRtlInSegmentMode(boolean value)
    {
        rtlInSegmentMode = value;
    }

    private Sections sections = new Sections();

    private int endNoteCount;

    /** The number of the last end note numbered across the document. */
    public int e()
    {
        return endNoteCount;
    }

    public void c(int value)
    {
        endNoteCount = value;
    }

    public Sections getSections()
    {
        return sections;
    }

    /** {@link #getObjectByID} under the text painter's name. */
    public Object b(String id)
    {
        return getObjectByID(id);
    }

    /** The section, paragraph, row or cell whose ID is id (searched through tables), or null. */
    public Object getObjectByID(String id)
    {
        if (id == null)
            return null;
        for (Section section : sections)
        {
            if (id.equals(section.getID()))
                return section;
            Object found = findByID(section.getParagraphs(), id);
            if (found != null)
                return found;
        }
        return null;
    }

    private static Object findByID(Paragraphs paragraphs, String id)
    {
        if (paragraphs == null)
            return null;
        for (Paragraph paragraph : paragraphs)
        {
            if (id.equals(paragraph.getID()))
                return paragraph;
            if (paragraph instanceof Table && ((Table) paragraph).getRows() != null)
            {
                for (Row row : ((Table) paragraph).getRows())
                {
                    if (id.equals(row.getID()))
                        return row;
                    if (row.getCells() == null)
                        continue;
                    for (Cell cell : row.getCells())
                    {
                        if (id.equals(cell.getID()))
                            return cell;
                        Object found = findByID(cell.getParagraphs(), id);
                        if (found != null)
                            return found;
                    }
                }
            }
        }
        return null;
    }

    public void setSections(Sections value)
    {
        sections = value;
    }

    private Security security;

    public Security getSecurity()
    {
        return security;
    }

    public void setSecurity(Security value)
    {
        security = value;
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

    private String subject;

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String value)
    {
        subject = value;
    }

    private float tabStopPosition;

    public float getTabStopPosition()
    {
        return tabStopPosition;
    }

    public void setTabStopPosition(float value)
    {
        tabStopPosition = value;
    }

    private String tempFolder;

    public String getTempFolder()
    {
        return tempFolder;
    }

    public void setTempFolder(String value)
    {
        tempFolder = value;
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

    private String title;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    private boolean truetypeFontMapCached;

    public boolean isTruetypeFontMapCached()
    {
        return truetypeFontMapCached;
    }

    public void isTruetypeFontMapCached(boolean value)
    {
        truetypeFontMapCached = value;
    }

    private String truetypeFontMapPath;

    public String getTruetypeFontMapPath()
    {
        return truetypeFontMapPath;
    }

    public void setTruetypeFontMapPath(String value)
    {
        truetypeFontMapPath = value;
    }

    private boolean watermarkOnTop;

    public boolean isWatermarkOnTop()
    {
        return watermarkOnTop;
    }

    public void isWatermarkOnTop(boolean value)
    {
        watermarkOnTop = value;
    }

    private boolean widowOrphanControlEnabled;

    public boolean isWidowOrphanControlEnabled()
    {
        return widowOrphanControlEnabled;
    }

    public void isWidowOrphanControlEnabled(boolean value)
    {
        widowOrphanControlEnabled = value;
    }

    /** The hyphenation dictionary: word to hyphenated form (null for a word it does not hold). */
    private com.aspose.ms.System.Collections.Hashtable wordMap = new com.aspose.ms.System.Collections.Hashtable();

    public com.aspose.ms.System.Collections.Hashtable getWordMap()
    {
        return wordMap;
    }

    private Object writerSettings;

    public Object getWriterSettings()
    {
        return writerSettings;
    }

    private boolean xmlSchemaCheckedOnBind;

    public boolean isXmlSchemaCheckedOnBind()
    {
        return xmlSchemaCheckedOnBind;
    }

    public void isXmlSchemaCheckedOnBind(boolean value)
    {
        xmlSchemaCheckedOnBind = value;
    }

    private float labelWidth;

    public float getLabelWidth()
    {
        return labelWidth;
    }

    public void setLabelWidth(float value)
    {
        labelWidth = value;
    }

    // ---- state of the generator while the document is laid out and written ----
    /** Floating paragraphs waiting to be placed. */
    public Paragraphs f = new Paragraphs();
    /** Paragraphs collected for the page being laid out (cleared with each page). */
    public Paragraphs c = new Paragraphs();
    /** True when the next page has already been started. */
    public boolean p_3;
    public boolean h;
    public boolean i;
    public boolean s;
    /** The bottom limit before heading heights were added. */
    public float d_3;
    public float e_3;
    public com.aspose.ms.System.Globalization.CultureInfo culture;
    public com.aspose.ms.System.Globalization.CultureInfo previousCulture;
    public com.aspose.ms.System.Globalization.CultureInfo dateCulture;
    public boolean ignoreFixedRowHeight;
    public boolean fromRS;
    public boolean rowBrokenForFixedHeight;
    private int currentPageIndex;

    /** The index of the page being laid out. */
    public int l()
    {
        return currentPageIndex;
    }

    public void d(int index)
    {
        currentPageIndex = index;
    }

    private internal.ResourceRegistry firstPage;

    /** The first page the generator made (the pages are chained from it); null before the first. */
    public internal.ResourceRegistry k()
    {
        return firstPage;
    }

    public void b(internal.ResourceRegistry value)
    {
        firstPage = value;
    }

    /** {@link #getDirectFileWriter} under the generator's name: non-null when pages go straight to the file. */
    public Object f()
    {
        return directFileWriter;
    }

    private String documentPath;

    /** The folder of the XML file the document was read from (relative image paths resolve against it); null otherwise. */
    public String x()
    {
        return documentPath;
    }

    /** The images and image streams the generator loaded for the document. */
    public com.aspose.ms.System.a.a_2 q = new com.aspose.ms.System.a.a_2();

    private int consecutiveHyphens;

    /** How many lines in a row end hyphenated (held against the consecutive hyphens limit). */
    public int b()
    {
        return consecutiveHyphens;
    }

    public void a(int value)
    {
        consecutiveHyphens = value;
    }

    /** How long a viewer shows each page in a presentation, in seconds. */
    public void setPageDuration(int value)
    {
        pageDuration = value;
    }

    private int bookmarkLevel;

    /** The deepest heading level that gets a bookmark. */
    public int getBookmarkLevel()
    {
        return bookmarkLevel;
    }

    public void setBookmarkLevel(int value)
    {
        bookmarkLevel = value;
    }

    // ---- direct mode: pages go out to the file in parts while the document is laid out ----
    private int directModeCounter;
    private com.aspose.ms.System.d.p directFileStream;

    /** True when pages go straight to the file ({@link #f()} holds the buffer of the part being made). */
    public boolean B()
    {
        return directFileWriter != null;
    }

    /** How many items (pages) went into the buffer since it was last written. */
    public int A()
    {
        return directModeCounter;
    }

    public void e(int value)
    {
        directModeCounter = value;
    }

    /** Writes the buffered part to the file. */
    public void a(com.aspose.ms.System.d.m buffer)
    {
        directFileStream.write(buffer.b(), 0, (int) buffer.getLength());
    }

    /** The buffer the next part is made in. */
    public void a(com.aspose.ms.System.d.p buffer)
    {
        directFileWriter = buffer;
    }

    /** True for a font that draws symbols rather than letters (Symbol, ZapfDingbats). */
    public boolean b(TextInfo info)
    {
        String name = info.getFontName();
        return "Symbol".equals(name) || "ZapfDingbats".equals(name);
    }

    private com.aspose.ms.System.Xml.XmlNode hyphenationNode;

    /** The node with the hyphenation settings (the hyphen character), or null. */
    public com.aspose.ms.System.Xml.XmlNode c()
    {
        return hyphenationNode;
    }

    /** The culture whose digit symbols and date formats the text uses. */
    public com.aspose.ms.System.Globalization.CultureInfo b_3 = new com.aspose.ms.System.Globalization.CultureInfo("en-US");

    /** {@link #isCoreFontUsed} under the page builder's name (copied onto the writer's font options). */
    public boolean y()
    {
        return coreFontUsed;
    }

    /** {@link #getCurrentPage} under the text layout's name. */
    public Object q()
    {
        return currentPage;
    }

    private TextInfo tableTextInfo;

    /** The default cell text info of the table read last. */
    public void a(TextInfo value)
    {
        tableTextInfo = value;
    }
}
