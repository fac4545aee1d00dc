/*
 * Moves a single cursor, source, over an XmlDocument's node tree and reports the name and value of
 * the node under it. Child and sibling moves follow the DOM links and skip nodes that visible
 * rejects. Attributes are entered through moveToFirstAttribute and left through moveToParent,
 * which follows the owner element. Copies made by deepClone or the copy constructor share the
 * document and start at the same node, but move independently. Two static helpers test and delete
 * runs of siblings under one parent.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Xml.XPath.XPathNavigator;

/**
 * Navigator over the nodes of an XmlDocument. The XML declaration and the document type are not
 * visited as children; attributes are reached only through their owner element.
 */
public final class DocumentXPathNavigator extends XPathNavigator {
    private final XmlDocument document;
    /**
     * The current position. A move that returns false leaves it unchanged, because each move
     * assigns it only on success.
     */
    private XmlNode source;

    public DocumentXPathNavigator(XmlDocument document, XmlNode node) {
        this.document = document;
        this.source = node;
    }

    public DocumentXPathNavigator(DocumentXPathNavigator other) {
        this.document = other.document;
        this.source = other.source;
    }

    @Override
    public XPathNavigator deepClone() {
        return new DocumentXPathNavigator(this);
    }

    @Override
    public Object getUnderlyingObject() {
        return source;
    }

    public XmlDocument getDocument() {
        return document;
    }

    /** Puts the navigator on node, for example after the node it stood on was replaced. */
    public void resetPosition(XmlNode node) {
        source = node;
    }

    private static boolean visible(XmlNode n) {
        int t = n.getNodeType();
        return t != XmlNodeType.XmlDeclaration && t != XmlNodeType.DocumentType && t != XmlNodeType.Attribute;
    }

    @Override
    public boolean moveToFirstChild() {
        // An attribute has no children or siblings in this navigator, so child and sibling moves
        // from one fail at once.
        if (source instanceof XmlAttribute)
            return false;
        for (XmlNode n = source.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (visible(n)) {
                source = n;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean moveToNext() {
        if (source instanceof XmlAttribute)
            return false;
        for (XmlNode n = source.getNextSibling(); n != null; n = n.getNextSibling()) {
            if (visible(n)) {
                source = n;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean moveToPrevious() {
        if (source instanceof XmlAttribute)
            return false;
        for (XmlNode n = source.getPreviousSibling(); n != null; n = n.getPreviousSibling()) {
            if (visible(n)) {
                source = n;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean moveToParent() {
        // From an attribute the parent is its owner element, so moveToFirstAttribute followed by
        // moveToParent returns to the element.
        XmlNode parent = source instanceof XmlAttribute ? ((XmlAttribute) source).getOwnerElement() : source.getParentNode();
        if (parent == null)
            return false;
        source = parent;
        return true;
    }

    @Override
    public void moveToRoot() {
        XmlNode n = source;
        // Climbs until a node has neither a parent nor an owner element, and that top node becomes
        // the position.
        while (true) {
            XmlNode parent = n instanceof XmlAttribute ? ((XmlAttribute) n).getOwnerElement() : n.getParentNode();
            if (parent == null)
                break;
            n = parent;
        }
        source = n;
    }

    public boolean moveToFirstAttribute() {
        XmlAttributeCollection attrs = source.getAttributes();
        if (attrs != null) {
            for (XmlAttribute a : attrs) {
                // Attributes whose namespace is XmlnsNs are skipped, both here and in
                // moveToNextAttribute.
                if (!XmlNamespaceManager.XmlnsNs.equals(a.getNamespaceURI())) {
                    source = a;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean moveToNextAttribute() {
        if (!(source instanceof XmlAttribute))
            return false;
        XmlElement owner = ((XmlAttribute) source).getOwnerElement();
        // seen is set only after the test, so the first qualifying attribute after the current one
        // is chosen and never the current one itself.
        boolean seen = false;
        for (XmlAttribute a : owner.getAttributes()) {
            if (seen && !XmlNamespaceManager.XmlnsNs.equals(a.getNamespaceURI())) {
                source = a;
                return true;
            }
            if (a == source)
                seen = true;
        }
        return false;
    }

    @Override
    public boolean moveTo(XPathNavigator other) {
        // Only a navigator over the same document object can lend its position.
        if (other instanceof DocumentXPathNavigator && ((DocumentXPathNavigator) other).document == document) {
            source = ((DocumentXPathNavigator) other).source;
            return true;
        }
        return false;
    }

    @Override
    public boolean isSamePosition(XPathNavigator other) {
        // Compares the nodes by identity; the document is not checked.
        return other instanceof DocumentXPathNavigator && ((DocumentXPathNavigator) other).source == source;
    }

    @Override
    public String getLocalName() {
        // Only elements, attributes and processing instructions report a name here; every other
        // node gives "".
        return source instanceof XmlElement || source instanceof XmlAttribute || source instanceof XmlProcessingInstruction ? source.getLocalName() : "";
    }

    @Override
    public String getName() {
        return source instanceof XmlElement || source instanceof XmlAttribute || source instanceof XmlProcessingInstruction ? source.getName() : "";
    }

    @Override
    public String getNamespaceURI() {
        return source.getNamespaceURI();
    }

    @Override
    public String getPrefix() {
        return source.getPrefix();
    }

    @Override
    public String getValue() {
        // When the node's Value is null, its InnerText is returned instead.
        String v = source.getValue();
        return v != null ? v : source.getInnerText();
    }

    public String getOuterXml() {
        return source.getOuterXml();
    }

    public DocumentXPathNodeIterator_ElemDescendants selectDescendants(String localName, String namespaceURI, boolean matchSelf) {
        // An empty localName picks the NoLocalName iterators and matchSelf picks the AndSelf ones,
        // giving four combinations.
        if (localName.length() == 0) {
            return matchSelf ? new DocumentXPathNodeIterator_ElemChildren_AndSelf_NoLocalName(this, namespaceURI)
                    : new DocumentXPathNodeIterator_ElemChildren_NoLocalName(this, namespaceURI);
        }
        return matchSelf ? new DocumentXPathNodeIterator_ElemChildren_AndSelf(this, localName, namespaceURI)
                : new DocumentXPathNodeIterator_ElemChildren(this, localName, namespaceURI);
    }

    /** True when other comes after node among the children of the same parent. */
    public static boolean isFollowingSibling(XmlNode node, XmlNode other) {
        // Both nodes need the same non-null parent. The search runs forward only, so an other that
        // comes before node gives false.
        if (node == null || other == null || node.getParentNode() == null || node.getParentNode() != other.getParentNode())
            return false;
        for (XmlNode n = node.getNextSibling(); n != null; n = n.getNextSibling()) {
            if (n == other)
                return true;
        }
        return false;
    }

    /** Removes node and the following siblings up to and including other. */
    public static void deleteToFollowingSibling(XmlNode node, XmlNode other) {
        XmlNode parent = node.getParentNode();
        // next is read before removeChild, so the walk keeps its place once node is detached. If
        // other is not a following sibling, every sibling from node to the end is removed.
        while (node != null) {
            XmlNode next = node.getNextSibling();
            parent.removeChild(node);
            if (node == other)
                break;
            node = next;
        }
    }
}
