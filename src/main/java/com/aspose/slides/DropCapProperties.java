/*
 * Represents an ODF drop-cap XML element. It exposes its length, lines, distance and style-name
 * attributes through typed getters and setters, each with a default for a missing attribute. All
 * four attributes are read and written in the element's own namespace.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class DropCapProperties extends OdfElement
{
    /**
     * Local name of the element this class represents.
     */
    final static String dropCapElementName = "drop-cap";
    /**
     * The accessors below use getNamespaceURI() rather than this constant, so the attributes
     * follow the namespace the element was created with.
     */
    final static String foNamespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";


    void initialize() {
        super.initialize();
    }

    public DropCapProperties(String namespaceURI, String qualifiedName, String prefix, XmlDocument ownerDocument)
    {
        super(namespaceURI, qualifiedName, prefix, ownerDocument);
    }

    /**
     * With no attribute, the length is 1.
     */
    public int getLength()
    {
        return getIntAttribute("length", this.getNamespaceURI(), 1);
    }

    public void setLength(int value)
    {
        setIntAttribute("length", this.getNamespaceURI(), value);
    }

    /**
     * With no attribute, this returns 0.
     */
    public int getLines()
    {
        return getIntAttribute("lines", this.getNamespaceURI(), 0);
    }

    public void setLines(int value)
    {
        setIntAttribute("lines", this.getNamespaceURI(), value);
    }

    public double getDistance()
    {
        return getDoubleAttribute("distance", this.getNamespaceURI(), 0.0);
    }

    public void setDistance(double value)
    {
        setDoubleAttribute("distance", this.getNamespaceURI(), value);
    }

    /**
     * Returns an empty string rather than null when the attribute is absent.
     */
    public String getStyleName()
    {
        return getStringAttributeOrDefault("style-name", this.getNamespaceURI(), "");
    }

    public void setStyleName(String value)
    {
        setStringAttribute("style-name", this.getNamespaceURI(), value);
    }
}
