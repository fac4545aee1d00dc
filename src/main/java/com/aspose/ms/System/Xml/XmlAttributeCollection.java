/*
 * Keeps an element's attributes in a list and maintains each attribute's ownerElement link
 * alongside it. findNodeOffsetNS matches attributes by local name and namespace URI. append,
 * prepend and setNamedItem use it to replace an attribute with the same name. attach rejects nodes
 * from another document and detaches a node from any other element first. Removal goes through
 * removeAt, which clears the owner link. Iteration walks a snapshot, so the collection may change
 * during a loop.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.ArgumentException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The attributes of one element, in document order. An attribute appended with the name of one
 * already present replaces it.
 */
public class XmlAttributeCollection implements Iterable<XmlAttribute> {
    /** List of the attribute nodes with the indexer used by the DOM writers. */
    public static final class NodeList extends ArrayList<XmlNode> {
        /**
         * Throws IndexOutOfBoundsException on a bad index, unlike the collection's get_Item(int),
         * which returns null.
         */
        public XmlNode get_Item(int index) {
            return get(index);
        }
    }

    private final XmlElement parent;
    /**
     * Changing this list directly skips the ownerElement upkeep that the methods of this class
     * perform.
     */
    public final NodeList nodes = new NodeList();

    XmlAttributeCollection(XmlElement parent) {
        this.parent = parent;
    }

    public int getCount() {
        return nodes.size();
    }

    public int size() {
        return nodes.size();
    }

    public XmlAttribute get_Item(int index) {
        // An out-of-range index yields null instead of an exception.
        return index >= 0 && index < nodes.size() ? (XmlAttribute) nodes.get(index) : null;
    }

    /**
     * Matches the qualified name, so "xml:lang" and "lang" are different; the first match in
     * document order wins.
     */
    public XmlAttribute get_Item(String name) {
        for (XmlNode n : nodes) {
            if (n.getName().equals(name))
                return (XmlAttribute) n;
        }
        return null;
    }

    public XmlAttribute get_Item(String localName, String namespaceURI) {
        int i = findNodeOffsetNS(localName, namespaceURI);
        return i < 0 ? null : (XmlAttribute) nodes.get(i);
    }

    public XmlNode item(int index) {
        return get_Item(index);
    }

    public XmlAttribute getNamedItem(String name) {
        return get_Item(name);
    }

    public XmlAttribute getNamedItem(String localName, String namespaceURI) {
        return get_Item(localName, namespaceURI);
    }

    /** Index of the attribute with the same local name and namespace as node, or -1. */
    public int findNodeOffsetNS(XmlAttribute node) {
        return findNodeOffsetNS(node.getLocalName(), node.getNamespaceURI());
    }

    int findNodeOffsetNS(String localName, String namespaceURI) {
        // A null namespace is treated as empty, matching how XmlAttribute stores it. Example:
        // ("id", null) finds an attribute id that has no namespace.
        String ns = namespaceURI == null ? "" : namespaceURI;
        for (int i = 0; i < nodes.size(); i++) {
            XmlNode n = nodes.get(i);
            if (n.getLocalName().equals(localName) && n.getNamespaceURI().equals(ns))
                return i;
        }
        return -1;
    }

    private void attach(XmlAttribute node) {
        // A node from another document is rejected before anything changes. A node owned by
        // another element is removed from that element's collection first, so one attribute never
        // sits in two collections.
        if (node.ownerDocument != parent.ownerDocument)
            throw new ArgumentException("The named node is from a different document context.");
        if (node.ownerElement != null && node.ownerElement != parent)
            node.ownerElement.getAttributes().remove(node);
        node.ownerElement = parent;
    }

    public XmlAttribute append(XmlAttribute node) {
        // Re-appending an attribute already here takes it out first, so it moves to the end
        // instead of appearing twice.
        if (node.ownerElement == parent)
            nodes.remove(node);
        int i = findNodeOffsetNS(node);
        attach(node);
        // An attribute with the same local name and namespace is dropped and loses its owner, and
        // the new node goes last. Example: with a, b, c, appending a new b gives a, c, b.
        if (i >= 0) {
            ((XmlAttribute) nodes.get(i)).ownerElement = null;
            nodes.remove(i);
        }
        nodes.add(node);
        return node;
    }

    /**
     * Same steps as append, but the node goes to the front.
     */
    public XmlAttribute prepend(XmlAttribute node) {
        if (node.ownerElement == parent)
            nodes.remove(node);
        int i = findNodeOffsetNS(node);
        attach(node);
        if (i >= 0) {
            ((XmlAttribute) nodes.get(i)).ownerElement = null;
            nodes.remove(i);
        }
        nodes.add(0, node);
        return node;
    }

    /** Puts node in place of the attribute with its name, or appends it; returns the replaced one. */
    public XmlNode setNamedItem(XmlNode node) {
        XmlAttribute attr = (XmlAttribute) node;
        int i = findNodeOffsetNS(attr);
        if (i < 0) {
            append(attr);
            return null;
        }
        XmlAttribute old = (XmlAttribute) nodes.get(i);
        // Setting the attribute that is already in place returns it and changes nothing.
        if (old == attr)
            return old;
        // Unlike append, the new attribute takes the old one's position instead of moving to the
        // end, and the old one loses its owner.
        attach(attr);
        old.ownerElement = null;
        nodes.set(i, attr);
        return old;
    }

    public XmlAttribute remove(XmlAttribute node) {
        // Compares by identity, so an equal but distinct node is not removed. Returns null when
        // the node is not in this collection.
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) == node)
                return removeAt(i);
        }
        return null;
    }

    public XmlAttribute removeAt(int i) {
        if (i < 0 || i >= nodes.size())
            return null;
        XmlAttribute a = (XmlAttribute) nodes.remove(i);
        a.ownerElement = null;
        return a;
    }

    public XmlNode removeNamedItem(String name) {
        XmlAttribute a = get_Item(name);
        return a == null ? null : remove(a);
    }

    public XmlNode removeNamedItem(String localName, String namespaceURI) {
        XmlAttribute a = get_Item(localName, namespaceURI);
        return a == null ? null : remove(a);
    }

    public void removeAll() {
        // Removes from the end, so each step is a constant-time list removal that also clears that
        // attribute's owner link.
        while (!nodes.isEmpty())
            removeAt(nodes.size() - 1);
    }

    public Iterator<XmlAttribute> iterator() {
        // Iterates over a copy of the list, so adding or removing attributes during a loop neither
        // fails nor affects the loop in progress. The returned iterator does not support remove.
        final Iterator<XmlNode> it = new ArrayList<XmlNode>(nodes).iterator();
        return new Iterator<XmlAttribute>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public XmlAttribute next() {
                return (XmlAttribute) it.next();
            }
        };
    }
}
