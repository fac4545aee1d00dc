/*
 * Holds a theme font scheme: a major and a minor FontsEx set, a list of supplemental extensions,
 * and the scheme's name. Reading finds the named child element and fills all four parts from it;
 * writing gets or creates that element and writes the same parts back in the same order. The major
 * and minor sets use the DrawingML main namespace. applyDefaultFont overwrites both sets with one
 * shared Arial font.
 */
package com.aspose.slides;

public class FontSchemeEx {
    private FontsEx majorFont;
    private FontsEx minorFont;
    private ExtensionList supplementalFonts;
    /**
     * The constructor does not set this. It stays null until readFontSchemeContent runs.
     */
    private String fontName;
    /**
     * The same static object is assigned to all six font slots, both here and in every other
     * FontSchemeEx.
     */
    private static final FontDataEx defaultFont = new FontDataEx("Arial");

    FontSchemeEx() {
        majorFont = new FontsEx();
        minorFont = new FontsEx();
        supplementalFonts = new ExtensionList();
    }

    void readFontScheme(XmlElement parent, String elementName, String namespace) {
        // The caller chooses the element name and namespace, while the inner majorFont and
        // minorFont children always use the DrawingML namespace below.
        XmlElement fontSchemeElement = parent.getChild(elementName, namespace);
        readFontSchemeContent(fontSchemeElement);
    }

    private void readFontSchemeContent(XmlElement fontSchemeElement) {
        String namespace = "http://schemas.openxmlformats.org/drawingml/2006/main";
        majorFont.readFont(fontSchemeElement, "majorFont", namespace);
        minorFont.readFont(fontSchemeElement, "minorFont", namespace);
        supplementalFonts.readContent(fontSchemeElement);
        fontName = fontSchemeElement.getAttribute("name", "");
    }

    /**
     * This replaces whatever readFontScheme loaded into the Latin, East Asian and complex script
     * slots of both sets. The name and the supplemental extensions are left as they are.
     */
    void applyDefaultFont() {
        majorFont.setLatinFont(defaultFont);
        majorFont.setEastAsianFont(defaultFont);
        majorFont.setComplexScriptFont(defaultFont);
        minorFont.setLatinFont(defaultFont);
        minorFont.setEastAsianFont(defaultFont);
        minorFont.setComplexScriptFont(defaultFont);
    }

    void writeFontScheme(XmlElement parent, String elementName, String namespace) {
        // getOrCreateChild lets writing work whether or not the parent already has this element.
        XmlElement fontSchemeElement = parent.getOrCreateChild(elementName, namespace);
        writeFontSchemeContent(fontSchemeElement);
    }

    private void writeFontSchemeContent(XmlElement fontSchemeElement) {
        String namespace = "http://schemas.openxmlformats.org/drawingml/2006/main";
        majorFont.writeFont(fontSchemeElement, "majorFont", namespace);
        minorFont.writeFont(fontSchemeElement, "minorFont", namespace);
        supplementalFonts.writeContent(fontSchemeElement);
        // For a scheme that was never read, the name passed here is null.
        fontSchemeElement.setAttribute("name", "", fontName);
    }

    public FontsEx getMinor() {
        return minorFont;
    }

    public FontsEx getMajor() {
        return majorFont;
    }

    public String getName() {
        return fontName;
    }

}
