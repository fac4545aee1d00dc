/*
 * Wraps a hatch definition element and maps its attributes to typed properties. Name and display
 * name are text, style is a position in a fixed three-name list, and color, distance and rotation
 * are typed values. Every attribute sits in the element's own namespace, and each getter supplies
 * its own default for a missing attribute.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.ms.System.Xml.XmlDocument;

class HatchStyleElement extends OdfElement {

    /**
     * Style codes are positions in this list. The default 0 in getStyle therefore corresponds to
     * single, and values past 2 have no entry.
     */
    final static AttributeNameList STYLE_TYPES = new AttributeNameList(new String[]{"single", "double", "triple"});

    final static String HATCH = "hatch";

    public HatchStyleElement(String prefix, String name, String namespace, XmlDocument owner) {
        super(prefix, name, namespace, owner);
    }

    /**
     * Reads raw attribute text and passes no default, unlike the typed getters below.
     */
    public String getName() {
        return getAttributeText("name", getNamespaceURI());
    }

    public void setName(String value) {
        setStringAttribute("name", getNamespaceURI(), value);
    }

    public String getDisplayName() {
        return getAttributeText("display-name", getNamespaceURI());
    }

    public void setDisplayName(String value) {
        setStringAttribute("display-name", getNamespaceURI(), value);
    }

    public byte getStyle() {
        // The int from the enum lookup is narrowed to byte, which is enough for the three
        // positions.
        return (byte) getEnumAttribute(STYLE_TYPES, "style", getNamespaceURI(), 0);
    }

    public void setStyle(byte value) {
        setEnumAttribute(STYLE_TYPES, "style", getNamespaceURI(), value);
    }

    public Color2 getColor() {
        // An absent color reads as Color2.fromArgb(0).
        return getColorAttribute("color", getNamespaceURI(), Color2.fromArgb(0).cloneValue());
    }

    public void setColor(Color2 value) {
        setColorAttribute("color", getNamespaceURI(), value.cloneValue());
    }

    public double getDistance() {
        // NaN marks a missing distance, and NaN never equals itself, so test with Double.isNaN
        // rather than ==.
        return getDoubleAttribute("distance", getNamespaceURI(), Double.NaN);
    }

    public void setDistance(double value) {
        setDoubleAttribute("distance", getNamespaceURI(), value);
    }

    public int getRotation() {
        return getIntAttribute("rotation", getNamespaceURI(), 0);
    }

    public void setRotation(int value) {
        // Passes 0, the same value getRotation uses as its default.
        setIntAttribute("rotation", getNamespaceURI(), value, 0);
    }
}
