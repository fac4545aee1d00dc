/*
 * Models an ODF graphic-properties element and exposes its stroke, marker, padding, shadow,
 * text-area and image-adjustment attributes as typed getters and setters. These read and write XML
 * attributes through the OdfElement helpers. Each attribute is tied to one of three fixed
 * namespaces: drawing, SVG-compatible or XSL-FO-compatible. Enumerated attributes are byte indexes
 * into fixed name lists, so the order of each list defines its byte values. A separate
 * OdfGraphicProperties object is rebuilt on reset and applied to this element in finishElement,
 * before the base class finishes it.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.ms.System.Xml.XmlDocument;

class OdfGraphicStyle extends OdfElement
{
    /**
     * getColorMode uses index 3, standard, as its default.
     */
    static final AttributeNameList COLOR_MODE_VALUES = new AttributeNameList(new String[] { "greyscale", "mono", "watermark", "standard" });

    /**
     * getTextareaVerticalAlign defaults to index 0, top; justify is index 3.
     */
    static final AttributeNameList TEXT_VERTICAL_ALIGN_VALUES = new AttributeNameList(new String[] { "top", "middle", "bottom", "justify" });

    /**
     * getTextareaHorizontalAlign defaults to index 1, center. Justify is index 3 here as well, so
     * both align lists share that byte.
     */
    static final AttributeNameList TEXT_HORIZONTAL_ALIGN_VALUES = new AttributeNameList(new String[] { "left", "center", "right", "justify" });

    /**
     * getShadow defaults to index 1, hidden, so an element without a shadow attribute reads as
     * having no visible shadow.
     */
    static final AttributeNameList VISIBILITY_VALUES = new AttributeNameList(new String[] { "visible", "hidden" });

    /**
     * getStrokeLinejoin defaults to index 4, none.
     */
    static final AttributeNameList LINE_JOIN_VALUES = new AttributeNameList(new String[] { "miter", "round", "bevel", "middle", "none", "inherit" });

    /**
     * getStroke defaults to index 2, solid. Inserting or reordering names would change which
     * stroke each stored byte means.
     */
    static final AttributeNameList DASH_STYLE_VALUES = new AttributeNameList(new String[] { "none", "dash", "solid"});

    /**
     * Unlike OdfGradientStyle, which uses the element's own namespace URI, every attribute here
     * names one of these fixed URIs. An attribute written in a different namespace would not be
     * found by its getter.
     */
    static final String DRAWING_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
    static final String SVG_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
    static final String FO_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";

    static final String ELEMENT_NAME = "graphic-properties";

    /**
     * Starts with the no-argument constructor; reset replaces it with an instance built from this
     * element.
     */
    protected OdfGraphicProperties graphicProperties = new OdfGraphicProperties();


    public OdfGraphicStyle(String prefix, String name, String qualifiedName, XmlDocument ownerDocument)
    {
        super(prefix, name, qualifiedName, ownerDocument);
    }

    /**
     * Runs the base reset first and then builds a new OdfGraphicProperties from this element. Any
     * properties object set earlier, including one passed to setGraphicProperties, is dropped.
     */
    void reset()
    {
        super.reset();
        graphicProperties = new OdfGraphicProperties(this);
    }

    /**
     * Applies graphicProperties to this element before the base finishElement runs, so any
     * attributes it sets are already present during the base step.
     */
    void finishElement()
    {
        graphicProperties.applyTo(this);
        super.finishElement();
    }

    public OdfGraphicProperties getGraphicProperties() { return graphicProperties; }

    /**
     * The new object takes effect only when finishElement applies it, and a later reset replaces
     * it.
     */
    public void setGraphicProperties(OdfGraphicProperties value)
    {
        graphicProperties = value;
    }

    // graphic-properties attributes

    public byte getStroke() { return (byte)getEnumAttribute(DASH_STYLE_VALUES, "stroke", DRAWING_NAMESPACE, 2); }

    /**
     * Takes a byte index into DASH_STYLE_VALUES: 0 none, 1 dash, 2 solid.
     */
    public void setStroke(byte value) { setEnumAttribute(DASH_STYLE_VALUES, "stroke", DRAWING_NAMESPACE, value); }

    public String getStrokeDash() { return getStringAttribute("stroke-dash", DRAWING_NAMESPACE); }

    public void setStrokeDash(String value) { setStringAttribute("stroke-dash", DRAWING_NAMESPACE, value); }

    public String getStrokeDashNames() { return getStringAttribute("stroke-dash-names", DRAWING_NAMESPACE); }

    public void setStrokeDashNames(String value) { setStringAttribute("stroke-dash-names", DRAWING_NAMESPACE, value); }

    /**
     * Several length and opacity getters default to NaN. Because NaN never equals itself, callers
     * have to test the result with Double.isNaN, not ==.
     */
    public double getStrokeWidth() { return getLengthAttribute("stroke-width", SVG_NAMESPACE, Double.NaN); }

    public void setStrokeWidth(double value) { setLengthAttribute("stroke-width", SVG_NAMESPACE, value); }

    /**
     * The color getters for stroke, symbol and shadow all fall back to Color2.fromArgb(0) when the
     * attribute is absent.
     */
    public Color2 getStrokeColor() { return getColorAttribute("stroke-color", SVG_NAMESPACE, Color2.fromArgb(0).copy()); }

    public void setStrokeColor(Color2 value) { setColorAttribute("stroke-color", SVG_NAMESPACE, value.copy()); }

    public String getMarkerStart() { return getStringAttribute("marker-start", DRAWING_NAMESPACE); }

    public void setMarkerStart(String value) { setStringAttribute("marker-start", DRAWING_NAMESPACE, value); }

    public String getMarkerEnd() { return getStringAttribute("marker-end", DRAWING_NAMESPACE); }

    public void setMarkerEnd(String value) { setStringAttribute("marker-end", DRAWING_NAMESPACE, value); }

    /**
     * The start marker width defaults to 0.3, but the end marker width below defaults to 0.0, so
     * the two markers differ when neither attribute is present.
     */
    public double getMarkerStartWidth() { return getLengthAttribute("marker-start-width", DRAWING_NAMESPACE, 0.3); }

    public void setMarkerStartWidth(double value) { setLengthAttribute("marker-start-width", DRAWING_NAMESPACE, value); }

    public double getMarkerEndWidth() { return getLengthAttribute("marker-end-width", DRAWING_NAMESPACE, 0.0); }

    public void setMarkerEndWidth(double value) { setLengthAttribute("marker-end-width", DRAWING_NAMESPACE, value); }

    /**
     * All of this class's boolean attributes, from the auto-grow flags to color inversion, default
     * to false.
     */
    public boolean isAutoGrowWidth() { return getBooleanAttribute("auto-grow-width", DRAWING_NAMESPACE, false); }

    public void setAutoGrowWidth(boolean value) { setBooleanAttribute("auto-grow-width", DRAWING_NAMESPACE, value); }

    public boolean isAutoGrowHeight() { return getBooleanAttribute("auto-grow-height", DRAWING_NAMESPACE, false); }

    public void setAutoGrowHeight(boolean value) { setBooleanAttribute("auto-grow-height", DRAWING_NAMESPACE, value); }

    public boolean isMarkerStartCenter() { return getBooleanAttribute("marker-start-center", DRAWING_NAMESPACE, false); }

    public void setMarkerStartCenter(boolean value) { setBooleanAttribute("marker-start-center", DRAWING_NAMESPACE, value); }

    public boolean isMarkerEndCenter() { return getBooleanAttribute("marker-end-center", DRAWING_NAMESPACE, false); }

    public void setMarkerEndCenter(boolean value) { setBooleanAttribute("marker-end-center", DRAWING_NAMESPACE, value); }

    /**
     * Opacity is read as a plain double, not as a length, and defaults to NaN when absent.
     */
    public double getStrokeOpacity() { return getDoubleAttribute("stroke-opacity", SVG_NAMESPACE, Double.NaN); }
    
    public void setStrokeOpacity(double value) { setDoubleAttribute("stroke-opacity", SVG_NAMESPACE, value); }

    public byte getStrokeLinejoin() { return (byte)getEnumAttribute(LINE_JOIN_VALUES, "stroke-linejoin", DRAWING_NAMESPACE, 4); }

    public void setStrokeLinejoin(byte value) { setEnumAttribute(LINE_JOIN_VALUES, "stroke-linejoin", DRAWING_NAMESPACE, value); }

    /**
     * The combined padding and the four side paddings are separate attributes. Each side getter
     * reads only its own attribute and returns NaN when that attribute is absent, even if padding
     * is set.
     */
    public double getPadding() { return getLengthAttribute("padding", FO_NAMESPACE, Double.NaN); }

    public void setPadding(double value) { setLengthAttribute("padding", FO_NAMESPACE, value); }

    public double getPaddingTop() { return getLengthAttribute("padding-top", FO_NAMESPACE, Double.NaN); }

    public void setPaddingTop(double value) { setLengthAttribute("padding-top", FO_NAMESPACE, value); }

    public double getPaddingBottom() { return getLengthAttribute("padding-bottom", FO_NAMESPACE, Double.NaN); }

    public void setPaddingBottom(double value) { setLengthAttribute("padding-bottom", FO_NAMESPACE, value); }

    public double getPaddingLeft() { return getLengthAttribute("padding-left", FO_NAMESPACE, Double.NaN); }

    public void setPaddingLeft(double value) { setLengthAttribute("padding-left", FO_NAMESPACE, value); }

    public double getPaddingRight() { return getLengthAttribute("padding-right", FO_NAMESPACE, Double.NaN); }

    public void setPaddingRight(double value) { setLengthAttribute("padding-right", FO_NAMESPACE, value); }

    public Color2 getSymbolColor() { return getColorAttribute("symbol-color", DRAWING_NAMESPACE, Color2.fromArgb(0).copy()); }

    public void setSymbolColor(Color2 value) { setColorAttribute("symbol-color", DRAWING_NAMESPACE, value.copy()); }

    /**
     * Returns an index into VISIBILITY_VALUES: 0 visible, 1 hidden.
     */
    public byte getShadow()
    {
        return (byte)getEnumAttribute(VISIBILITY_VALUES, "shadow", DRAWING_NAMESPACE, 1);
    }

    public void setShadow(byte value)
    {
        setEnumAttribute(VISIBILITY_VALUES, "shadow", DRAWING_NAMESPACE, value);
    }

    /**
     * Both shadow offsets default to 0.3 when absent.
     */
    public double getShadowOffsetX() { return getLengthAttribute("shadow-offset-x", DRAWING_NAMESPACE, 0.3); }

    public void setShadowOffsetX(double value) { setLengthAttribute("shadow-offset-x", DRAWING_NAMESPACE, value); }

    public double getShadowOffsetY() { return getLengthAttribute("shadow-offset-y", DRAWING_NAMESPACE, 0.3); }

    public void setShadowOffsetY(double value) { setLengthAttribute("shadow-offset-y", DRAWING_NAMESPACE, value); }

    public Color2 getShadowColor() { return getColorAttribute("shadow-color", DRAWING_NAMESPACE, Color2.fromArgb(0).copy()); }

    public void setShadowColor(Color2 value) { setColorAttribute("shadow-color", DRAWING_NAMESPACE, value.copy()); }

    /**
     * Shadow opacity is read as an int, unlike stroke opacity, and defaults to 0.
     */
    public int getShadowOpacity() { return getIntAttribute("shadow-opacity", DRAWING_NAMESPACE, 0); }

    public void setShadowOpacity(int value) { setIntAttribute("shadow-opacity", DRAWING_NAMESPACE, value); }

    /**
     * Returns an index into TEXT_VERTICAL_ALIGN_VALUES; for example, 1 means middle.
     */
    public byte getTextareaVerticalAlign()
    {
        return (byte)getEnumAttribute(TEXT_VERTICAL_ALIGN_VALUES, "textarea-vertical-align", DRAWING_NAMESPACE, 0);
    }

    public void setTextareaVerticalAlign(byte value)
    {
        setEnumAttribute(TEXT_VERTICAL_ALIGN_VALUES, "textarea-vertical-align", DRAWING_NAMESPACE, value);
    }

    /**
     * Returns an index into TEXT_HORIZONTAL_ALIGN_VALUES; for example, 2 means right.
     */
    public byte getTextareaHorizontalAlign()
    {
        return (byte)getEnumAttribute(TEXT_HORIZONTAL_ALIGN_VALUES, "textarea-horizontal-align", DRAWING_NAMESPACE, 1);
    }

    public void setTextareaHorizontalAlign(byte value)
    {
        setEnumAttribute(TEXT_HORIZONTAL_ALIGN_VALUES, "textarea-horizontal-align", DRAWING_NAMESPACE, value);
    }

    /**
     * Returns an index into COLOR_MODE_VALUES: 0 greyscale, 1 mono, 2 watermark, 3 standard.
     */
    public byte getColorMode()
    {
        return (byte)getEnumAttribute(COLOR_MODE_VALUES, "color-mode", DRAWING_NAMESPACE, 3);
    }

    public void setColorMode(byte value)
    {
        setEnumAttribute(COLOR_MODE_VALUES, "color-mode", DRAWING_NAMESPACE, value);
    }

    public boolean isColorInversion() { return getBooleanAttribute("color-inversion", DRAWING_NAMESPACE, false); }

    public void setColorInversion(boolean value) { setBooleanAttribute("color-inversion", DRAWING_NAMESPACE, value); }

    /**
     * Luminance and contrast default to 0 when absent.
     */
    public int getLuminance() { return getIntAttribute("luminance", DRAWING_NAMESPACE, 0); }

    public void setLuminance(int value) { setIntAttribute("luminance", DRAWING_NAMESPACE, value); }

    public int getContrast() { return getIntAttribute("contrast", DRAWING_NAMESPACE, 0); }
    
    public void setContrast(int value) { setIntAttribute("contrast", DRAWING_NAMESPACE, value); }

    /**
     * Gamma is the only image adjustment with a nonzero default, 100; luminance, contrast, red,
     * green and blue all default to 0.
     */
    public int getGamma() { return getIntAttribute("gamma", DRAWING_NAMESPACE, 100); }

    public void setGamma(int value){ setIntAttribute("gamma", DRAWING_NAMESPACE, value); }

    /**
     * The red, green and blue adjustments are three separate int attributes, each read and written
     * on its own.
     */
    public int getRed() { return getIntAttribute("red", DRAWING_NAMESPACE, 0); }

    public void setRed(int value){ setIntAttribute("red", DRAWING_NAMESPACE, value); }

    public int getGreen() { return getIntAttribute("green", DRAWING_NAMESPACE, 0); }

    public void setGreen(int value) { setIntAttribute("green", DRAWING_NAMESPACE, value); }

    public int getBlue() { return getIntAttribute("blue", DRAWING_NAMESPACE, 0); }

    public void setBlue(int value) { setIntAttribute("blue", DRAWING_NAMESPACE, value); }
}
