/*
 * Pairs a named colour scheme with a colour map, which the constructor creates fresh, and moves
 * both to and from XML or a scheme data object.
 */
package com.aspose.slides;

public class ExtraColorSchemeEx {

    private ColorSchemeEx colorScheme;

    public String getName() {
        // Delegates to the wrapped scheme, so the name reflects whatever the scheme was built or
        // read with.
        return this.colorScheme.getName();
    }

    public ColorSchemeEx getColorScheme() {
        return this.colorScheme;
    }

    private jn colorMap;

    jn do__2() {
        return this.colorMap;
    }

    ExtraColorSchemeEx(aji source) {
        this.colorScheme = new ColorSchemeEx(source);
        this.colorMap = new jn();
    }

    void writeTo(jr schemeData) {
        // The colour map is passed along with the scheme data.
        this.colorScheme.write(schemeData, this.colorMap);
    }

    void writeChild(XmlElement parent, String name, String namespaceURI) {
        this.writeBody(parent.getOrCreateChild(name, namespaceURI));
    }

    void writeBody(XmlElement parent) {
        final String DrawingNamespace = "http://schemas.openxmlformats.org/drawingml/2006/main";
        // clrScheme is written before clrMap, both in the DrawingML main namespace, and readBody
        // reads them in the same order.
        this.colorScheme.writeChild(parent, "clrScheme", DrawingNamespace);
        this.colorMap.writeChild(parent, "clrMap", DrawingNamespace);
    }

    void readChild(XmlElement parent, String name, String namespaceURI) {
        this.readBody(parent.getChild(name, namespaceURI));
    }

    private void readBody(XmlElement parent) {
        final String DrawingNamespace = "http://schemas.openxmlformats.org/drawingml/2006/main";
        this.colorScheme.readChild(parent, "clrScheme", DrawingNamespace);
        this.colorMap.readChild(parent, "clrMap", DrawingNamespace);
    }
}
