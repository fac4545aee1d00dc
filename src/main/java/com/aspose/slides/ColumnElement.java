/*
 * Exposes a column element's start and end indents, space before and after, and relative width as
 * double attributes, each read with a 0.0 default when absent. The four indent and spacing
 * properties use the fixed NAMESPACE_URI constant, whereas rel-width uses the element's own
 * namespace, so the two groups can sit in different namespaces on one element.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class ColumnElement extends OdfElement {
    static final String NAMESPACE_URI = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
    static final String ELEMENT_NAME = "column";

    public ColumnElement(String prefix, String namespaceUri, String name, XmlDocument own) {
        super(prefix, namespaceUri, name, own);
    }

    /**
     * A missing attribute and an explicit 0.0 read back the same through this getter.
     */
    public double getStartIndent() {
        return getDoubleAttribute("start-indent", NAMESPACE_URI, 0.0);
    }

    public void setStartIndent(double value) {
        setDoubleAttribute("start-indent", NAMESPACE_URI, value);
    }

    public double getEndIndent() {
        return getDoubleAttribute("end-indent", NAMESPACE_URI, 0.0);
    }

    public void setEndIndent(double value) {
        setDoubleAttribute("end-indent", NAMESPACE_URI, value);
    }

    public double getSpaceAfter() {
        return getDoubleAttribute("space-after", NAMESPACE_URI, 0.0);
    }

    public void setSpaceAfter(double value) {
        setDoubleAttribute("space-after", NAMESPACE_URI, value);
    }

    public double getSpaceBefore() {
        return getDoubleAttribute("space-before", NAMESPACE_URI, 0.0);
    }

    public void setSpaceBefore(double value) {
        setDoubleAttribute("space-before", NAMESPACE_URI, value);
    }

    /**
     * Reads under getNamespaceURI(), not NAMESPACE_URI, so a rel-width stored under the constant
     * is found only when the element's own namespace equals it.
     */
    public double getRelWidth() {
        return getDoubleAttribute("rel-width", getNamespaceURI(), 0.0);
    }

    public void setRelWidth(double value) {
        setDoubleAttribute("rel-width", getNamespaceURI(), value);
    }
}
