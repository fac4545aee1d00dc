/*
 * Represents an element with a prefix, local name, namespace, attribute collection and child
 * nodes, plus an empty flag that chooses between the short and long written forms. The flag starts
 * true, is cleared by appendChild and copied by cloneNode, and setEmpty(true) also drops the
 * children. The attribute helpers look up the collection by qualified name or by local name and
 * namespace, and create attributes through the owner document when none match. collect does the
 * depth-first walk behind both this class's and XmlDocument's getElementsByTagName.
 */
package com.aspose.ms.System.Xml;

import java.util.ArrayList;
import java.util.List;

/**
 * An element with its attributes and children.
 */
public class XmlElement extends XmlNode {
    /**
     * The prefix can change through setPrefix; the local name and namespace are fixed.
     */
    private String prefix;
    private final String localName;
    private final String namespaceURI;
    private final XmlAttributeCollection attributes;
    /**
     * isEmpty combines this flag with hasChildNodes.
     */
    private boolean empty = true;

    public XmlElement(String prefix, String localName, String namespaceURI, XmlDocument doc) {
        super(doc);
        this.prefix = prefix == null ? "" : prefix;
        this.localName = localName;
        this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
        this.attributes = new XmlAttributeCollection(this);
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.Element;
    }

    @Override
    public String getName() {
        // Prefix "p" with local name "x" gives "p:x"; an empty prefix gives just "x".
        return prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    @Override
    public String getLocalName() {
        return localName;
    }

    @Override
    public String getNamespaceURI() {
        return namespaceURI;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public void setPrefix(String value) {
        prefix = value == null ? "" : value;
    }

    @Override
    boolean isContainer() {
        return true;
    }

    @Override
    public XmlAttributeCollection getAttributes() {
        return attributes;
    }

    public boolean hasAttributes() {
        return attributes.getCount() > 0;
    }

    /** True when the element has no children and is written in the short form. */
    public boolean isEmpty() {
        // An element that gains a child which is later removed keeps the flag false, so it is
        // still written as <x></x>.
        return empty && !hasChildNodes();
    }

    public void setEmpty(boolean value) {
        // Calls the base removeAll, which keeps the attributes that this class's own removeAll
        // would also clear.
        if (value)
            super.removeAll();
        empty = value;
    }

    @Override
    public XmlNode appendChild(XmlNode newChild) {
        empty = false;
        return super.appendChild(newChild);
    }

    public String getAttribute(String name) {
        XmlAttribute a = attributes.get_Item(name);
        // A missing attribute yields "", the same as an empty one; use hasAttribute to tell the
        // two apart.
        return a == null ? "" : a.getValue();
    }

    public String getAttribute(String localName, String namespaceURI) {
        XmlAttribute a = attributes.get_Item(localName, namespaceURI);
        return a == null ? "" : a.getValue();
    }

    public XmlAttribute getAttributeNode(String name) {
        return attributes.get_Item(name);
    }

    public XmlAttribute getAttributeNode(String localName, String namespaceURI) {
        return attributes.get_Item(localName, namespaceURI);
    }

    public boolean hasAttribute(String name) {
        return attributes.get_Item(name) != null;
    }

    public boolean hasAttribute(String localName, String namespaceURI) {
        return attributes.get_Item(localName, namespaceURI) != null;
    }

    public void setAttribute(String name, String value) {
        XmlAttribute a = attributes.get_Item(name);
        if (a == null) {
            // createAttribute(name) gives "xmlns" and "xml:" names the reserved namespaces and
            // gives every other prefix the namespace "".
            a = ownerDocument.createAttribute(name);
            a.setValue(value);
            attributes.append(a);
        } else {
            a.setValue(value);
        }
    }

    public String setAttribute(String localName, String namespaceURI, String value) {
        XmlAttribute a = attributes.get_Item(localName, namespaceURI);
        if (a == null) {
            // prefixFor gives "xmlns" or "xml" for the reserved namespaces and "" for a null or
            // empty one; other namespaces are resolved through this element.
            a = ownerDocument.createAttribute(ownerDocument.prefixFor(this, namespaceURI), localName, namespaceURI);
            a.setValue(value);
            attributes.append(a);
        } else {
            a.setValue(value);
        }
        return value;
    }

    public XmlAttribute setAttributeNode(XmlAttribute newAttr) {
        return (XmlAttribute) attributes.setNamedItem(newAttr);
    }

    public XmlAttribute setAttributeNode(String localName, String namespaceURI) {
        XmlAttribute a = attributes.get_Item(localName, namespaceURI);
        if (a == null) {
            // Unlike setAttribute, this leaves the new attribute with whatever value it was
            // created with.
            a = ownerDocument.createAttribute(ownerDocument.prefixFor(this, namespaceURI), localName, namespaceURI);
            attributes.append(a);
        }
        return a;
    }

    public void removeAttribute(String name) {
        attributes.removeNamedItem(name);
    }

    public void removeAttribute(String localName, String namespaceURI) {
        attributes.removeNamedItem(localName, namespaceURI);
    }

    public XmlAttribute removeAttributeNode(XmlAttribute oldAttr) {
        return attributes.remove(oldAttr);
    }

    public void removeAllAttributes() {
        attributes.removeAll();
    }

    @Override
    public void removeAll() {
        // Removes both children and attributes but leaves the empty flag unchanged.
        super.removeAll();
        attributes.removeAll();
    }

    /** Descendant elements with this qualified name ("*" matches any), in document order. */
    public XmlNodeList getElementsByTagName(String name) {
        List<XmlNode> found = new ArrayList<XmlNode>();
        collect(this, name, null, false, found);
        return XmlNodeList.of(found);
    }

    public XmlNodeList getElementsByTagName(String localName, String namespaceURI) {
        List<XmlNode> found = new ArrayList<XmlNode>();
        collect(this, localName, namespaceURI, true, found);
        return XmlNodeList.of(found);
    }

    /**
     * Visits children in order and recurses only into elements, so an element is added before its
     * descendants and the root itself is never included. With byNs false, "*" returns every
     * descendant element.
     */
    static void collect(XmlNode root, String name, String ns, boolean byNs, List<XmlNode> found) {
        for (XmlNode n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == XmlNodeType.Element) {
                boolean match = byNs
                        ? ("*".equals(name) || name.equals(n.getLocalName())) && ("*".equals(ns) || ns.equals(n.getNamespaceURI()))
                        : "*".equals(name) || name.equals(n.getName());
                if (match)
                    found.add(n);
                collect(n, name, ns, byNs, found);
            }
        }
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // Attributes are always cloned deeply, whatever deep is; copyChildren decides about the
        // children.
        XmlElement e = ownerDocument.createElement(prefix, localName, namespaceURI);
        for (XmlAttribute a : attributes)
            e.attributes.append((XmlAttribute) a.cloneNode(true));
        e.copyChildren(this, deep);
        // Set last, so the clone reports the same written form as the source whatever copyChildren
        // did to the flag.
        e.empty = empty;
        return e;
    }
}
