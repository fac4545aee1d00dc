/*
 * An XML element, built through the OdfElement constructor, whose "family" attribute is read and
 * written as a byte. Both the getter and the setter hand the shared FAMILIES name list, the
 * attribute name and the element's namespace URI to inherited helpers.
 */
package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.pd8700cbd.ma;

class OdfStyle extends OdfElement
{
    final static vq FAMILIES = new vq(new String[]
        { "paragraph", "text", "section", "table", "table-column", "table-row", "table-cell", "table-page", "chart", "default", "drawing-page", "graphic", "presentation", "control", "ruby" });
    final static String DEFAULT_STYLE = "default-style";
        
    public OdfStyle(String namespaceUri, String localName, String qname, ma xmlDocument)
    {
        super(namespaceUri, localName, qname, xmlDocument);
    }

    public byte getFamily()
    {
        // The helper's result is narrowed to byte, and the getter passes (byte)0x9 as an extra
        // last argument that the setter does not pass.
        return (byte)do__10(FAMILIES, "family", getNamespaceURI(), (byte)0x9);
    }
        
    public void setFamily(byte value)
    {
        if__8(FAMILIES, "family", getNamespaceURI(), value);
    }
}
