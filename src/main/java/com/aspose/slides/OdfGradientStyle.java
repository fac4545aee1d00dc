/*
 * Wraps an ODF gradient XML element and exposes its attributes as typed getters and setters. Each
 * one reads or writes one attribute through the OdfElement helpers, using the element's own
 * namespace URI. Getters pass a default to the helper: for example, 100 for both intensities, 0
 * for angle, border, cx and cy, and two different colors for the start and end. The style is
 * stored as a byte index into STYLE_NAMES.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.ms.System.Xml.XmlDocument;

class OdfGradientStyle extends OdfElement
{
    /**
     * A style's position in this list is the byte that getStyle returns and setStyle takes: 0
     * means linear and 5 means rectangular. Reordering the list would change which name each byte
     * means.
     */
    static final AttributeNameList STYLE_NAMES = new AttributeNameList(new String[] { "linear", "axial", "radial", "ellipsoid", "square", "rectangular" });
    static final String ELEMENT_NAME = "gradient";

    public OdfGradientStyle(String prefix, String name, String qualifiedName, XmlDocument ownerDocument)
    {
        super(prefix, name, qualifiedName, ownerDocument);
    }

    public String getName() { return getStringAttribute("name", getNamespaceURI()); }

    public void setName(String value) { setStringAttribute("name", getNamespaceURI(), value); }

    public String getDisplayName() { return getStringAttribute("display-name", getNamespaceURI()); }

    public void setDisplayName(String value) { setStringAttribute("display-name", getNamespaceURI(), value); }

    /**
     * Narrows the helper's result to a byte. The default 0 selects linear when the attribute is
     * absent.
     */
    public byte getStyle() { return (byte)getEnumAttribute(STYLE_NAMES, "style", getNamespaceURI(), 0); }
    
    public void setStyle(byte value) { setEnumAttribute(STYLE_NAMES, "style", getNamespaceURI(), value); }

    /**
     * The start color defaults to Color2.fromArgb(0) and the end color to Color2.fromArgb(255), so
     * an element with neither attribute still yields two different colors.
     */
    public Color2 getStartColor() { return getColorAttribute("start-color", getNamespaceURI(), Color2.fromArgb(0).copy()); }

    public void setStartColor(Color2 value) { setColorAttribute("start-color", getNamespaceURI(), value.copy()); }

    public Color2 getEndColor() { return getColorAttribute("end-color", getNamespaceURI(), Color2.fromArgb(255).copy()); }

    public void setEndColor(Color2 value) { setColorAttribute("end-color", getNamespaceURI(), value.copy()); }

    /**
     * Both intensities default to 100 when the attribute is absent, while border, cx and cy below
     * default to 0.
     */
    public int getStartIntensity() { return getIntAttribute("start-intensity", getNamespaceURI(), 100); }
    
    public void setStartIntensity(int value) { setIntAttribute("start-intensity", getNamespaceURI(), value); }

    public int getEndIntensity() { return getIntAttribute("end-intensity", getNamespaceURI(), 100); }
    
    public void setEndIntensity(int value) { setIntAttribute("end-intensity", getNamespaceURI(), value); }

    /**
     * The angle uses its own helper pair instead of the plain int helpers, and the setter passes
     * an extra 0 argument.
     */
    public int getAngle() { return getAngleAttribute("angle", getNamespaceURI(), 0); }

    public void setAngle(int value) { setAngleAttribute("angle", getNamespaceURI(), value, 0); }

    public int getBorder() { return getIntAttribute("border", getNamespaceURI(), 0); }

    public void setBorder(int value) { setIntAttribute("border", getNamespaceURI(), value); }

    public int getCx() { return getIntAttribute("cx", getNamespaceURI(), 0); }

    public void setCx(int value) { setIntAttribute("cx", getNamespaceURI(), value); }

    public int getCy() { return getIntAttribute("cy", getNamespaceURI(), 0); }

    public void setCy(int value) { setIntAttribute("cy", getNamespaceURI(), value); }
}
