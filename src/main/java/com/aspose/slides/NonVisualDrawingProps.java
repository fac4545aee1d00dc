/*
 * Holds a DrawingML non-visual properties element: shape id, name, description, title, hidden
 * flag, click and hover hyperlinks and an extension list. One constructor parses these from an
 * XmlElement, and the other sets just the id and name. writeTo calls removeAll on the target
 * element and then writes the fields back onto it.
 */
package com.aspose.slides;

/** 
Properties of non-visual drawing objects
*/
final class NonVisualDrawingProps {

    long shapeId;
    String name;
    String description = null;
    String title = null;
    boolean hidden = false;
    HyperlinkEx clickHyperlink;
    HyperlinkEx hoverHyperlink;
    private ExtensionList extensions;

    /**
     * Children are looked up in the DrawingML main namespace and attributes with no namespace. A
     * missing child leaves its field null.
     */
    NonVisualDrawingProps(XmlElement element) {
        String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";

        XmlElement e = element.getChild("hlinkClick", ns);
        if (e != null) {
            clickHyperlink = new HyperlinkEx(e);
        }

        e = element.getChild("hlinkHover", ns);
        if (e != null) {
            hoverHyperlink = new HyperlinkEx(e);
        }

        e = element.getChild("extLst", ns);
        if (e != null) {
            extensions = new ExtensionList(e);
        }

        shapeId = element.getLongAttribute("id", "", (long) 0);
        name = element.getStringAttribute("name", "", null);
        description = element.getOptionalAttribute("descr", "");
        title = element.getOptionalAttribute("title", "");
        // An empty descr becomes null, the same as a missing one, while an empty title is kept as
        // an empty string.
        if (description != null && description.length() == 0) {
            description = null;
        }
        hidden = element.getBooleanAttribute("hidden", "", false);
    }

    NonVisualDrawingProps(long shapeId, String name) {
        this.shapeId = shapeId;
        this.name = name;
    }

    void writeTo(XmlElement element) {
        String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
        element.removeAll();
        if (clickHyperlink != null) {
            clickHyperlink.writeTo(element, "hlinkClick", ns);
        }
        if (hoverHyperlink != null) {
            hoverHyperlink.writeTo(element, "hlinkHover", ns);
        }

        if (extensions != null) {
            extensions.writeTo(element);
        }

        // the id is written as an unsigned 32-bit value
        element.setLongAttribute("id", "", shapeId & 0xffffffffL);
        element.setStringAttribute("name", "", name);

        element.setOptionalAttribute("descr", "", description, null);
        // As a result, a title read as an empty string is not written back.
        if (!"".equals(title)) {
            element.setOptionalAttribute("title", "", title, null);
        }

        element.setBooleanAttribute("hidden", "", hidden, false);
    }
}
