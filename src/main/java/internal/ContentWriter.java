package internal;

import aspose.pdf.TextInfo;

/**
 * The page writer: writes the pages of a document, their content (paths, text, images, patterns),
 * annotations, outlines and the document's closing objects, on top of the pattern, text and object
 * writers it extends.
 */
public class ContentWriter extends PdfImageInserter
{
    /** Clipped shapes waiting to be written as form XObjects: object number to shape (GraphWriter.writeFormXObjects). */
    public com.aspose.ms.System.Collections.Hashtable xrefTable = new com.aspose.ms.System.Collections.Hashtable();

    /** The box that text of a fixed height is clipped to while it is drawn (null when none). */
    public aspose.pdf.Rectangle clipRectangle;

    /** The boxes of the page being written (crop, bleed, trim and art), in points. */
    static final class PageBoxes
    {
        final float[] crop = new float[4];
        final float[] bleed = new float[4];
        final float[] trim = new float[4];
        final float[] art = new float[4];

        void setCropLowerLeftX(float v) { crop[0] = v; }
        void setCropLowerLeftY(float v) { crop[1] = v; }
        void setCropUpperRightX(float v) { crop[2] = v; }
        void setCropUpperRightY(float v) { crop[3] = v; }
        void setBleedLowerLeftX(float v) { bleed[0] = v; }
        void setBleedLowerLeftY(float v) { bleed[1] = v; }
        void setBleedUpperRightX(float v) { bleed[2] = v; }
        void setBleedUpperRightY(float v) { bleed[3] = v; }
        void setTrimLowerLeftX(float v) { trim[0] = v; }
        void setTrimLowerLeftY(float v) { trim[1] = v; }
        void setTrimUpperRightX(float v) { trim[2] = v; }
        void setTrimUpperRightY(float v) { trim[3] = v; }
        void setArtLowerLeftX(float v) { art[0] = v; }
        void setArtLowerLeftY(float v) { art[1] = v; }
        void setArtUpperRightX(float v) { art[2] = v; }
        void setArtUpperRightY(float v) { art[3] = v; }
    }

    /** The document information dictionary. */
    static final class DocumentInfo
    {
        String title;
        String author;
        String subject;
        String keywords;
        String creator;
        String producer;
    }

    /** How a viewer presents the pages (transition effect and display time). */
    static final class PresentationSettings
    {
        int pageTransitionType;
        int pageDuration;
    }

    /** The page being written: its object reference and rotation. */
    static final class CurrentPage
    {
        int pageReference;
        float rotation;
    }

    /** The object of the page tree root, reserved with the first page. */
    int pagesTreeId;
    /** Size and content stream object of the page being written. */
    float pageWidth;
    float pageHeight;
    int contentsId;

    private final PageBoxes pageBoxes = new PageBoxes();
    private final DocumentInfo documentInfo = new DocumentInfo();
    private final PresentationSettings presentationSettings = new PresentationSettings();
    private final CurrentPage currentPage = new CurrentPage();
    private int openType;
    private int destinationType;

    /** 2 while the page content is built in memory first. */
    public int renderMode;
    /** The page content built in memory in render mode 2, and how far it is written. */
    PageContent memoryContent;
    long memoryPosition;
    public float textRise;
    public boolean formFontMode;
    public boolean specialFontUsed;
    /** The objects of the form fields of the pages written, listed in the catalog's interactive form. */
    final java.util.List<Integer> formFieldIds = new java.util.ArrayList<Integer>();
    /** The text the font is chosen for when the document adjusts fonts to the text (null otherwise). */
    public String fontAdjustKey;
    /** The page the text is drawn on. */
    public Object pageContext;
    /** The document's writer settings (null: the writer keeps its own). */
    public Object writerSettings;
    /** The folder for temporary files. */
    public String tempFolder;
    /** The document uses the core fonts. */
    public boolean fontOptions;
    public boolean endOfRun;
    public boolean continueText;
    public boolean rightToLeft;
    public float rotatingAngle;
    public int conformance;
    public int compliance;
    public int filterFlag;
    public boolean isTrackingPages;
    public com.aspose.ms.System.Collections.ArrayList trackedPages = new com.aspose.ms.System.Collections.ArrayList();

    private boolean bold;
    private boolean italic;
    private float underlineOffset;
    private float overlineOffset;

    public ContentWriter()
    {
        super();
    }

    public final PageBoxes getPageBoxes()
    {
        return pageBoxes;
    }

    public final DocumentInfo getDocumentInfo()
    {
        return documentInfo;
    }

    public final PresentationSettings getPresentationSettings()
    {
        return presentationSettings;
    }

    public final CurrentPage getCurrentPage()
    {
        return currentPage;
    }

    /** How the viewer opens the document (page mode). */
    public final void setOpenType(int value)
    {
        openType = value;
    }

    /** How links and outlines show their target page (fit, fit width …). */
    public final void setDestinationType(int value)
    {
        destinationType = value;
    }

    /** The page the next outline item goes to (1 the first page). */
    int outlinePageNumber;
    /** The actions the next outline item runs after going to its page; null for none. */
    com.aspose.ms.System.a.a_2 outlineActions;

    /**
     * Adds an outline item under the item {@code parentId} (0: the root) going to
     * {@link #outlinePageNumber} at {@code top}, and returns its index for its own children.
     * The counts of visible descendants are kept up to date on the way to the root.
     */
    final int addOutline(String title, int parentId, boolean open, float top)
    {
        Catalog catalog = getCatalog();
        if (catalog.outlineEntries.length == 0)
        {
            catalog.outlineEntries = new OutlineEntry[16];
            OutlineEntry root = new OutlineEntry();
            root.item = new OutlineItem();
            root.item.open = true;
            root.objectId = root.item.objectId = nextObjectId();
            catalog.outlineEntries[0] = root;
        }
        int index = ++catalog.outlineCount;
        if (index >= catalog.outlineEntries.length)
        {
            OutlineEntry[] grown = new OutlineEntry[catalog.outlineEntries.length * 2];
            System.arraycopy(catalog.outlineEntries, 0, grown, 0, catalog.outlineEntries.length);
            catalog.outlineEntries = grown;
        }
        OutlineItem item = new OutlineItem();
        item.objectId = nextObjectId();
        item.parentIndex = parentId;
        item.open = open;
        item.title = title;
        item.top = top;
        item.destination.page = outlinePageNumber;
        item.destination.type = destinationType;
        item.nextActions = outlineActions;
        OutlineEntry entry = new OutlineEntry();
        entry.objectId = item.objectId;
        entry.item = item;
        catalog.outlineEntries[index] = entry;

        // linked after the parent's last child
        OutlineItem parent = catalog.outlineEntries[parentId].item;
        if (parent.firstIndex == 0)
        {
            parent.firstIndex = index;
        }
        else
        {
            OutlineItem last = catalog.outlineEntries[parent.lastIndex].item;
            last.nextId = item.objectId;
            item.prevId = last.objectId;
        }
        parent.lastIndex = index;

        // each ancestor counts the new item while every item between them is open
        int at = parentId;
        while (true)
        {
            OutlineItem ancestor = catalog.outlineEntries[at].item;
            ancestor.count++;
            if (at == 0 || !ancestor.open)
                break;
            at = ancestor.parentIndex;
        }
        return index;
    }

    /**
     * Closes the document: writes the fonts, the page tree, the outlines, the document information
     * and the catalog, then the cross-reference table and the trailer.
     */
    public final void finishDocument(aspose.pdf.Pdf pdf)
    {
        new PdfFontWriter().writeFonts(this);
        FunctionWriter.writeFunctions(this);

        if (pagesTreeId == 0)
            pagesTreeId = nextObjectId();
        startObject(pagesTreeId);
        StringBuilder kids = new StringBuilder();
        Xref xref = getXref();
        for (int i = 1; i <= xref.getPageCount(); i++)
            kids.append(xref.getPageObjectId(i)).append(" 0 R ");
        writeOperator("<</Type/Pages/Count " + xref.getPageCount() + "/Kids[" + kids.toString().trim() + "]>>\n");
        endObject();

        // the document's bookmarks become the outline entries written next
        if (pdf.getBookmarks() != null && pdf.getBookmarks().size() != 0)
        {
            BookmarkReader bookmarks = new BookmarkReader();
            bookmarks.outlineBuilder = this;
            bookmarks.document = pdf;
            bookmarks.addBookmarks(0, pdf.getBookmarks());
        }
        PdfAnnotationWriter.writeOutlines(this);

        int infoId = nextObjectId();
        startObject(infoId);
        beginDictionary();
        writeInfoString("Title", documentInfo.title);
        writeInfoString("Author", documentInfo.author);
        writeInfoString("Subject", documentInfo.subject);
        writeInfoString("Keywords", documentInfo.keywords);
        writeInfoString("Creator", documentInfo.creator);
        writeInfoString("Producer", documentInfo.producer);
        endDictionary();
        endObject();

        int catalogId = nextObjectId();
        startObject(catalogId);
        beginDictionary();
        writeOperator("/Type/Catalog/Pages " + pagesTreeId + " 0 R\n");
        if (!formFieldIds.isEmpty())
        {
            StringBuilder fields = new StringBuilder();
            for (int id : formFieldIds)
                fields.append(id).append(" 0 R ");
            writeOperator("/AcroForm<</Fields[" + fields.toString().trim() + "]>>\n");
        }
        PdfAnnotationWriter.writeOutlinesRef(this);
        endDictionary();
        endObject();

        writeTrailer(catalogId, infoId);
    }

    private void writeInfoString(String key, String value)
    {
        if (value == null)
            return;
        writeOperator("/" + key + "(");
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        if (!java.nio.charset.StandardCharsets.ISO_8859_1.newEncoder().canEncode(value))
        {
            // text outside Latin-1 is written as UTF-16BE with its byte order mark
            byte[] utf16 = value.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
            bytes = new byte[utf16.length + 2];
            bytes[0] = (byte) 0xFE;
            bytes[1] = (byte) 0xFF;
            System.arraycopy(utf16, 0, bytes, 2, utf16.length);
        }
        getOutput().stream.write(escapeString(bytes));
        writeOperator(")\n");
    }

    // ---- paths ----
    /** S */
    public final void stroke()
    {
        writeOperator("S\n");
    }

    /** f */
    public final void fill()
    {
        writeOperator("f\n");
    }

    /** f */
    public final void fillPath()
    {
        writeOperator("f\n");
    }

    /** n: ends the path without painting it. */
    public final void endPath()
    {
        writeOperator("n\n");
    }

    /** W n: the path becomes the clip. */
    public final void endClip()
    {
        writeOperator("W n\n");
    }

    /** re: a rectangle {x, y, width, height} added to the path. */
    public final void rectangle(float[] rect)
    {
        writeOperator(num(rect[0]) + " " + num(rect[1]) + " " + num(rect[2]) + " " + num(rect[3]) + " re\n");
    }

    public final void appendRect(float[] rect)
    {
        rectangle(rect);
    }

    public final void drawRectangle(float[] rect)
    {
        rectangle(rect);
    }

    /** A rectangle with rounded corners of radius {@code r} added to the path (x, y is the lower left corner). */
    public final void appendRoundedRect(float x, float y, float width, float height, float r)
    {
        final float k = 0.5523f * r;
        writeOperator(num(x + r) + " " + num(y) + " m\n");
        writeOperator(num(x + width - r) + " " + num(y) + " l\n");
        writeOperator(num(x + width - r + k) + " " + num(y) + " " + num(x + width) + " " + num(y + r - k) + " " + num(x + width) + " " + num(y + r) + " c\n");
        writeOperator(num(x + width) + " " + num(y + height - r) + " l\n");
        writeOperator(num(x + width) + " " + num(y + height - r + k) + " " + num(x + width - r + k) + " " + num(y + height) + " " + num(x + width - r) + " " + num(y + height) + " c\n");
        writeOperator(num(x + r) + " " + num(y + height) + " l\n");
        writeOperator(num(x + r - k) + " " + num(y + height) + " " + num(x) + " " + num(y + height - r + k) + " " + num(x) + " " + num(y + height - r) + " c\n");
        writeOperator(num(x) + " " + num(y + r) + " l\n");
        writeOperator(num(x) + " " + num(y + r - k) + " " + num(x + r - k) + " " + num(y) + " " + num(x + r) + " " + num(y) + " c\n");
        writeOperator("h\n");
    }

    /** Appends a circle of radius r around (x, y) as four Bezier curves (a dot of a dotted leader). */
    public final void drawDot(float x, float y, float r)
    {
        final float k = 0.5523f * r;
        writeOperator(num(x + r) + " " + num(y) + " m\n");
        writeOperator(num(x + r) + " " + num(y + k) + " " + num(x + k) + " " + num(y + r) + " " + num(x) + " " + num(y + r) + " c\n");
        writeOperator(num(x - k) + " " + num(y + r) + " " + num(x - r) + " " + num(y + k) + " " + num(x - r) + " " + num(y) + " c\n");
        writeOperator(num(x - r) + " " + num(y - k) + " " + num(x - k) + " " + num(y - r) + " " + num(x) + " " + num(y - r) + " c\n");
        writeOperator(num(x + k) + " " + num(y - r) + " " + num(x + r) + " " + num(y - k) + " " + num(x + r) + " " + num(y) + " c\n");
    }

    /** Ends what the body of a form XObject left open (a text object) before its stream is closed. */
    public static void closeFormObject(ContentWriter writer)
    {
        writer.closeTextObject();
    }

    /** {@link #appendRoundedRect} under the table writer's name. */
    public final void appendRoundedRectangle(float x, float y, float width, float height, float r)
    {
        appendRoundedRect(x, y, width, height, r);
    }

    /** j */
    public final void setLineJoin(int join)
    {
        writeOperator(join + " j\n");
    }

    /** i */
    public final void setFlatness(float flatness)
    {
        writeOperator(num(flatness) + " i\n");
    }

    /** A line width given as a whole number of points. */
    public final void setLineWidth(int width)
    {
        setLineWidth((float) width);
    }

    /** The width of the lines drawn around shapes. */
    public final void setBorderWidth(float width)
    {
        setLineWidth(width);
    }

    /** cm: moves the origin. */
    public final void translate(float x, float y)
    {
        writeOperator("1 0 0 1 " + num(x) + " " + num(y) + " cm\n");
    }

    /** cm: turns the axes by {@code degrees} counter-clockwise. */
    public final void rotate(float degrees)
    {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        writeOperator(num(cos) + " " + num(sin) + " " + num(-sin) + " " + num(cos) + " 0 0 cm\n");
    }

    /** cm: skews the x axis by {@code degreesX} and the y axis by {@code degreesY}. */
    public final void skew(float degreesX, float degreesY)
    {
        float tanX = (float) Math.tan(Math.toRadians(degreesX));
        float tanY = (float) Math.tan(Math.toRadians(degreesY));
        writeOperator("1 " + num(tanX) + " " + num(tanY) + " 1 0 0 cm\n");
    }

    /** cm: scales the axes. */
    public final void scale(float sx, float sy)
    {
        writeOperator(num(sx) + " 0 0 " + num(sy) + " 0 0 cm\n");
    }

    /** q, and the depth of the graphics state stack before it. */
    public final int pushState()
    {
        int depth = graphicsStack.top;
        saveState();
        return depth;
    }

    // ---- text ----
    public final void setRenderingMode(int mode)
    {
        setRenderMode(mode);
    }

    public final void setTextRenderingMode(int mode)
    {
        setRenderMode(mode);
    }

    public final void setCharSpace(float spacing)
    {
        setCharSpacing(spacing);
    }

    public final void setCharacterSpacing(int spacing)
    {
        setCharSpacing((float) spacing);
    }

    public final void setWordSpace(float spacing)
    {
        setWordSpacing(spacing);
    }

    public final void setBold(boolean value)
    {
        bold = value;
    }

    public final void setItalic(boolean value)
    {
        italic = value;
    }

    /** The text's decorations, as the text show operator reads them: underline (filled), strike-out (clipped), overline (stroke enabled). */
    public final void setUnderline(boolean value)
    {
        setFilled(value);
    }

    public final void setStrikeOut(boolean value)
    {
        setClipped(value);
    }

    public final void setOverline(boolean value)
    {
        setStrokeEnabled(value);
    }

    public final void setUnderlineOffset(float value)
    {
        underlineOffset = value;
    }

    public final void setOverlineOffset(float value)
    {
        overlineOffset = value;
    }

    /** Selects font {@code fontIndex} at {@code size}. */
    public final void selectFont(int fontIndex, float size)
    {
        setFont(fontIndex, size);
    }

    /** Selects font {@code fontIndex} at {@code size}; {@code silent} only changes the state. */
    public final void selectFont(int fontIndex, float size, boolean silent)
    {
        setFontWithSize(fontIndex, size, silent);
    }

    /** The index of the font a text info asks for, registering it when new. */
    public final int getFont(TextInfo info)
    {
        registerCustomFont(info);
        return setFontFromInfo(info);
    }

    public final int getFontIndex(TextInfo info)
    {
        registerCustomFont(info);
        return setFontFromInfo(info);
    }

    /**
     * A text info that names its own font files (AFM, PFM, outline, encoding or TrueType file)
     * adds them to the custom fonts; the font tables the font lookup reads (fontRecords) are made
     * again from the custom fonts when these changed.
     */
    private void registerCustomFont(TextInfo info)
    {
        addCustomFont(info);
        if (!customFontsChanged)
            return;
        fontRecords.clear();
        for (CustomFontInfo font : customFonts)
        {
            FontRecord record = new FontRecord();
            record.fontName = font.name;
            record.afmPath = font.afmFile;
            record.pfmPath = font.pfmFile;
            record.outlinePath = font.outlineFile;
            if (font.encodingFile != null)
            {
                record.encodingName = font.encoding;
                record.encodingPath = font.encodingFile;
            }
            fontRecords.addItem(record);
        }
        customFontsChanged = false;
        fontTablesDirty = true;
    }

    /** The descent of font {@code fontIndex} as a fraction of the font size (negative below the baseline). */
    public final float getDescent(int fontIndex)
    {
        return getFontDescent(fontIndex);
    }

    /** The index of a font by name and style, registering it when new. */
    public final int addFont(String name, String encoding, boolean embedded, boolean bold, boolean italic, String fontFile, boolean unicode)
    {
        return resolveFontName(name, encoding, embedded, bold, italic, fontFile, unicode);
    }

    /** Writes text at x, y, turned by a quarter when {@code rotation} is 1 or 2. */
    public final void writeText(TextInfo info, String text, float x, float y, int rotation)
    {
        showRotatedText(info, text, x, y, rotation);
    }

    /** A number as PDF writes it: no exponent, at most four decimals, no trailing zeros. */
    static String num(float value)
    {
        if (value == (long) value)
            return Long.toString((long) value);
        String s = String.format(java.util.Locale.ROOT, "%.4f", value);
        int end = s.length();
        while (s.charAt(end - 1) == '0')
            end--;
        if (s.charAt(end - 1) == '.')
            end--;
        return s.substring(0, end);
    }

    // ---- links (annotations of the page being written; PdfAnnotationWriter writes them) ----
    private float linkBorderWidth = 1f;

    /** The border width of the links added from now on (0: links without a frame). */
    public final void setLinkBorderWidth(float width)
    {
        linkBorderWidth = width;
    }

    /** The rectangle with corners {x1, y1, x2, y2}, lower left first. */
    private static aspose.pdf.RectData rectData(float[] rect)
    {
        aspose.pdf.RectData data = new aspose.pdf.RectData();
        data.setLowerLeftX(Math.min(rect[0], rect[2]));
        data.setLowerLeftY(Math.min(rect[1], rect[3]));
        data.setUperRightX(Math.max(rect[0], rect[2]));
        data.setUperRightY(Math.max(rect[1], rect[3]));
        return data;
    }

    /** An annotation of kind type over rect {llx, lly, urx, ury}, added at the end of the page's chain. */
    private AnnotationInfo addAnnotation(int type, float[] rect)
    {
        AnnotationInfo annotation = new AnnotationInfo();
        annotation.type = type;
        annotation.bounds = rectData(rect);
        PageState page = getPage();
        if (page.firstAnnotation == null)
        {
            page.firstAnnotation = annotation;
        }
        else
        {
            AnnotationInfo last = page.firstAnnotation;
            while (last.next != null)
                last = last.next;
            last.next = annotation;
        }
        return annotation;
    }

    /** A link annotation with the links' border width and the actions it runs after its own. */
    private AnnotationInfo addLink(int type, float[] rect, com.aspose.ms.System.a.a_2 nextActions)
    {
        AnnotationInfo link = addAnnotation(type, rect);
        link.borderWidth = linkBorderWidth;
        link.nextActions = nextActions;
        return link;
    }

    /** A link to a place in this document: page (1-based), how it is shown, and the left and top of the view. */
    public final void addLocalLink(float[] rect, int page, int destinationType, float left, float top, com.aspose.ms.System.a.a_2 nextActions)
    {
        AnnotationInfo link = addLink(1, rect, nextActions);
        link.destination.page = page;
        link.destination.type = destinationType;
        link.destLeft = left;
        link.destTop = top;
    }

    /** A link to a page of another PDF file. */
    public final void addRemoteLink(float[] rect, String file, int page, int destinationType, com.aspose.ms.System.a.a_2 nextActions, boolean newWindow)
    {
        AnnotationInfo link = addLink(2, rect, nextActions);
        link.target = file;
        link.destination.page = page;
        link.destination.type = destinationType;
        link.newWindow = newWindow;
    }

    /** {@link #addRemoteLink} under the graph writer's name. */
    public final void addPdfLink(float[] rect, String file, int page, int destinationType, com.aspose.ms.System.a.a_2 nextActions, boolean newWindow)
    {
        addRemoteLink(rect, file, page, destinationType, nextActions, newWindow);
    }

    /** A link to a web address. */
    public final void addUriLink(float[] rect, String url, com.aspose.ms.System.a.a_2 nextActions)
    {
        addLink(3, rect, nextActions).target = url;
    }

    /** {@link #addUriLink} under the graph writer's name. */
    public final void addWebLink(float[] rect, String url, com.aspose.ms.System.a.a_2 nextActions)
    {
        addUriLink(rect, url, nextActions);
    }

    /** A link that opens a file. */
    public final void addFileLink(float[] rect, String file, com.aspose.ms.System.a.a_2 nextActions)
    {
        addLink(4, rect, nextActions).target = file;
    }

    // ---- the names the layout calls the image and text operations by ----
    /** {@link PdfImageInserter#openImageFile} under the layout's name: the handle of the opened image (-1 when it failed). */
    public final int addImage(aspose.pdf.Image image, int imageFileType, String imageFileName, String cmykIccFileName, String intentName,
            int quality, int index, boolean onlyDecompress, boolean enableTiffLzw, byte[] palette, com.aspose.ms.System.d.p inputStream, BlendMode blendMode)
    {
        return openImageFile(image, imageFileType, imageFileName, cmykIccFileName, intentName, quality, index, onlyDecompress, enableTiffLzw, palette, inputStream, blendMode);
    }

    /** {@link #addImage} under the page writer's name (background images). */
    public final int loadImage(aspose.pdf.Image image, int imageFileType, String imageFileName, String cmykIccFileName, String intentName,
            int quality, int index, boolean onlyDecompress, boolean enableTiffLzw, byte[] palette, com.aspose.ms.System.d.p inputStream, BlendMode blendMode)
    {
        return openImageFile(image, imageFileType, imageFileName, cmykIccFileName, intentName, quality, index, onlyDecompress, enableTiffLzw, palette, inputStream, blendMode);
    }

    /** {@link #addImage} under the cell writer's name (cell background images). */
    public final int registerImage(aspose.pdf.Image image, int imageFileType, String imageFileName, String cmykIccFileName, String intentName,
            int quality, int index, boolean onlyDecompress, boolean enableTiffLzw, byte[] palette, com.aspose.ms.System.d.p inputStream, BlendMode blendMode)
    {
        return openImageFile(image, imageFileType, imageFileName, cmykIccFileName, intentName, quality, index, onlyDecompress, enableTiffLzw, palette, inputStream, blendMode);
    }

    /** {@link #showBoxedText} under the page writer's name. */
    public final TextBox showTextBlock(String text, float x, float y, float width, float height, String alignment, boolean reserved, float reservedSize, int reservedMode, float reservedOffset)
    {
        // while no font is selected yet (nothing drawn on the page before), the text takes the
        // writer's default font in the style set by setBold/setItalic, at the default size
        if (getGraphicsStack().states[getGraphicsStack().top].fontIndex == -1)
        {
            TextInfo info = new TextInfo();
            info.setFontName(defaultFontName);
            info.isTrueTypeFontBold(bold);
            info.isTrueTypeFontItalic(italic);
            setFont(getFont(info), info.getFontSize());
        }
        return showBoxedText(text, x, y, width, height, alignment, reserved, reservedSize, reservedMode, reservedOffset);
    }

    /** Text at x, y in the current state (info null) or in the text info's, turned as {@link #showRotatedText}. */
    public final void showTextAt(TextInfo info, String text, float x, float y, int rotation)
    {
        showRotatedText(info, text, x, y, rotation);
    }

    /** {@link #showTextAt} under the text painter's name. */
    public final void showText(TextInfo info, String text, float x, float y, int rotation)
    {
        showRotatedText(info, text, x, y, rotation);
    }

    /**
     * The current font again at another size (the page writer's evaluation mark: the level pushState
     * returned stays, the text drawn next takes the size); nothing when no font is set yet.
     */
    public final void updateState(int depth, float fontSize)
    {
        int font = getGraphicsStack().states[getGraphicsStack().top].fontIndex;
        if (font >= 0)
            setFont(font, fontSize);
    }

    // ---- attachments and notes ----
    private float[] iconColor;

    /** The colour {r, g, b} (0..1) of the icon of the next attachment or note. */
    public final void setIconColor(float[] rgb)
    {
        iconColor = rgb;
    }

    private void takeIconColor(AnnotationInfo annotation)
    {
        if (iconColor == null)
            return;
        annotation.colorRed = iconColor[0];
        annotation.colorGreen = iconColor[1];
        annotation.colorBlue = iconColor[2];
        iconColor = null;
    }

    private static int iconIndex(String icon)
    {
        try
        {
            return Integer.parseInt(icon);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    /**
     * A file attached to the page: info is {file path, title, description, MIME type, icon number};
     * data holds the file when it is not read from the path.
     */
    public final void addFileAttachment(float[] rect, String[] info, com.aspose.ms.System.d.p data)
    {
        AnnotationInfo attachment = addAnnotation(5, rect);
        attachment.target = info[0];
        attachment.title = info[1];
        attachment.contents = info[2];
        attachment.mimeType = info[3];
        attachment.iconIndex = iconIndex(info[4]);
        attachment.fileStream = data;
        takeIconColor(attachment);
    }

    /** A note (text annotation) with its popup's rectangle (null: none), its icon number and whether it opens at once. */
    public final void addTextAnnotation(float[] rect, float[] popup, String contents, String title, String icon, boolean open,
            aspose.pdf.Attachment note)
    {
        AnnotationInfo annotation = addAnnotation(0, rect);
        annotation.contents = contents;
        annotation.title = title;
        annotation.iconIndex = iconIndex(icon);
        annotation.open = open;
        annotation.note = note;
        if (popup != null)
            annotation.popupRect = rectData(popup);
        takeIconColor(annotation);
    }

    /** The page's box as its corners: a, b the lower left, c, d the upper right (d is the page height). */
    public static final class PageRect
    {
        public final float a;
        public final float b;
        public final float c;
        public final float d;

        PageRect(float a, float b, float c, float d)
        {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }

    /** The box of the page being written. */
    public final PageRect getPageRect()
    {
        return new PageRect(0f, 0f, pageWidth, pageHeight);
    }

    // ---- the whole document ----
    /**
     * Writes the document: the writer becomes the document's page writer, each section is laid
     * out (pages are made as the flow needs them), then the writer takes the document's settings,
     * each page is drawn (its fixed paragraphs, the evaluation mark, its border and its paragraphs)
     * and the file is finished with its fonts, page tree, outlines, information and catalog.
     */
    public final void writeDocument(aspose.pdf.Pdf pdf)
    {
        pdf.setContentWriter(this);
        for (int i = 0; i < pdf.getSections().size(); i++)
        {
            // the cursor starts with the section's page size and margins (a paragraph measured
            // before its page is made, as an image, reads them)
            aspose.pdf.Section section = pdf.getSections().get_Item(i);
            PositionCursor cursor = new PositionCursor();
            cursor.setPageWidth(section.getPageInfo().getPageWidth());
            cursor.setPageHeight(section.getPageInfo().getPageHeight());
            cursor.setMargin(section.getPageInfo().getMargin());
            SectionBuilder.layoutSection(pdf, section, cursor);
        }
        // the document's settings go to the writer, the pages are drawn and the file is finished
        PdfSettingsReader.applyPdfSettings(this, pdf);
        close();
    }

    /** {@link PdfImageInserter#openImageData} under the image layout's name (samples or a file given by its kind). */
    public final int addRawImage(int imageFileType, int imageDataType, String imageFileName, byte[] imageData, int width, int height,
            boolean useDCT, int numComponents, int ncomp, String decodeParams, com.aspose.ms.System.Drawing.e range)
    {
        return openImageData(imageFileType, imageDataType, imageFileName, imageData, width, height, useDCT, numComponents, ncomp, decodeParams, range);
    }

    /** {@link PdfImageInserter#openImageData} under the image loader's name. */
    public final int addMemoryImage(int imageFileType, int imageDataType, String imageFileName, byte[] imageData, int width, int height,
            boolean useDCT, int numComponents, int ncomp, String decodeParams, com.aspose.ms.System.Drawing.e range)
    {
        return openImageData(imageFileType, imageDataType, imageFileName, imageData, width, height, useDCT, numComponents, ncomp, decodeParams, range);
    }

    /** {@link PdfImageInserter#openCcittImageFile} under the image layout's name. */
    public final int addCcittImage(String imageFileName, int width, int height, boolean hasK, int k, boolean blackIs1, com.aspose.ms.System.d.p stream)
    {
        return openCcittImageFile(imageFileName, width, height, hasK, k, blackIs1, stream);
    }

    /** {@link #addLocalLink} under the image layout's name. */
    public final void addPageLink(float[] rect, int page, int destinationType, float left, float top, com.aspose.ms.System.a.a_2 nextActions)
    {
        addLocalLink(rect, page, destinationType, left, top, nextActions);
    }

    /** The resources the page content draws with, under the image layout's name (it adds an image's graphics state). */
    public final FontTable getContent()
    {
        return getResources();
    }

    /** A form field on the page: one field annotation whose widgets are the field and its kids (a radio group's buttons). */
    final void addField(FieldAppearance field)
    {
        FieldRectangle bounds = field.getBounds();
        AnnotationInfo annotation = addAnnotation(6, bounds == null ? new float[4] : new float[] { bounds.llx, bounds.lly, bounds.urx, bounds.ury });
        annotation.widgets.addItem(field);
        for (int i = 0; i < field.getKids().size(); i++)
            annotation.widgets.addItem(field.getKids().get_Item(i));
    }

    /** The font program of the registered font named fontName (null: none, or a font not embedded). */
    final FontResource getFontResource(String fontName)
    {
        FontTable table = getFontTable();
        for (int i = 0; i < table.count; i++)
        {
            FontEntry entry = table.entries[i];
            if (entry != null && entry.name != null && entry.name.equalsIgnoreCase(fontName))
                return entry.fontResource;
        }
        return null;
    }
}
