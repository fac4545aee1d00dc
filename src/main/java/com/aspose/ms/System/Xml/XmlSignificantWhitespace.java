/*
 * A significant white space node of an XmlDocument, typed SignificantWhitespace and named
 * "#significant-whitespace", which copies itself through its owner document.
 */
package com.aspose.ms.System.Xml;

/**
 * A significant white space node.
 */
public class XmlSignificantWhitespace extends XmlCharacterData {
    public XmlSignificantWhitespace(String strData, XmlDocument doc) {
        super(strData, doc);
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.SignificantWhitespace;
    }

    @Override
    public String getName() {
        return "#significant-whitespace";
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // The deep flag is not used; the copy is made by the owner document's factory from the
        // same data.
        return ownerDocument.createSignificantWhitespace(getData());
    }
}
