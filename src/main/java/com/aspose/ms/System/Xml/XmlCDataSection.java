/*
 * A CDATA node with node type CDATA and name "#cdata-section"; cloning, deep or not, asks the
 * owner document for a new CDATA section holding the same text.
 */
package com.aspose.ms.System.Xml;

/**
 * A CDATA section node.
 */
public class XmlCDataSection extends XmlCharacterData {
    public XmlCDataSection(String strData, XmlDocument doc) {
        super(strData, doc);
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.CDATA;
    }

    @Override
    public String getName() {
        return "#cdata-section";
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        return ownerDocument.createCDataSection(getData());
    }
}
