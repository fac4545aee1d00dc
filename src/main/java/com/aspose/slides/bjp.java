/*
 * Wraps an ODF "ruby-properties" element and reads or writes two attributes that each have a fixed
 * word list: "ruby-position" (above, below) and "ruby-align" (five choices). The byte values go
 * through the base class helpers together with the matching list.
 */
package com.aspose.slides;

class bjp extends OdfElement
{

    /**
     * The order of words in each list is fixed, and the byte values stored or returned are matched
     * against these lists.
     */
    static final AttributeNameList POSITIONS = new AttributeNameList(new String[] {
        "above", "below"
    });
    static final AttributeNameList ALIGNS = new AttributeNameList(new String[] {
        "left", "center", "right", "distribute-letter", "distribute-space"
    });
    static final String RUBY_PROPERTIES = "ruby-properties";
    static final String NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";

    public bjp(String s, String s1, String s2, com.aspose.ms.System.Xml.XmlDocument ma)
    {
        super(s, s1, s2, ma);
    }

    public byte for__4()
    {
        // Looks the attribute up in the element's own namespace URI, not in NAMESPACE, and passes
        // 0 as the fallback to the helper.
        return (byte)do__10(POSITIONS, "ruby-position", getNamespaceURI(), 0);
    }

    public void do__18(byte byte0)
    {
        if__8(POSITIONS, "ruby-position", getNamespaceURI(), byte0);
    }

    public byte int__6()
    {
        return (byte)do__10(ALIGNS, "ruby-align", getNamespaceURI(), 0);
    }

    public void if__16(byte byte0)
    {
        if__8(ALIGNS, "ruby-align", getNamespaceURI(), byte0);
    }
}
