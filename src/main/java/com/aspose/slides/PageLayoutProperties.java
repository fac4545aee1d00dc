/*
 * Wraps an ODF page-layout-properties element and exposes each of its XML attributes as a typed
 * getter and setter pair built on the inherited OdfElement attribute helpers. Most getters pass a
 * fallback that stands in when the attribute is absent; the string getters pass none. Enumerated
 * attributes go through the static AttributeNameList tables, which turn a byte code into the
 * string at that position and back. The five BorderWidth fields are assigned only in
 * initProperties and in their setters, so they stay null until one of those runs.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.ms.System.Xml.XmlDocument;

/**
 * Page layout properties. fo:-style values are read and written under XSL_FO_NS, and every other
 * attribute uses the element's own namespace.
 */
class PageLayoutProperties extends OdfElement {

    /**
     * Only hands the element's names and owning XmlDocument to the base class; this constructor
     * assigns none of the fields below.
     */
    public PageLayoutProperties(String localName, String qName,
                                String namespaceUri, XmlDocument document) {
        super(localName, qName, namespaceUri, document);
    }

    /**
     * Enum lists are matched by position against byte codes, so entries must keep their order.
     * Each getter's default picks an entry by index.
     */
    static final AttributeNameList WRITING_MODE_VALUES = new AttributeNameList(new String[]
    {
            "lr-tb",
            "rl-tb",
            "tb-rl",
            "tb-lr",
            "lr",
            "rl",
            "tb",
            "page"
    });

    /**
     * Index 3, "none", is the default of getTableCentering.
     */
    static final AttributeNameList TABLE_CENTERING_VALUES = new AttributeNameList(new String[]
    {
            "horizontal",
            "vertical",
            "both",
            "none"
    });

    /**
     * Index 1, "ltr", is the default of getPrintPageOrder.
     */
    static final AttributeNameList PAGE_ORDER_VALUES = new AttributeNameList(new String[]
    {
            "ttb",
            "ltr"
    });

    /**
     * Index 0, "landscape", is the default of getPrintOrientation.
     */
    static final AttributeNameList ORIENTATION_VALUES = new AttributeNameList(new String[]
    {
            "landscape",
            "portrait"
    });

    /**
     * Eight print token names, kept in the same fixed positional form as the other tables.
     */
    static final AttributeNameList PRINT_VALUES = new AttributeNameList(new String[]
    {
            "headers",
            "grid",
            "annotations",
            "objects",
            "charts",
            "drawings",
            "formulas",
            "zero-values"
    });

    /**
     * Index 0, "none", is the default of getLayoutGridMode.
     */
    static final AttributeNameList GRID_MODE_VALUES = new AttributeNameList(new String[]
    {
            "none",
            "line",
            "both"
    });

    /**
     * Local element name, in the same hyphenated form as the attribute names below.
     */
    static final String ELEMENT_NAME = "page-layout-properties";

    /**
     * Used by the background colour, border, margin, padding and page size accessors; every
     * accessor from first-page-number on uses getNamespaceURI() instead.
     */
    static final String XSL_FO_NS = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";

    /**
     * Each wrapper is bound to this element and one attribute name, and is replaced whenever
     * initProperties runs.
     */
    protected BorderWidth borderLineWidth;
    /**
     * Each side gets its own wrapper object, bound to a side-specific attribute name separate from
     * the shorthand border-line-width.
     */
    protected BorderWidth borderLineWidthTop;
    protected BorderWidth borderLineWidthBottom;
    protected BorderWidth borderLineWidthLeft;
    protected BorderWidth borderLineWidthRight;

    @Override
    void initProperties() {
        // The base properties are initialised before the border wrappers are created.
        super.initProperties();
        // Each wrapper receives this element and its attribute name, and running initProperties
        // again replaces any wrapper stored earlier through a setter.
        borderLineWidth = new BorderWidth(this, "border-line-width");
        borderLineWidthTop = new BorderWidth(this, "border-line-width-top");
        borderLineWidthBottom = new BorderWidth(this, "border-line-width-bottom");
        borderLineWidthLeft = new BorderWidth(this, "border-line-width-left");
        // Only the five wrappers are set up here. Plain attributes need no setup because their
        // defaults are passed at each read.
        borderLineWidthRight = new BorderWidth(this, "border-line-width-right");
    }

    @Override
    void initDefaults() {
        // Adds no defaults of its own; missing values fall back to the defaults in each getter.
        super.initDefaults();
    }

    public Color2 getBackgroundColor() {
        // When absent, the colour is ARGB 0, which has zero alpha, so a missing background reads
        // as fully transparent.
        return getColorAttribute("background-color", XSL_FO_NS, Color2.fromArgb(0).toArgb());
    }

    public void setBackgroundColor(Color2 value) {
        // value must not be null, since toArgb() is called on it.
        setColorAttribute("background-color", XSL_FO_NS, value.toArgb());
    }

    /**
     * Border strings come back as raw text; no fallback is passed, so a missing attribute gives
     * whatever getAttribute returns without one.
     */
    public String getBorder() {
        return getAttribute("border", XSL_FO_NS);
    }

    /**
     * Writes only the shorthand border attribute; border-top, border-bottom, border-left and
     * border-right are separate attributes here and keep their own values.
     */
    public void setBorder(String value) {
        setAttribute("border", XSL_FO_NS, value);
    }

    public String getBorderBottom() {
        return getAttribute("border-bottom", XSL_FO_NS);
    }

    public void setBorderBottom(String value) {
        setAttribute("border-bottom", XSL_FO_NS, value);
    }

    public String getBorderLeft() {
        return getAttribute("border-left", XSL_FO_NS);
    }

    public void setBorderLeft(String value) {
        setAttribute("border-left", XSL_FO_NS, value);
    }

    public String getBorderRight() {
        return getAttribute("border-right", XSL_FO_NS);
    }

    public void setBorderRight(String value) {
        setAttribute("border-right", XSL_FO_NS, value);
    }

    public String getBorderTop() {
        return getAttribute("border-top", XSL_FO_NS);
    }

    public void setBorderTop(String value) {
        setAttribute("border-top", XSL_FO_NS, value);
    }

    public double getMargin() {
        // Missing margin and padding attributes read as 0.
        return getDoubleAttribute("margin", XSL_FO_NS, 0);
    }

    /**
     * Writes the shorthand margin only; the four side margins are separate attributes and are
     * neither read nor changed by this call.
     */
    public void setMargin(double value) {
        setDoubleAttribute("margin", XSL_FO_NS, value);
    }

    public double getMarginBottom() {
        return getDoubleAttribute("margin-bottom", XSL_FO_NS, 0);
    }

    public void setMarginBottom(double value) {
        setDoubleAttribute("margin-bottom", XSL_FO_NS, value);
    }

    public double getMarginLeft() {
        return getDoubleAttribute("margin-left", XSL_FO_NS, 0);
    }

    public void setMarginLeft(double value) {
        setDoubleAttribute("margin-left", XSL_FO_NS, value);
    }

    public double getMarginRight() {
        return getDoubleAttribute("margin-right", XSL_FO_NS, 0);
    }

    public void setMarginRight(double value) {
        setDoubleAttribute("margin-right", XSL_FO_NS, value);
    }

    public double getMarginTop() {
        return getDoubleAttribute("margin-top", XSL_FO_NS, 0);
    }

    public void setMarginTop(double value) {
        setDoubleAttribute("margin-top", XSL_FO_NS, value);
    }

    public double getPadding() {
        return getDoubleAttribute("padding", XSL_FO_NS, 0);
    }

    /**
     * As with margin, the shorthand padding and the four side paddings are written independently
     * of each other.
     */
    public void setPadding(double value) {
        setDoubleAttribute("padding", XSL_FO_NS, value);
    }

    public double getPaddingBottom() {
        return getDoubleAttribute("padding-bottom", XSL_FO_NS, 0);
    }

    public void setPaddingBottom(double value) {
        setDoubleAttribute("padding-bottom", XSL_FO_NS, value);
    }

    public double getPaddingLeft() {
        return getDoubleAttribute("padding-left", XSL_FO_NS, 0);
    }

    public void setPaddingLeft(double value) {
        setDoubleAttribute("padding-left", XSL_FO_NS, value);
    }

    public double getPaddingRight() {
        return getDoubleAttribute("padding-right", XSL_FO_NS, 0);
    }

    public void setPaddingRight(double value) {
        setDoubleAttribute("padding-right", XSL_FO_NS, value);
    }

    public double getPaddingTop() {
        return getDoubleAttribute("padding-top", XSL_FO_NS, 0);
    }

    public void setPaddingTop(double value) {
        setDoubleAttribute("padding-top", XSL_FO_NS, value);
    }

    public double getPageHeight() {
        // The defaults are 720 wide by 540 high: 720 / 540 = 4:3.
        return getDoubleAttribute("page-height", XSL_FO_NS, 540);
    }

    /**
     * Height and width are written independently, so setting one leaves the other, or its default,
     * as it was; for example, setting only the height to 405 with no width stored gives 720 by
     * 405, a 16:9 page.
     */
    public void setPageHeight(double value) {
        setDoubleAttribute("page-height", XSL_FO_NS, value);
    }

    public double getPageWidth() {
        return getDoubleAttribute("page-width", XSL_FO_NS, 720);
    }

    public void setPageWidth(double value) {
        setDoubleAttribute("page-width", XSL_FO_NS, value);
    }

    /**
     * Returns the stored field as is: null before initProperties, and afterwards the wrapper it
     * created or the one setBorderLineWidth last stored.
     */
    public BorderWidth getBorderLineWidth() {
        return borderLineWidth;
    }

    /**
     * The border setters only swap the wrapper object and write no attribute themselves.
     */
    public void setBorderLineWidth(BorderWidth value) {
        borderLineWidth = value;
    }

    /**
     * Like the other side getters, returns the field itself, so callers get the same wrapper
     * object that this element holds.
     */
    public BorderWidth getBorderLineWidthBottom() {
        return borderLineWidthBottom;
    }

    public void setBorderLineWidthBottom(BorderWidth value) {
        borderLineWidthBottom = value;
    }

    public BorderWidth getBorderLineWidthLeft() {
        return borderLineWidthLeft;
    }

    public void setBorderLineWidthLeft(BorderWidth value) {
        borderLineWidthLeft = value;
    }

    public BorderWidth getBorderLineWidthRight() {
        return borderLineWidthRight;
    }

    public void setBorderLineWidthRight(BorderWidth value) {
        borderLineWidthRight = value;
    }

    public BorderWidth getBorderLineWidthTop() {
        return borderLineWidthTop;
    }

    public void setBorderLineWidthTop(BorderWidth value) {
        borderLineWidthTop = value;
    }

    public int getFirstPageNumber() {
        // Page numbering starts at 1 when the attribute is absent.
        return getIntAttribute("first-page-number", getNamespaceURI(), 1);
    }

    public void setFirstPageNumber(int value) {
        setIntAttribute("first-page-number", getNamespaceURI(), value);
    }

    /**
     * Read in the element's own namespace, like first-page-number; a missing footnote height reads
     * as 0.
     */
    public double getFootnoteMaxHeight() {
        return getDoubleAttribute("footnote-max-height", getNamespaceURI(), 0);
    }

    public void setFootnoteMaxHeight(double value) {
        setDoubleAttribute("footnote-max-height", getNamespaceURI(), value);
    }

    /**
     * Grid base sizes read as 0 when absent, like the other grid measures below.
     */
    public double getLayoutGridBaseHeight() {
        return getDoubleAttribute("layout-grid-base-height", getNamespaceURI(), 0);
    }

    public void setLayoutGridBaseHeight(double value) {
        setDoubleAttribute("layout-grid-base-height", getNamespaceURI(), value);
    }

    public double getLayoutGridBaseWidth() {
        return getDoubleAttribute("layout-grid-base-width", getNamespaceURI(), 0);
    }

    public void setLayoutGridBaseWidth(double value) {
        setDoubleAttribute("layout-grid-base-width", getNamespaceURI(), value);
    }

    public Color2 getLayoutGridColor() {
        // A missing grid colour also reads as ARGB 0.
        return getColorAttribute("layout-grid-color", getNamespaceURI(), Color2.fromArgb(0).toArgb());
    }

    /**
     * As with the background colour, a null value fails at the toArgb call before anything is
     * written.
     */
    public void setLayoutGridColor(Color2 value) {
        setColorAttribute("layout-grid-color", getNamespaceURI(), value.toArgb());
    }

    /**
     * Each boolean grid flag in this group reads as false when its attribute is absent.
     */
    public boolean getLayoutGridDisplay() {
        return getBooleanAttribute("layout-grid-display", getNamespaceURI(), false);
    }

    public void setLayoutGridDisplay(boolean value) {
        setBooleanAttribute("layout-grid-display", getNamespaceURI(), value);
    }

    public int getLayoutGridLines() {
        // A missing grid line count reads as 0.
        return getIntAttribute("layout-grid-lines", getNamespaceURI(), 0);
    }

    public void setLayoutGridLines(int value) {
        setIntAttribute("layout-grid-lines", getNamespaceURI(), value);
    }

    public byte getLayoutGridMode() {
        // Default 0 maps to "none" in GRID_MODE_VALUES.
        return (byte)getEnumAttribute(GRID_MODE_VALUES, "layout-grid-mode", getNamespaceURI(), 0);
    }

    /**
     * Writes the GRID_MODE_VALUES entry at position value, so the valid codes are 0 to 2; for
     * example 1 stores "line".
     */
    public void setLayoutGridMode(byte value) {
        setEnumAttribute(GRID_MODE_VALUES, "layout-grid-mode", getNamespaceURI(), value);
    }

    public boolean getLayoutGridPrint() {
        return getBooleanAttribute("layout-grid-print", getNamespaceURI(), false);
    }

    public void setLayoutGridPrint(boolean value) {
        setBooleanAttribute("layout-grid-print", getNamespaceURI(), value);
    }

    public boolean getLayoutGridRubyBelow() {
        return getBooleanAttribute("layout-grid-ruby-below", getNamespaceURI(), false);
    }

    public void setLayoutGridRubyBelow(boolean value) {
        setBooleanAttribute("layout-grid-ruby-below", getNamespaceURI(), value);
    }

    /**
     * A missing ruby height reads as 0, the same as the grid base sizes.
     */
    public double getLayoutGridRubyHeight() {
        return getDoubleAttribute("layout-grid-ruby-height", getNamespaceURI(), 0);
    }

    public void setLayoutGridRubyHeight(double value) {
        setDoubleAttribute("layout-grid-ruby-height", getNamespaceURI(), value);
    }

    public boolean getLayoutGridSnapTo() {
        return getBooleanAttribute("layout-grid-snap-to", getNamespaceURI(), false);
    }

    public void setLayoutGridSnapTo(boolean value) {
        setBooleanAttribute("layout-grid-snap-to", getNamespaceURI(), value);
    }

    public boolean getLayoutGridStandardMode() {
        return getBooleanAttribute("layout-grid-standard-mode", getNamespaceURI(), false);
    }

    public void setLayoutGridStandardMode(boolean value) {
        setBooleanAttribute("layout-grid-standard-mode", getNamespaceURI(), value);
    }

    /**
     * The numbering strings, like the border strings, are read with no fallback argument.
     */
    public String getNumFormat() {
        return getAttribute("num-format", getNamespaceURI());
    }

    public void setNumFormat(String value) {
        setAttribute("num-format", getNamespaceURI(), value);
    }

    /**
     * num-letter-sync reads as false when absent.
     */
    public boolean getNumLetterSync() {
        return getBooleanAttribute("num-letter-sync", getNamespaceURI(), false);
    }

    public void setNumLetterSync(boolean value) {
        setBooleanAttribute("num-letter-sync", getNamespaceURI(), value);
    }

    public String getNumPrefix() {
        return getAttribute("num-prefix", getNamespaceURI());
    }

    public void setNumPrefix(String value) {
        setAttribute("num-prefix", getNamespaceURI(), value);
    }

    public String getNumSuffix() {
        return getAttribute("num-suffix", getNamespaceURI());
    }

    public void setNumSuffix(String value) {
        setAttribute("num-suffix", getNamespaceURI(), value);
    }

    /**
     * The tray name is plain text and is read with no fallback.
     */
    public String getPaperTrayName() {
        return getAttribute("paper-tray-name", getNamespaceURI());
    }

    public void setPaperTrayName(String value) {
        setAttribute("paper-tray-name", getNamespaceURI(), value);
    }

    public String getPrint() {
        // Returned as the raw string, with no enum lookup.
        return getAttribute("print", getNamespaceURI());
    }

    /**
     * Stores the string exactly as given; nothing here checks it against PRINT_VALUES.
     */
    public void setPrint(String value) {
        setAttribute("print", getNamespaceURI(), value);
    }

    public byte getPrintOrientation() {
        return (byte)getEnumAttribute(ORIENTATION_VALUES, "print-orientation", getNamespaceURI(), 0);
    }

    /**
     * Codes 0 and 1 select "landscape" and "portrait" in ORIENTATION_VALUES.
     */
    public void setPrintOrientation(byte value) {
        setEnumAttribute(ORIENTATION_VALUES, "print-orientation", getNamespaceURI(), value);
    }

    public byte getPrintPageOrder() {
        // Default 1 is "ltr", not the first entry.
        return (byte)getEnumAttribute(PAGE_ORDER_VALUES, "print-page-order", getNamespaceURI(), 1);
    }

    /**
     * Codes 0 and 1 select "ttb" and "ltr"; writing 1 stores the same value the getter reports
     * when the attribute is absent.
     */
    public void setPrintPageOrder(byte value) {
        setEnumAttribute(PAGE_ORDER_VALUES, "print-page-order", getNamespaceURI(), value);
    }

    /**
     * The referenced style name is stored as plain text, and nothing here looks that style up.
     */
    public String getRegisterTruthRefStyleName() {
        return getAttribute("register-truth-ref-style-name", getNamespaceURI());
    }

    public void setRegisterTruthRefStyleName(String value) {
        setAttribute("register-truth-ref-style-name", getNamespaceURI(), value);
    }

    public int getScaleTo() {
        // Default 100 when scale-to is absent.
        return getIntAttribute("scale-to", getNamespaceURI(), 100);
    }

    /**
     * scale-to and scale-to-pages are separate attributes, and setting one neither reads nor
     * clears the other.
     */
    public void setScaleTo(int value) {
        setIntAttribute("scale-to", getNamespaceURI(), value);
    }

    public int getScaleToPages() {
        // Default 0 when scale-to-pages is absent.
        return getIntAttribute("scale-to-pages", getNamespaceURI(), 0);
    }

    /**
     * Written as a plain int; a stored 0 reads back the same as an absent attribute.
     */
    public void setScaleToPages(int value) {
        setIntAttribute("scale-to-pages", getNamespaceURI(), value);
    }

    /**
     * Shadow is a raw string read with no fallback argument.
     */
    public String getShadow() {
        return getAttribute("shadow", getNamespaceURI());
    }

    public void setShadow(String value) {
        setAttribute("shadow", getNamespaceURI(), value);
    }

    public byte getTableCentering() {
        // Default 3 is "none", the last of the four entries.
        return (byte)getEnumAttribute(TABLE_CENTERING_VALUES, "table-centering", getNamespaceURI(), 3);
    }

    /**
     * Codes 0 to 3 select "horizontal", "vertical", "both" or "none" in that order.
     */
    public void setTableCentering(byte value) {
        setEnumAttribute(TABLE_CENTERING_VALUES, "table-centering", getNamespaceURI(), value);
    }

    public byte getWritingMode() {
        // Default 0 is "lr-tb".
        return (byte)getEnumAttribute(WRITING_MODE_VALUES, "writing-mode", getNamespaceURI(), 0);
    }

    /**
     * Codes 0 to 7 select the eight WRITING_MODE_VALUES entries by position; for example 2 writes
     * "tb-rl" and 7 writes "page".
     */
    public void setWritingMode(byte value) {
        setEnumAttribute(WRITING_MODE_VALUES, "writing-mode", getNamespaceURI(), value);
    }
}
