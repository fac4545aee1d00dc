/*
 * Reads XML by loading the whole input into an XmlDocument up front and then walking that tree.
 * read() advances a cursor made of current plus an atEnd flag that marks the end-tag visit of an
 * element, and the accessors describe the node under the cursor. Attributes are visited through an
 * index into the current element's attribute collection, which node() resolves while current stays
 * on the element. Settings decide whether comments, processing instructions and whitespace are
 * passed over, and Fragment conformance parses the text as loose nodes under a document fragment.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.TextReader;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Forward-only reader over XML text. The input is parsed when the reader is made; read() then
 * walks the nodes in document order, reporting an EndElement after the content of each element
 * that has content (a childless element is an empty element with no end node).
 */
public class XmlReader {
    private final XmlReaderSettings settings;
    private final XmlDocument document;
    /** The node whose children are read; its end is the end of the input. */
    private final XmlNode container;
    /**
     * When atEnd is false this is the node being visited; when atEnd is true it is an element
     * whose end tag is being visited. It is null before the first read and after the end.
     */
    private XmlNode current;
    private boolean atEnd;
    /**
     * -1 while on the node itself; otherwise the position of the visited attribute in current's
     * attribute collection.
     */
    private int attributeIndex = -1;
    /**
     * Set once readContentAsString has returned the attribute's value, so a second call gives ""
     * until the reader moves to an attribute again.
     */
    private boolean attributeValueRead;
    private int readState;

    public XmlReader(Stream input) {
        this(XmlDocument.readAll(input.toInputStream()), null);
    }

    public XmlReader(InputStream input) {
        this(XmlDocument.readAll(input), null);
    }

    public XmlReader(TextReader input) {
        this(input.readToEnd(), null);
    }

    public XmlReader(String xml, XmlReaderSettings settings) {
        this.settings = settings == null ? new XmlReaderSettings() : settings;
        // The settings' name table is used when one is given, so names read here share its
        // strings; otherwise a new table is made.
        this.document = new XmlDocument(this.settings.getNameTable() == null ? new NameTable() : this.settings.getNameTable());
        // Whitespace nodes are kept in the tree, so skipped() alone decides from IgnoreWhitespace
        // whether the reader reports them.
        this.document.setPreserveWhitespace(true);
        if (this.settings.getConformanceLevel() == ConformanceLevel.Fragment) {
            this.container = loadFragment(xml);
        } else {
            XmlLoader.loadInto(document, xml);
            this.container = document;
        }
    }

    private XmlReader(byte[] bytes, XmlReaderSettings settings) {
        this.settings = settings == null ? new XmlReaderSettings() : settings;
        this.document = new XmlDocument(this.settings.getNameTable() == null ? new NameTable() : this.settings.getNameTable());
        this.document.setPreserveWhitespace(true);
        if (this.settings.getConformanceLevel() == ConformanceLevel.Fragment) {
            this.container = loadFragment(fragmentText(bytes));
        } else {
            XmlLoader.loadInto(document, bytes);
            this.container = document;
        }
    }

    /** The nodes of fragment text, parsed inside a holder element and moved into a document fragment. */
    private XmlDocumentFragment loadFragment(String xml) {
        XmlDocumentFragment fragment = document.createDocumentFragment();
        XmlElement holder = document.createElement("fragment");
        holder.setInnerXml(xml);
        // Each appendChild takes the node out of holder, so the loop always reads holder's new
        // first child and stops when holder is empty; the holder element itself is never reported.
        for (XmlNode n = holder.getFirstChild(); n != null; n = holder.getFirstChild())
            fragment.appendChild(n);
        return fragment;
    }

    /**
     * The text of fragment bytes: a UTF-16 byte order mark or the declared encoding decodes them
     * (UTF-8 when neither is given), and a leading XML declaration is passed over.
     */
    private static String fragmentText(byte[] bytes) {
        // Either UTF-16 byte order mark counts; Java's UTF-16 decoder reads the mark to choose the
        // byte order.
        boolean utf16 = bytes.length >= 2 && ((bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF || (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE);
        String xml = new String(bytes, utf16 ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8);
        // A UTF-8 byte order mark decodes to U+FEFF and is dropped here.
        if (xml.startsWith("\uFEFF"))
            xml = xml.substring(1);
        int end = XmlLoader.declarationEnd(xml);
        if (end < 0)
            return xml;
        // One-element arrays act as out parameters for the parse; only e[0] is used below, as a
        // charset name.
        String[] v = {null}, e = {null}, s = {null};
        // The text between "<?xml" (5 chars) and end is parsed as the declaration's
        // pseudo-attributes.
        XmlLoader.parseXmlDeclarationValue(xml.substring(5, end), v, e, s);
        // Bytes without a UTF-16 mark are decoded again with a declared encoding other than UTF-8,
        // and end is found again in the new text; an encoding name Java does not know makes
        // Charset.forName throw.
        if (!utf16 && e[0] != null && !Charset.forName(e[0]).equals(StandardCharsets.UTF_8)) {
            xml = new String(bytes, Charset.forName(e[0]));
            end = xml.indexOf("?>");
        }
        // end + 2 passes over the "?>", so the result starts just after the declaration.
        return xml.substring(end + 2);
    }

    public static XmlReader create(TextReader input) {
        return create(input, null);
    }

    public static XmlReader create(TextReader input, XmlReaderSettings settings) {
        return new XmlReader(input.readToEnd(), settings);
    }

    public static XmlReader create(Stream input) {
        return create(input, null);
    }

    public static XmlReader create(Stream input, XmlReaderSettings settings) {
        return new XmlReader(XmlDocument.readAll(input.toInputStream()), settings);
    }

    public XmlReaderSettings getSettings() {
        return settings;
    }

    public XmlNameTable getNameTable() {
        return document.getNameTable();
    }

    // ---- moving ----

    private boolean skipped(XmlNode n) {
        switch (n.getNodeType()) {
            case XmlNodeType.Comment:
                return settings.getIgnoreComments();
            case XmlNodeType.ProcessingInstruction:
                return settings.getIgnoreProcessingInstructions();
            case XmlNodeType.Whitespace:
                return settings.getIgnoreWhitespace();
            case XmlNodeType.DocumentType:
                // DocumentType nodes are always passed over, whatever the settings.
                return true;
            default:
                return false;
        }
    }

    /** Moves to the next node in document order; false at the end of the input. */
    public boolean read() {
        // Once the state is 2 or closed (4), read() does nothing and returns false.
        if (readState == 2 || readState == 4)
            return false;
        // Any attribute is left first, so the move starts from the element itself.
        moveToElement();
        XmlNode next;
        // On the first call the walk starts at the container's first child; an empty container
        // goes straight to end of file.
        if (readState == 0) {
            readState = 1;
            next = container.getFirstChild();
            current = null;
            atEnd = false;
            if (next == null)
                return finish();
        } else if (current == null) {
            return finish();
        } else if (!atEnd && current.getNodeType() == XmlNodeType.Element && current.hasChildNodes()) {
            next = current.getFirstChild();
        } else {
            next = current.getNextSibling();
            if (next == null) {
                // With no siblings left, the reader climbs to the parent and reports its end tag,
                // unless the parent is the container, which ends the input. Example for
                // <a><b/></a>: reads give a, then b (empty, so no end node), then the end of a,
                // then false.
                XmlNode parent = current.getParentNode();
                if (parent == null || parent == container)
                    return finish();
                current = parent;
                atEnd = true;
                return true;
            }
        }
        current = next;
        atEnd = false;
        // A skipped node is never returned; skipForward moves on from it.
        if (skipped(current))
            return skipForward();
        return true;
    }

    private boolean skipForward() {
        // current is a node to skip: treat it as visited and move on.
        atEnd = true;
        XmlNode n = current;
        XmlNode next = n.getNextSibling();
        if (next == null) {
            XmlNode parent = n.getParentNode();
            if (parent == null || parent == container)
                return finish();
            current = parent;
            atEnd = true;
            return true;
        }
        current = next;
        atEnd = false;
        // Recurses through runs of skipped siblings, one call for each skipped node.
        return skipped(current) ? skipForward() : true;
    }

    private boolean finish() {
        current = null;
        atEnd = false;
        // State 3 makes getEOF true; later read() calls return false because current is null.
        readState = 3;
        return false;
    }

    public boolean getEOF() {
        return readState == 3;
    }

    /** 0 initial, 1 interactive, 2 error, 3 end of file, 4 closed. */
    public int getReadState() {
        return readState;
    }

    public void close() {
        readState = 4;
        current = null;
    }

    /** Moves past the current element and its content. */
    public void skip() {
        // Marking the start tag as already left makes read() go to the next sibling or the
        // parent's end, passing over the content; empty elements and other nodes just get a plain
        // read.
        if (current != null && current.getNodeType() == XmlNodeType.Element && !atEnd && current.hasChildNodes()) {
            atEnd = true;
        }
        read();
    }

    // ---- current node ----

    private XmlNode node() {
        if (current == null)
            return null;
        // While on an attribute, the attribute stands for the current node, so the name, value and
        // type accessors describe it.
        if (attributeIndex >= 0 && current instanceof XmlElement)
            return ((XmlElement) current).getAttributes().get_Item(attributeIndex);
        return current;
    }

    public int getNodeType() {
        XmlNode n = node();
        if (n == null)
            return XmlNodeType.None;
        // An end-tag visit reports EndElement even though the node is the element itself, so its
        // name and namespace are still available.
        if (atEnd && attributeIndex < 0)
            return XmlNodeType.EndElement;
        return n.getNodeType();
    }

    public String getName() {
        XmlNode n = node();
        if (n == null)
            return "";
        switch (n.getNodeType()) {
            case XmlNodeType.Element:
            case XmlNodeType.Attribute:
            case XmlNodeType.ProcessingInstruction:
            case XmlNodeType.EntityReference:
            case XmlNodeType.DocumentType:
            case XmlNodeType.XmlDeclaration:
                return n.getName();
            default:
                return "";
        }
    }

    public String getLocalName() {
        XmlNode n = node();
        if (n == null)
            return "";
        int t = n.getNodeType();
        // Other node kinds give the same result as getName; for example, a processing instruction
        // gives its target.
        return t == XmlNodeType.Element || t == XmlNodeType.Attribute ? n.getLocalName() : getName();
    }

    public String getNamespaceURI() {
        XmlNode n = node();
        return n == null ? "" : n.getNamespaceURI();
    }

    public String getPrefix() {
        XmlNode n = node();
        return n == null ? "" : n.getPrefix();
    }

    public boolean hasValue() {
        int t = getNodeType();
        return t == XmlNodeType.Attribute || t == XmlNodeType.Text || t == XmlNodeType.CDATA || t == XmlNodeType.ProcessingInstruction
                || t == XmlNodeType.Comment || t == XmlNodeType.Whitespace || t == XmlNodeType.SignificantWhitespace
                || t == XmlNodeType.XmlDeclaration || t == XmlNodeType.DocumentType;
    }

    public String getValue() {
        if (!hasValue())
            return "";
        // End-tag visits fail hasValue, so the result for them is "", as it is for a null value.
        String v = node().getValue();
        return v == null ? "" : v;
    }

    public int getDepth() {
        XmlNode n = current;
        if (n == null)
            return 0;
        // An attribute counts one level below its element, and the container and everything above
        // it add nothing. Example: a document's root element is depth 0, its child is depth 1, and
        // an attribute on that child is depth 2.
        int depth = attributeIndex >= 0 ? 1 : 0;
        for (XmlNode p = n.getParentNode(); p != null && p != container; p = p.getParentNode())
            depth++;
        return depth;
    }

    public boolean isEmptyElement() {
        // True only on the start visit of an element with no children; such an element gets no
        // end-tag visit.
        return current != null && attributeIndex < 0 && !atEnd && current.getNodeType() == XmlNodeType.Element && !current.hasChildNodes();
    }

    // ---- attributes ----

    private XmlAttributeCollection attributes() {
        // Null at an end-tag visit or on a node that is not an element, so attribute counts and
        // lookups there find none.
        return current instanceof XmlElement && !atEnd ? ((XmlElement) current).getAttributes() : null;
    }

    public boolean hasAttributes() {
        return getAttributeCount() > 0;
    }

    public int getAttributeCount() {
        XmlAttributeCollection a = attributes();
        return a == null ? 0 : a.getCount();
    }

    public String getAttribute(int i) {
        XmlAttributeCollection a = attributes();
        // Also thrown when there is nothing to index, such as at an end tag.
        if (a == null || i < 0 || i >= a.getCount())
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("i");
        return a.get_Item(i).getValue();
    }

    /** The value of the attribute with this qualified name, or null. */
    public String getAttribute(String name) {
        XmlAttributeCollection a = attributes();
        XmlAttribute attr = a == null ? null : a.get_Item(name);
        return attr == null ? null : attr.getValue();
    }

    public String getAttribute(String localName, String namespaceURI) {
        XmlAttributeCollection a = attributes();
        XmlAttribute attr = a == null ? null : a.get_Item(localName, namespaceURI);
        return attr == null ? null : attr.getValue();
    }

    public String get_Item(String name) {
        return getAttribute(name);
    }

    public void moveToAttribute(int i) {
        XmlAttributeCollection a = attributes();
        if (a == null || i < 0 || i >= a.getCount())
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("i");
        // Moves among the element's attributes without changing current; moveToElement or the next
        // read() returns to the element.
        attributeIndex = i;
        attributeValueRead = false;
    }

    public boolean moveToAttribute(String name) {
        XmlAttributeCollection a = attributes();
        if (a == null && attributeIndex >= 0)
            a = ((XmlElement) current).getAttributes();
        if (a == null)
            return false;
        for (int i = 0; i < a.getCount(); i++) {
            // Matches on the qualified name, for example "x:id", not on the local name alone.
            if (a.get_Item(i).getName().equals(name)) {
                attributeIndex = i;
                attributeValueRead = false;
                return true;
            }
        }
        return false;
    }

    public boolean moveToFirstAttribute() {
        if (!(current instanceof XmlElement) || atEnd || ((XmlElement) current).getAttributes().getCount() == 0)
            return false;
        attributeIndex = 0;
        attributeValueRead = false;
        return true;
    }

    public boolean moveToNextAttribute() {
        if (!(current instanceof XmlElement) || atEnd)
            return false;
        int count = ((XmlElement) current).getAttributes().getCount();
        // Example: with 2 attributes and attributeIndex 1, 1 + 1 >= 2, so the method returns false
        // and stays on the last attribute; from the element (-1) the first call goes to index 0.
        if (attributeIndex + 1 >= count)
            return false;
        attributeIndex++;
        attributeValueRead = false;
        return true;
    }

    /** Back from an attribute to its element; false when not on an attribute. */
    public boolean moveToElement() {
        if (attributeIndex < 0)
            return false;
        attributeIndex = -1;
        return true;
    }

    /** The value of the current attribute, or the text up to the next markup node. */
    public String readContentAsString() {
        if (attributeIndex >= 0) {
            if (attributeValueRead)
                return "";
            attributeValueRead = true;
            return node().getValue();
        }
        StringBuilder sb = new StringBuilder();
        while (current != null) {
            int t = getNodeType();
            // Text-like nodes are appended and passed; comments and processing instructions are
            // passed without adding text; anything else, such as an element or an end tag, stops
            // the loop and stays current. Example: "a<!--c-->b<x/>" gives "ab" with the reader on
            // x.
            if (t == XmlNodeType.Text || t == XmlNodeType.CDATA || t == XmlNodeType.Whitespace || t == XmlNodeType.SignificantWhitespace) {
                sb.append(current.getValue());
                read();
            } else if (t == XmlNodeType.Comment || t == XmlNodeType.ProcessingInstruction) {
                read();
            } else {
                break;
            }
        }
        return sb.toString();
    }

    /** Text content of an element: moves past it and returns its text. */
    public String readElementContentAsString() {
        // An end-tag visit also throws, because it reports EndElement.
        if (getNodeType() != XmlNodeType.Element)
            throw new XmlException("The ReadElementContentAsString method is not supported on node type " + getNodeType() + ".");
        // The text of all descendants is taken, so <p>a<b>c</b></p> gives "ac".
        String text = current.getInnerText();
        // Marking the end visit makes the following read() leave the element completely, whether
        // or not it had content.
        atEnd = true;
        read();
        return text;
    }

    /** The text content of the current element (or the value of any other node), without moving. */
    public String getText() {
        XmlNode n = node();
        if (n == null)
            return "";
        // Unlike getValue, an element gives the text of its content here.
        return n instanceof XmlElement ? n.getInnerText() : getValue();
    }

    public String readString() {
        if (getNodeType() == XmlNodeType.Element) {
            // An empty element gives "" and the reader stays on it.
            if (isEmptyElement())
                return "";
            // With content, the reader steps into it and gathers text up to the first child
            // element or the end tag, and stays there.
            read();
        }
        return readContentAsString();
    }

    public String readInnerXml() {
        XmlNode n = node();
        if (n == null)
            return "";
        // An attribute gives its value; other nodes give their inner markup.
        String s = n instanceof XmlAttribute ? n.getValue() : n.getInnerXml();
        // Only elements are moved past; other nodes, attributes included, leave the reader where
        // it is.
        if (n instanceof XmlElement) {
            atEnd = true;
            read();
        }
        return s;
    }

    public String readOuterXml() {
        XmlNode n = node();
        if (n == null)
            return "";
        String s = n.getOuterXml();
        if (n instanceof XmlElement) {
            atEnd = true;
            read();
        }
        return s;
    }

    /** A copy of the current node (with its content) in the given document; the reader moves past it. */
    XmlNode readNode(XmlDocument target) {
        // From the initial state, a read first moves onto the first node.
        if (readState == 0)
            read();
        XmlNode n = node();
        if (n == null)
            return null;
        // The node is imported with its content, so the copy belongs to target.
        XmlNode copy = target.importNode(n, true);
        if (n instanceof XmlAttribute) {
            // After an attribute is copied the reader goes back to its element and is not
            // advanced.
            moveToElement();
            return copy;
        }
        // An element is passed over whole, and any other node by a single read.
        if (n instanceof XmlElement)
            atEnd = true;
        read();
        return copy;
    }
}
