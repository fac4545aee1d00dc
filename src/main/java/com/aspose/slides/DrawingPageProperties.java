/*
 * Models an ODF drawing-page-properties XML element. Slide transition, visibility, background and
 * header/footer flags are read and written as attributes in the presentation, drawing and
 * SMIL-compatible namespaces. Enumerated attributes are exchanged as byte indexes into fixed name
 * lists built once in a static block. A nested OdfGraphicProperties object holds graphic
 * properties and is written into this element ahead of the base content.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.ms.System.Xml.XmlDocument;

class DrawingPageProperties extends OdfElement
{
    /**
     * Each list fixes the order of allowed attribute strings, so the byte a getter returns or a
     * setter takes is a position in its list.
     */
    final static AttributeNameList backgroundSizeValues;
    final static AttributeNameList visibilityValues;
    final static AttributeNameList directionValues;
    final static AttributeNameList speedValues;
    final static AttributeNameList transitionStyleValues;
    final static AttributeNameList transitionTypeValues;

    /**
     * Local name of the element this class represents.
     */
    final static String drawingPageElementName = "drawing-page-properties";
    /**
     * Namespace for transition type, style, speed, visibility and the display flags.
     */
    final static String presentationNamespace = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";
    final static String drawingNamespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
    /**
     * Namespace for the type, subtype, direction and symbol-color attributes.
     */
    final static String smilCompatibleNamespace = "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0";

    static {
        // Index 0 here is "manual", which getTransitionType returns when the attribute is absent.
        transitionTypeValues = new AttributeNameList(new String[]{"manual", "automatic", "semi-automatic"});
        transitionStyleValues = new AttributeNameList(new String[]{"none", "fade-from-left", "fade-from-top",
                "fade-from-right", "fade-from-bottom", "fade-from-upperleft", "fade-from-upperright",
                "fade-from-lowerleft", "fade-from-lowerright", "move-from-left", "move-from-top",
                "move-from-right", "move-from-bottom", "move-from-upperleft", "move-from-upperright",
                "move-from-lowerleft", "move-from-lowerright", "uncover-to-left", "uncover-to-top",
                "uncover-to-right", "uncover-to-bottom", "uncover-to-upperleft", "uncover-to-upperright",
                "uncover-to-lowerleft", "uncover-to-lowerright", "fade-to-center", "fade-from-center",
                "vertical-stripes", "horizontal-stripes", "clockwise", "counterclockwise", "open-vertical",
                "open-horizontal", "close-vertical", "close-horizontal", "wavyline-from-left", "wavyline-from-top",
                "wavyline-from-right", "wavyline-from-bottom", "spiralin-left", "spiralin-right", "spiralout-left",
                "spiralout-right", "roll-from-top", "roll-from-left", "roll-from-right", "roll-from-bottom",
                "stretch-from-left", "stretch-from-top", "stretch-from-right", "stretch-from-bottom",
                "vertical-lines", "horizontal-lines", "dissolve", "random", "vertical-checkerboard",
                "horizontal-checkerboard", "interlocking-horizontal-left", "interlocking-horizontal-right",
                "interlocking-vertical-top", "interlocking-vertical-bottom", "fly-away", "open", "close", "melt"});
        // getTransitionSpeed passes 1 as its default, which is "medium" in this list.
        speedValues = new AttributeNameList(new String[]{"slow", "medium", "fast"});
        directionValues = new AttributeNameList(new String[]{"forward", "reverse"});
        visibilityValues = new AttributeNameList(new String[]{"visible", "hidden"});
        backgroundSizeValues = new AttributeNameList(new String[]{"full", "border"});
    }

    /**
     * Starts as an unattached instance so the field is never null before initialize runs.
     * initialize then replaces it with one built against this element.
     */
    protected OdfGraphicProperties pageTransition = new OdfGraphicProperties();

    public DrawingPageProperties(String namespaceURI, String qualifiedName, String prefix, XmlDocument ownerDocument)
    {
        super(namespaceURI, qualifiedName, prefix, ownerDocument);
    }

    /**
     * Runs the base initialization first, then rebinds pageTransition to this element. Any
     * properties set on the earlier placeholder are dropped.
     */
    void initialize() {
        super.initialize();
        this.pageTransition = new OdfGraphicProperties(this);
    }

    /**
     * The graphic properties are written into this element first, and the base class writes its
     * own content afterwards.
     */
    void writeContent()
    {
        pageTransition.writeTo(this);
        super.writeContent();
    }

    public OdfGraphicProperties getPageTransition()
    {
        return pageTransition;
    }

    /**
     * The page's fill properties (draw:fill …), which an exported background is written into.
     */
    OdfGraphicProperties for__4()
    {
        // Returns the same object as getPageTransition, so changes made through either name affect
        // the same properties.
        return pageTransition;
    }

    /**
     * The value must not be null, because writeContent calls writeTo on whatever is stored here.
     */
    public void setPageTransition(OdfGraphicProperties value)
    {
        pageTransition = value;
    }

    /**
     * Returns the position of the attribute's value in transitionTypeValues. With no attribute, it
     * returns 0, which is "manual".
     */
    public byte getTransitionType()
    {
        return (byte)getEnumAttribute(transitionTypeValues, "transition-type", presentationNamespace, 0);
    }

    public void setTransitionType(byte value)
    {
        setEnumAttribute(transitionTypeValues, "transition-type", presentationNamespace, value);
    }

    /**
     * With no attribute, it returns 0, which is "none" in transitionStyleValues.
     */
    public byte getTransitionStyle()
    {
        return (byte)getEnumAttribute(transitionStyleValues, "transition-style", presentationNamespace, 0);
    }

    public void setTransitionStyle(byte value)
    {
        setEnumAttribute(transitionStyleValues, "transition-style", presentationNamespace, value);
    }

    /**
     * Unlike the other enum getters, the default is 1 ("medium") rather than 0.
     */
    public byte getTransitionSpeed()
    {
        return (byte)getEnumAttribute(speedValues, "transition-speed", presentationNamespace, 1);
    }

    public void setTransitionSpeed(byte value)
    {
        setEnumAttribute(speedValues, "transition-speed", presentationNamespace, value);
    }


    /**
     * Plain string attribute in the SMIL-compatible namespace. No list or default is applied.
     */
    public String getType()
    {
        return getStringAttribute("type", smilCompatibleNamespace);
    }

    public void setType(String value)
    {
        setStringAttribute("type", smilCompatibleNamespace, value);
    }

    public String getSubtype()
    {
        return getStringAttribute("subtype", smilCompatibleNamespace);
    }

    public void setSubtype(String value)
    {
        setStringAttribute("subtype", smilCompatibleNamespace, value);
    }

    /**
     * With no attribute, it returns 0, which is "forward".
     */
    public byte getDirection()
    {
        return (byte)getEnumAttribute(directionValues, "direction", smilCompatibleNamespace, 0);
    }

    public void setDirection(byte value)
    {
        setEnumAttribute(directionValues, "direction", smilCompatibleNamespace, value);
    }

    /**
     * A fresh default color is built and copied on every call; it is returned only when the
     * attribute is missing.
     */
    public Color2 getSymbolColor()
    {
        return getColorAttribute("symbol-color", smilCompatibleNamespace, Color2.fromArgb(0).copy());
    }

    /**
     * A null value throws, because copy is called on it before anything is stored.
     */
    public void setSymbolColor(Color2 value)
    {
        setColorAttribute("symbol-color", smilCompatibleNamespace, value.copy());
    }


    /**
     * With no attribute, it returns 0, which is "visible".
     */
    public byte getVisibility()
    {
        return (byte)getEnumAttribute(visibilityValues, "visibility", presentationNamespace, 0);
    }

    public void setVisibility(byte value)
    {
        setEnumAttribute(visibilityValues, "visibility", presentationNamespace, value);
    }

    /**
     * This attribute sits in the drawing namespace, unlike the other enum attributes; with no
     * attribute, it returns 0, which is "full".
     */
    public byte getBackgroundSize()
    {
        return (byte)getEnumAttribute(backgroundSizeValues, "background-size", drawingNamespace, 0);
    }

    public void setBackgroundSize(byte value)
    {
        setEnumAttribute(backgroundSizeValues, "background-size", drawingNamespace, value);
    }

    /**
     * This is the only boolean flag here that defaults to true when the attribute is absent.
     */
    public boolean isBackgroundObjectsVisible()
    {
        return getBooleanAttribute("background-objects-visible", presentationNamespace, true);
    }

    public void setBackgroundObjectsVisible(boolean value)
    {
        setBooleanAttribute("background-objects-visible", presentationNamespace, value);
    }

    public boolean isBackgroundVisible()
    {
        return getBooleanAttribute("background-visible", presentationNamespace, false);
    }

    public void setBackgroundVisible(boolean value)
    {
        setBooleanAttribute("background-visible", presentationNamespace, value);
    }

    /**
     * The four display flags all default to false, so a page without these attributes shows no
     * header, footer, page number or date/time.
     */
    public boolean isDisplayHeader()
    {
        return getBooleanAttribute("display-header", presentationNamespace, false);
    }

    public void setDisplayHeader(boolean value)
    {
        setBooleanAttribute("display-header", presentationNamespace, value);
    }

    public boolean isDisplayFooter()
    {
        return getBooleanAttribute("display-footer", presentationNamespace, false);
    }

    public void setDisplayFooter(boolean value)
    {
        setBooleanAttribute("display-footer", presentationNamespace, value);
    }

    public boolean isDisplayPageNumber()
    {
        return getBooleanAttribute("display-page-number", presentationNamespace, false);
    }

    public void setDisplayPageNumber(boolean value)
    {
        setBooleanAttribute("display-page-number", presentationNamespace, value);
    }

    public boolean isDisplayDateTime()
    {
        return getBooleanAttribute("display-date-time", presentationNamespace, false);
    }

    public void setDisplayDateTime(boolean value)
    {
        setBooleanAttribute("display-date-time", presentationNamespace, value);
    }

    // The names the ODP writer calls for the four header/footer display flags.
    void new__3(boolean value) { setDisplayHeader(value); }

    void try__4(boolean value) { setDisplayFooter(value); }

    void int__8(boolean value) { setDisplayPageNumber(value); }

    void for__6(boolean value) { setDisplayDateTime(value); }
}
