/*
 * A whitespace character-data node that reports type Whitespace and name "#whitespace".
 */
package com.aspose.ms.System.Xml;

/**
 * A whitespace node.
 */
public class XmlWhitespace extends XmlCharacterData {
    public XmlWhitespace(String strData, XmlDocument doc) {
        super(strData, doc);
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.Whitespace;
    }

    @Override
    public String getName() {
        return "#whitespace";
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // The copy is made through the owner document from the same text.
        return ownerDocument.createWhitespace(getData());
    }
}
