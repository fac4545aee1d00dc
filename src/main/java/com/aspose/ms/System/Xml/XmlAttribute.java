/*
 * Represents an attribute node whose value lives in child text nodes. getValue and getInnerText
 * join those nodes, and setValue and setInnerText replace them with a single text node. The owner
 * element is recorded in ownerElement, which XmlAttributeCollection maintains, so getParentNode
 * always returns null. A null prefix or namespace is stored as the empty string.
 */
package com.aspose.ms.System.Xml;

/**
 * An attribute of an element. Its value is held as text children.
 */
public class XmlAttribute extends XmlNode {
    private String prefix;
    private final String localName;
    private final String namespaceURI;
    XmlElement ownerElement;

    public XmlAttribute(String prefix, String localName, String namespaceURI, XmlDocument doc) {
        super(doc);
        this.prefix = prefix == null ? "" : prefix;
        this.localName = localName;
        this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.Attribute;
    }

    @Override
    public String getName() {
        // Example: prefix "xml" and local name "lang" give "xml:lang"; an empty prefix gives just
        // "lang".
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

    /**
     * Reported as a container, which matches the text children that hold its value.
     */
    @Override
    boolean isContainer() {
        return true;
    }

    /** Attributes have no parent; the element that holds them is the owner element. */
    @Override
    public XmlNode getParentNode() {
        return null;
    }

    public XmlElement getOwnerElement() {
        return ownerElement;
    }

    /** Every attribute in this tree was given explicitly, none comes from a DTD default. */
    public boolean getSpecified() {
        return true;
    }

    @Override
    public String getValue() {
        return getInnerText();
    }

    @Override
    public void setValue(String value) {
        setInnerText(value);
    }

    @Override
    public String getInnerText() {
        StringBuilder sb = new StringBuilder();
        appendInnerText(sb);
        return sb.toString();
    }

    @Override
    public void setInnerText(String value) {
        // All children are removed first, so the value ends up as exactly one text node. Null
        // becomes an empty text node rather than no child at all.
        removeAll();
        appendChild(ownerDocument.createTextNode(value == null ? "" : value));
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // The clone is created through the owner document with the same prefix, local name and
        // namespace. It always copies the children deeply, whatever deep says, because the value
        // lives in them.
        XmlAttribute a = ownerDocument.createAttribute(prefix, localName, namespaceURI);
        a.copyChildren(this, true);
        return a;
    }
}
