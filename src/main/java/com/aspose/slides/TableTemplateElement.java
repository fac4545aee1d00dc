/*
 * Wraps a table-template element and exposes four byte-valued column attributes and a string name,
 * all in the table namespace. The OdfElement helpers do__10 and if__8 handle the bytes, and do__3
 * and int_ handle the name.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class TableTemplateElement extends OdfElement {

    /**
     * Passed to every byte accessor but to neither name accessor.
     */
    static final AttributeNameList CHILD_NAMES = new AttributeNameList(new java.lang.String[] { "columns", "row" });
    static final java.lang.String TAG_NAME = "table-template";
    static final java.lang.String XSL_FO_NS = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
    static final java.lang.String TABLE_NS = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";

    public TableTemplateElement(final String prefix, final String localName, final String namespaceUri, final XmlDocument document) {
        super(prefix, localName, namespaceUri, document);
    }

    public byte getFirstRowEndColumn() {
        // Each byte getter passes 0 as the last argument to do__10 and narrows the int result to
        // byte, so a result of 200 reads back as -56.
        return (byte) do__10(CHILD_NAMES, "first-row-end-column", TABLE_NS, 0);
    }

    public void setFirstRowEndColumn(final byte value) {
        if__8(CHILD_NAMES, "first-row-end-column", TABLE_NS, value);
    }

    public byte getFirstRowStartColumn() {
        return (byte) do__10(CHILD_NAMES, "first-row-start-column", TABLE_NS, 0);
    }

    public void setFirstRowStartColumn(final byte value) {
        if__8(CHILD_NAMES, "first-row-start-column", TABLE_NS, value);
    }

    public byte getLastRowEndColumn() {
        return (byte) do__10(CHILD_NAMES, "last-row-end-column", TABLE_NS, 0);
    }

    public void setLastRowEndColumn(final byte value) {
        if__8(CHILD_NAMES, "last-row-end-column", TABLE_NS, value);
    }

    public byte getLastRowStartColumn() {
        return (byte) do__10(CHILD_NAMES, "last-row-start-column", TABLE_NS, 0);
    }

    public void setLastRowStartColumn(final byte value) {
        if__8(CHILD_NAMES, "last-row-start-column", TABLE_NS, value);
    }

    public String getName() {
        // Here the last argument to do__3 is the empty string, where the byte getters pass 0.
        return do__3("name", TABLE_NS, "");
    }

    public void setName(final String value) {
        int_("name", TABLE_NS, value);
    }
}
