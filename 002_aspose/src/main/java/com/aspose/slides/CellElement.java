/*
 * Wraps a spreadsheet cell element with tag "c". Its type, reference and style index are kept in
 * the unprefixed attributes "t", "r" and "s", and its value is kept as the text of a child "v"
 * element. All of these are read and written through helpers inherited from XmlElement.
 */
package com.aspose.slides;

class CellElement extends XmlElement {
    static final String CELL_TAG = "c";
    /**
     * These are the allowed values of "t". getCellType passes this list with default 3, and
     * position 3 in the list is "n".
     */
    static final AttributeNameList CELL_TYPES = new AttributeNameList(new String[] {
            "b", "e", "inlineStr", "n", "s", "str"
    });


    public CellElement(String qualifiedName, String namespaceURI, String prefix, com.aspose.slides.pa2137a2a.pbdb106a0.pd8700cbd.ma doc) {
        super(qualifiedName, namespaceURI, prefix, doc);
    }

    byte getCellType() {
        return (byte)do__30(CELL_TYPES, "t", "", 3);
    }

    void setCellType(byte value) {
        // The default 3 is written only when it replaces another type.
        if (value != 3 || getCellType() != 3)
            if__21(CELL_TYPES, "t", "", value);
    }

    Object getValue() {
        // This lookup only reads, so it returns null instead of creating "v" when the child is
        // absent. setValue uses a different lookup, do__3, and uses its result without a null
        // check.
        XmlElement elem = byte__3("v", this.getNamespaceURI());
        if (elem != null)
            return elem.getInnerText();
        else return null;
    }

    void setValue(Object value){
        XmlElement elem = do__3("v", this.getNamespaceURI());
        elem.setPrefix("");
        // The value is turned into text with the invariant culture passed in, so the output does
        // not depend on the machine's locale.
        elem.setInnerText(com.aspose.slides.pa2137a2a.pbdb106a0.aq.long__13(value,
                com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture()));
    }

    String getReference() {
        return char_("r", "");
    }

    void setReference(String value) {
        int_("r", "",value);
    }

    long getStyleIndex() {
        // The style index defaults to 0 when "s" is absent, and setStyleIndex narrows the long to
        // int before writing.
        return do__14("s", "", 0);
    }

    void setStyleIndex(long value) {
        if__8("s", "",(int)value);
    }
}
