/*
 * A comment node with node type Comment and name "#comment"; cloning, deep or not, asks the owner
 * document for a new comment with the same text.
 */
package com.aspose.ms.System.Xml;

/**
 * A comment node.
 */
public class XmlComment extends XmlCharacterData {
    public XmlComment(String strData, XmlDocument doc) {
        super(strData, doc);
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.Comment;
    }

    @Override
    public String getName() {
        return "#comment";
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        return ownerDocument.createComment(getData());
    }
}
