/*
 * Reads and writes a columns element's integer position and double column gap, both under the
 * fixed NAMESPACE_URI rather than the element's own namespace. A missing attribute reads as 0 or
 * 0.0, the same as an explicit zero.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class ColumnsElement extends OdfElement {
    static final String NAMESPACE_URI = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
    static final String ELEMENT_NAME = "columns";

    public ColumnsElement(String prefix, String namespaceUri, String name, XmlDocument own) {
        super(prefix, namespaceUri, name, own);
    }

    public int getPosition() {
        return getIntAttribute("position", NAMESPACE_URI, 0);
    }

    public void setPosition(int value) {
        setIntAttribute("position", NAMESPACE_URI, value);
    }

    public double getColumnGap() {
        return getDoubleAttribute("column-gap", NAMESPACE_URI, 0.0);
    }

    public void setColumnGap(double value) {
        setDoubleAttribute("column-gap", NAMESPACE_URI, value);
    }
}
