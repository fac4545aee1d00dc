/*
 * Holds a group of nodes that has no parent. As a container it accepts children, and cloneNode
 * makes a new fragment in the same owner document whose children are copied by copyChildren
 * according to deep.
 */
package com.aspose.ms.System.Xml;

/**
 * A parentless group of nodes; inserting it inserts its children.
 */
public class XmlDocumentFragment extends XmlNode {
    public XmlDocumentFragment(XmlDocument doc) {
        super(doc);
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.DocumentFragment;
    }

    @Override
    public String getName() {
        return "#document-fragment";
    }

    @Override
    boolean isContainer() {
        return true;
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        XmlDocumentFragment f = ownerDocument.createDocumentFragment();
        f.copyChildren(this, deep);
        return f;
    }
}
