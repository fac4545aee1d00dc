/*
 * Exposes a border element's color, width, height, style and vertical alignment as typed values.
 * Each getter reads an attribute in the element's own namespace through an OdfElement helper and
 * returns a fixed default when the attribute is absent; each setter writes the value back. Style
 * and vertical alignment are kept as byte codes resolved against the STYLE_VALUES and
 * VERTICAL_ALIGN_VALUES name lists.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.ms.System.Xml.XmlDocument;

class CellBorderElement extends OdfElement {
    /**
     * The vertical-align byte codes are resolved against this list, so reordering it changes which
     * stored names the codes map to.
     */
    static final AttributeNameList VERTICAL_ALIGN_VALUES =
            new AttributeNameList(new String[]{"top", "middle", "bottom", "auto"});
    static final AttributeNameList STYLE_VALUES = new AttributeNameList(new String[]{"none", "solid", "dotted", "dashed", "dot-dashed"});
    static final String COLUMN_SEP_NAME = "column-sep";
    static final String NAMESPACE_URI = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";

    public CellBorderElement(String prefix, String namespaceUri, String name, XmlDocument own) {
        super(prefix, namespaceUri, name, own);
    }

    public Color2 getColor() {
        // With no color attribute, the result is the color built from ARGB 0, in which all four
        // channels are zero.
        return getColorAttribute("color", getNamespaceURI(), Color2.fromArgb(0).toArgb());
    }

    public void setColor(Color2 value) {
        // value.toArgb() runs before anything is written, so a null color throws
        // NullPointerException and leaves the attribute unchanged.
        setColorAttribute("color", getNamespaceURI(), value.toArgb());
    }

    public double getWidth() {
        return getDoubleAttribute("width", getNamespaceURI(), 0.0);
    }

    public void setWidth(double value) {
        setDoubleAttribute("width", getNamespaceURI(), value);
    }

    public int getHeight() {
        // A missing height reads as 100, not 0.
        return getPercentAttribute("height", getNamespaceURI(), 100);
    }

    public void setHeight(int value) {
        setPercentAttribute("height", getNamespaceURI(), value);
    }

    public byte getStyle() {
        return (byte) getEnumAttribute(STYLE_VALUES, "style", getNamespaceURI(), 1);
    }

    public void setStyle(byte value) {
        setEnumAttribute(STYLE_VALUES, "style", getNamespaceURI(), value);
    }

    public byte getVerticalAlign() {
        return (byte) getEnumAttribute(VERTICAL_ALIGN_VALUES, "vertical-align", getNamespaceURI(), 0);
    }

    public void setVerticalAlign(byte value) {
        setEnumAttribute(VERTICAL_ALIGN_VALUES, "vertical-align", getNamespaceURI(), value);
    }
}
