/*
 * A text node of an XmlDocument, typed Text and named "#text", which copies itself through its
 * owner document.
 */
package com.aspose.ms.System.Xml;

/**
 * A text node.
 */
public class XmlText extends XmlCharacterData {
    public XmlText(String strData, XmlDocument doc) {
        super(strData, doc);
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.Text;
    }

    @Override
    public String getName() {
        return "#text";
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // The deep flag is not used; the owner document makes a new text node with the same data.
        return ownerDocument.createTextNode(getData());
    }
}
