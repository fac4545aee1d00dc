/*
 * Base of the DOM node tree: it holds the parent link, the owner document and a lazily created
 * child list. On these it builds insertion, removal, sibling navigation, text and XML accessors,
 * and namespace lookup. Subclasses supply the type, name, value and cloning, and opt into having
 * children through isContainer, which checkChild consults before any insertion. Every insertion
 * goes through insertAt, which validates the node, detaches it from any old parent and sets
 * parentNode, keeping children and parentNode in step. XML text is written by XmlDomWriter and
 * parsed by XmlLoader; XPath selection goes to XmlPathEvaluator.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Xml.XPath.XPathNavigator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of the XML document tree. Container nodes (document, fragment, element, attribute,
 * entity reference) keep their children in a list; the others have none.
 */
public abstract class XmlNode implements Iterable<XmlNode>, Cloneable {
    /**
     * Null for a node that has no parent in the tree.
     */
    XmlNode parentNode;
    XmlDocument ownerDocument;
    /**
     * Null until the first insertion. Every reader treats null the same as an empty list.
     */
    ArrayList<XmlNode> children;

    protected XmlNode(XmlDocument doc) {
        this.ownerDocument = doc;
    }

    public abstract int getNodeType();

    public abstract String getName();

    public String getLocalName() {
        return getName();
    }

    public String getNamespaceURI() {
        return "";
    }

    public String getPrefix() {
        return "";
    }

    public void setPrefix(String value) {
    }

    public String getValue() {
        return null;
    }

    public void setValue(String value) {
        throw new InvalidOperationException("Cannot set a value on node type '" + getClass().getSimpleName() + "'.");
    }

    public XmlDocument getOwnerDocument() {
        return ownerDocument;
    }

    public XmlNode getParentNode() {
        return parentNode;
    }

    public XmlAttributeCollection getAttributes() {
        return null;
    }

    public boolean isReadOnly() {
        return false;
    }

    public String getBaseURI() {
        return "";
    }

    /** Whether this node type may hold children. */
    boolean isContainer() {
        return false;
    }

    private ArrayList<XmlNode> kids() {
        if (children == null)
            children = new ArrayList<XmlNode>();
        return children;
    }

    /**
     * The returned list reads self.children on every call, so it reflects later insertions and
     * removals.
     */
    public XmlNodeList getChildNodes() {
        final XmlNode self = this;
        return new XmlNodeList() {
            public XmlNode item(int index) {
                return self.children != null && index >= 0 && index < self.children.size() ? self.children.get(index) : null;
            }

            public int getCount() {
                return self.children == null ? 0 : self.children.size();
            }
        };
    }

    public boolean hasChildNodes() {
        return children != null && !children.isEmpty();
    }

    public XmlNode getFirstChild() {
        return hasChildNodes() ? children.get(0) : null;
    }

    public XmlNode getLastChild() {
        return hasChildNodes() ? children.get(children.size() - 1) : null;
    }

    public XmlNode getNextSibling() {
        if (parentNode == null || parentNode.children == null)
            return null;
        // The parent's list is scanned by identity, so each sibling step costs time proportional
        // to the number of siblings.
        int i = parentNode.indexOfChild(this);
        return i >= 0 && i + 1 < parentNode.children.size() ? parentNode.children.get(i + 1) : null;
    }

    public XmlNode getPreviousSibling() {
        if (parentNode == null || parentNode.children == null)
            return null;
        int i = parentNode.indexOfChild(this);
        // i > 0 also covers -1, the case where this node is not found in the parent's list.
        return i > 0 ? parentNode.children.get(i - 1) : null;
    }

    int indexOfChild(XmlNode child) {
        if (children == null)
            return -1;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) == child)
                return i;
        }
        return -1;
    }

    /** First child element with this qualified name, or null. */
    public XmlElement get_Item(String name) {
        // The match is on the qualified name, so "p:item" finds <p:item> but "item" does not.
        for (XmlNode n = getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == XmlNodeType.Element && n.getName().equals(name))
                return (XmlElement) n;
        }
        return null;
    }

    /** Same as get_Item(name): the first child element with this qualified name, or null. */
    public XmlElement getChildElement(String name) {
        return get_Item(name);
    }

    public XmlElement getElement(String name) {
        return get_Item(name);
    }

    /** Writes the XML text of this node to the stream as UTF-8. */
    public void writeTo(com.aspose.ms.System.IO.Stream stream) {
        // The bytes are always UTF-8, whatever encoding an XML declaration in the output names.
        byte[] bytes = getOuterXml().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        stream.write(bytes, 0, bytes.length);
    }

    public XmlElement get_Item(String localName, String ns) {
        for (XmlNode n = getFirstChild(); n != null; n = n.getNextSibling()) {
            // Both the local name and the namespace URI must match exactly, so pass "" to find an
            // element in no namespace.
            if (n.getNodeType() == XmlNodeType.Element && n.getLocalName().equals(localName) && n.getNamespaceURI().equals(ns))
                return (XmlElement) n;
        }
        return null;
    }

    /** Checks that newChild may be placed under this node. */
    void checkChild(XmlNode newChild) {
        // Leaf node types such as text or comments refuse any child.
        if (!isContainer())
            throw new InvalidOperationException("Cannot insert a node or any ancestor of that node beneath itself.");
        if (newChild == null)
            throw new ArgumentException("The node to insert is null.");
        // The document this node belongs to: itself when this node is a document.
        XmlDocument doc = this instanceof XmlDocument ? (XmlDocument) this : ownerDocument;
        // A document node passes this check but is refused by the type check below.
        if (newChild.ownerDocument != doc && !(newChild instanceof XmlDocument))
            throw new ArgumentException("The node to be inserted is from a different document context.");
        // The walk starts at this node, so inserting a node under itself or under one of its
        // descendants fails.
        for (XmlNode p = this; p != null; p = p.parentNode) {
            if (p == newChild)
                throw new ArgumentException("Cannot insert a node or any ancestor of that node beneath itself.");
        }
        int t = newChild.getNodeType();
        // Attributes belong in attribute collections and documents only at the root, so neither
        // may be a child.
        if (t == XmlNodeType.Attribute || t == XmlNodeType.Document)
            throw new InvalidOperationException("The specified node cannot be inserted as the valid child of this node, because the specified node is the wrong type.");
    }

    private XmlNode insertAt(int index, XmlNode newChild) {
        // For a fragment, its children are moved instead of the fragment itself. Each is checked
        // and detached first, then inserted in order at consecutive indexes. The fragment is left
        // empty and is returned.
        if (newChild.getNodeType() == XmlNodeType.DocumentFragment) {
            // The list is copied because removeChild changes newChild.children during the loop.
            List<XmlNode> moved = new ArrayList<XmlNode>(newChild.children == null ? new ArrayList<XmlNode>() : newChild.children);
            for (XmlNode n : moved) {
                checkChild(n);
                newChild.removeChild(n);
            }
            for (XmlNode n : moved) {
                kids().add(index++, n);
                n.parentNode = this;
            }
            return newChild;
        }
        checkChild(newChild);
        if (newChild.parentNode != null) {
            XmlNode oldParent = newChild.parentNode;
            int old = oldParent.indexOfChild(newChild);
            // Moving a node later within the same parent: removing it first shifts the following
            // children left, so the index drops by one. Example: with [a,b,c], appending a gives
            // index 3; old is 0 < 3, so index becomes 2 and the result is [b,c,a].
            if (oldParent == this && old >= 0 && old < index)
                index--;
            oldParent.removeChild(newChild);
        }
        kids().add(index, newChild);
        newChild.parentNode = this;
        return newChild;
    }

    public XmlNode appendChild(XmlNode newChild) {
        // Appending means inserting at the current size, which is 0 for an empty list.
        return insertAt(children == null ? 0 : children.size(), newChild);
    }

    public XmlNode prependChild(XmlNode newChild) {
        return insertAt(0, newChild);
    }

    public XmlNode insertBefore(XmlNode newChild, XmlNode refChild) {
        if (refChild == null)
            return appendChild(newChild);
        // Inserting a node before itself changes nothing.
        if (newChild == refChild)
            return newChild;
        int i = indexOfChild(refChild);
        if (i < 0)
            throw new ArgumentException("The reference node is not a child of this node.");
        return insertAt(i, newChild);
    }

    public XmlNode insertAfter(XmlNode newChild, XmlNode refChild) {
        // A null reference means "before every child", so the node is prepended.
        if (refChild == null)
            return prependChild(newChild);
        if (newChild == refChild)
            return newChild;
        int i = indexOfChild(refChild);
        if (i < 0)
            throw new ArgumentException("The reference node is not a child of this node.");
        // Example: with [a,b,c], insertAfter(a, b) finds i=1 and index 2. insertAt lowers that to
        // 1 because a moves from index 0, giving [b,a,c].
        return insertAt(i + 1, newChild);
    }

    public XmlNode removeChild(XmlNode oldChild) {
        int i = indexOfChild(oldChild);
        if (i < 0)
            throw new ArgumentException("The node to be removed is not a child of this node.");
        // children cannot be null here, since a non-negative index was found in it.
        children.remove(i);
        // The detached node keeps its owner document and can be inserted again later.
        oldChild.parentNode = null;
        return oldChild;
    }

    public XmlNode replaceChild(XmlNode newChild, XmlNode oldChild) {
        // next is taken before the removal so newChild lands in oldChild's slot. A null next means
        // oldChild was last, and insertBefore then appends.
        XmlNode next = oldChild.getNextSibling();
        removeChild(oldChild);
        // If newChild is refused, oldChild is reinserted at its old place before the exception is
        // rethrown.
        try {
            insertBefore(newChild, next);
        } catch (RuntimeException e) {
            // A refused newChild leaves the tree as it was.
            insertBefore(oldChild, next);
            throw e;
        }
        // The removed node is returned, not the new one.
        return oldChild;
    }

    public void removeAll() {
        // Each former child's parent link is cleared so none of them still points here.
        if (children != null) {
            for (XmlNode n : children)
                n.parentNode = null;
            children.clear();
        }
    }

    public abstract XmlNode cloneNode(boolean deep);

    public XmlNode deepClone() {
        return cloneNode(true);
    }

    /** Copies the children of source into this node (used by deep clones). */
    void copyChildren(XmlNode source, boolean deep) {
        // A shallow clone copies no children. In a deep clone each child is cloned deeply and
        // appended through appendChild, so the usual checks run on every copy.
        if (deep && source.children != null) {
            for (XmlNode n : source.children)
                appendChild(n.cloneNode(true));
        }
    }

    public String getInnerText() {
        // A node without children gives its own value, or "" when that value is null.
        if (children == null || children.isEmpty()) {
            String v = getValue();
            return v == null ? "" : v;
        }
        StringBuilder sb = new StringBuilder();
        appendInnerText(sb);
        return sb.toString();
    }

    void appendInnerText(StringBuilder sb) {
        if (children == null)
            return;
        for (XmlNode n : children) {
            // Text-like values are concatenated in document order, and containers are recursed
            // into. Comments and processing instructions contribute nothing. Example:
            // <p>a<!--x--><b>c</b></p> gives "ac".
            switch (n.getNodeType()) {
                case XmlNodeType.Text:
                case XmlNodeType.CDATA:
                case XmlNodeType.Whitespace:
                case XmlNodeType.SignificantWhitespace:
                    sb.append(n.getValue());
                    break;
                case XmlNodeType.Element:
                case XmlNodeType.EntityReference:
                case XmlNodeType.DocumentFragment:
                    n.appendInnerText(sb);
                    break;
                default:
                    break;
            }
        }
    }

    public void setInnerText(String value) {
        // Non-containers route to setValue, which throws unless the subclass overrides it.
        if (!isContainer()) {
            setValue(value);
            return;
        }
        // the children only: an element keeps its attributes
        while (getFirstChild() != null)
            removeChild(getFirstChild());
        // A null or empty value leaves no child at all rather than an empty text node.
        if (value != null && value.length() > 0)
            appendChild(ownerDocument.createTextNode(value));
    }

    public String getOuterXml() {
        StringBuilder sb = new StringBuilder();
        XmlDomWriter.write(this, sb);
        return sb.toString();
    }

    public String getInnerXml() {
        StringBuilder sb = new StringBuilder();
        // Each child is written in order, without this node's own tags.
        if (children != null) {
            for (XmlNode n : children)
                XmlDomWriter.write(n, sb);
        }
        return sb.toString();
    }

    public void setInnerXml(String value) {
        // Only the children are replaced; an element keeps its attributes (removeAll drops those too).
        if (children != null) {
            for (XmlNode n : children)
                n.parentNode = null;
            children.clear();
        }
        // Parses into this node. For a non-document node XmlLoader wraps the text with the
        // namespace bindings in scope here, so prefixes from ancestors can be used in it.
        if (value != null && value.length() > 0)
            XmlLoader.loadInto(this, value);
    }

    public XPathNavigator createNavigator() {
        // The navigator works over the whole owner document, starting at this node.
        XmlDocument doc = this instanceof XmlDocument ? (XmlDocument) this : ownerDocument;
        return new DocumentXPathNavigator(doc, this);
    }

    public XmlNode selectSingleNode(String xpath) {
        return selectSingleNode(xpath, null);
    }

    public XmlNode selectSingleNode(String xpath, XmlNamespaceManager nsmgr) {
        List<XmlNode> found = XmlPathEvaluator.select(this, xpath, nsmgr);
        // Only the first node of the evaluator's result is returned, or null when there are none.
        return found.isEmpty() ? null : found.get(0);
    }

    public XmlNodeList selectNodes(String xpath) {
        return selectNodes(xpath, null);
    }

    public XmlNodeList selectNodes(String xpath, XmlNamespaceManager nsmgr) {
        return XmlNodeList.of(XmlPathEvaluator.select(this, xpath, nsmgr));
    }

    /** The namespace bound to the prefix at this node, or "" when none is. */
    public String getNamespaceOfPrefix(String prefix) {
        // A null prefix means the default namespace. An unbound prefix gives "" rather than null.
        String ns = lookupNamespace(prefix == null ? "" : prefix);
        return ns == null ? "" : ns;
    }

    String lookupNamespace(String prefix) {
        // The reserved prefixes are answered without walking the tree.
        if ("xml".equals(prefix))
            return XmlNamespaceManager.XmlNs;
        if ("xmlns".equals(prefix))
            return XmlNamespaceManager.XmlnsNs;
        XmlNode n = this;
        // An attribute resolves from its owner element.
        if (n instanceof XmlAttribute)
            n = ((XmlAttribute) n).getOwnerElement();
        for (; n != null; n = n.parentNode) {
            if (n instanceof XmlElement) {
                XmlElement e = (XmlElement) n;
                // An element's own prefix counts as a binding when it has a namespace. An element
                // created as p:x in urn:p therefore resolves p without any xmlns attribute.
                if (prefix.equals(e.getPrefix()) && e.getNamespaceURI().length() > 0)
                    return e.getNamespaceURI();
                XmlAttributeCollection attrs = e.getAttributes();
                for (int i = 0; i < attrs.getCount(); i++) {
                    XmlAttribute a = attrs.get_Item(i);
                    if (XmlNamespaceManager.XmlnsNs.equals(a.getNamespaceURI())) {
                        // xmlns="urn:d" matches the empty prefix, and xmlns:p="urn:p" matches
                        // prefix p through its local name.
                        if ((prefix.length() == 0 && a.getPrefix().length() == 0 && "xmlns".equals(a.getLocalName()))
                                || (a.getPrefix().equals("xmlns") && a.getLocalName().equals(prefix)))
                            return a.getValue();
                    }
                }
            }
        }
        // Null when no element up to the root binds the prefix.
        return null;
    }

    public String getPrefixOfNamespace(String namespaceURI) {
        // Walks up from the nearest element as lookupNamespace does, but matches on the URI. The
        // first element whose own namespace or xmlns:p declaration matches wins. A default
        // declaration xmlns="..." is not matched here because its prefix is empty.
        XmlNode n = this instanceof XmlAttribute ? ((XmlAttribute) this).getOwnerElement() : this;
        for (; n != null; n = n.parentNode) {
            if (n instanceof XmlElement) {
                XmlElement e = (XmlElement) n;
                if (namespaceURI.equals(e.getNamespaceURI()))
                    return e.getPrefix();
                XmlAttributeCollection attrs = e.getAttributes();
                for (int i = 0; i < attrs.getCount(); i++) {
                    XmlAttribute a = attrs.get_Item(i);
                    if ("xmlns".equals(a.getPrefix()) && namespaceURI.equals(a.getValue()))
                        return a.getLocalName();
                }
            }
        }
        // "" when nothing matches, which is also what an unprefixed element in the namespace
        // yields.
        return "";
    }

    public Iterator<XmlNode> iterator() {
        return getChildNodes().iterator();
    }
}
