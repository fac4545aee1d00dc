/*
 * Roots a node tree and creates every kind of node for it, interning names in one name table. Load
 * methods first clear the children with removeAll, then either pull nodes from an XmlReader or
 * hand the whole text or byte content to XmlLoader. Save methods encode getOuterXml in the charset
 * named by the first declaration child with a non-empty encoding, falling back to UTF-8.
 * checkChild forbids text, CDATA and entity references directly under the document and allows a
 * second element only when it is the current one. importNode recreates foreign nodes through the
 * factory methods, and cloneNode uses it for deep copies.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.Stream;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * An XML document: the root of the node tree and the factory of its nodes. Loading parses the
 * text with the JDK's SAX parser.
 */
public class XmlDocument extends XmlNode {
    public final String strXmlns = "xmlns";
    /**
     * createAttribute and prefixFor compare namespace URIs against these reserved values.
     */
    public final String strReservedXmlns = XmlNamespaceManager.XmlnsNs;
    public final String strXml = "xml";
    public final String strReservedXml = XmlNamespaceManager.XmlNs;

    /**
     * Clones made by cloneNode share this same table.
     */
    private final XmlNameTable nameTable;
    /**
     * In the code here, only load(XmlReader) reads this flag, where it decides whether plain
     * Whitespace nodes are kept; cloneNode copies it.
     */
    private boolean preserveWhitespace;
    /**
     * Set only by load(String), to the file's URI; every other load leaves it unchanged.
     */
    private String baseURI = "";

    public XmlDocument() {
        this(new NameTable());
    }

    public XmlDocument(XmlNameTable nt) {
        super(null);
        this.nameTable = nt;
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.Document;
    }

    @Override
    public String getName() {
        return "#document";
    }

    @Override
    boolean isContainer() {
        return true;
    }

    /**
     * A document has no owner, so this returns null rather than the document itself.
     */
    @Override
    public XmlDocument getOwnerDocument() {
        return null;
    }

    @Override
    public String getBaseURI() {
        return baseURI;
    }

    public XmlNameTable getNameTable() {
        return nameTable;
    }

    public boolean getPreserveWhitespace() {
        return preserveWhitespace;
    }

    public void setPreserveWhitespace(boolean value) {
        preserveWhitespace = value;
    }

    /**
     * checkChild keeps at most one element child, so the first one found is the only one.
     */
    public XmlElement getDocumentElement() {
        for (XmlNode n = getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == XmlNodeType.Element)
                return (XmlElement) n;
        }
        return null;
    }

    public XmlDocumentType getDocumentType() {
        for (XmlNode n = getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == XmlNodeType.DocumentType)
                return (XmlDocumentType) n;
        }
        return null;
    }

    @Override
    void checkChild(XmlNode newChild) {
        // The base checks run first; the document then adds its own type rules.
        super.checkChild(newChild);
        int t = newChild.getNodeType();
        if (t == XmlNodeType.Text || t == XmlNodeType.CDATA || t == XmlNodeType.EntityReference)
            throw new com.aspose.ms.System.InvalidOperationException("The specified node cannot be inserted as the valid child of this node, because the specified node is the wrong type.");
        // Re-inserting the current document element is allowed, because the second comparison is
        // false for that node.
        if (t == XmlNodeType.Element && getDocumentElement() != null && getDocumentElement() != newChild)
            throw new com.aspose.ms.System.InvalidOperationException("This document already has a 'DocumentElement' node.");
    }

    /**
     * Splits at the first colon only: "a:b:c" gives {"a", "b:c"}, and a name with no colon gives
     * the prefix "".
     */
    private static String[] splitName(String qualifiedName) {
        int colon = qualifiedName.indexOf(':');
        if (colon < 0)
            return new String[]{"", qualifiedName};
        return new String[]{qualifiedName.substring(0, colon), qualifiedName.substring(colon + 1)};
    }

    public XmlElement createElement(String name) {
        String[] pl = splitName(name);
        // The namespace is always "" here, even for a prefixed name such as "p:x".
        return createElement(pl[0], pl[1], "");
    }

    public XmlElement createElement(String qualifiedName, String namespaceURI) {
        String[] pl = splitName(qualifiedName);
        return createElement(pl[0], pl[1], namespaceURI);
    }

    public XmlElement createElement(String prefix, String localName, String namespaceURI) {
        // A name ending in a colon, such as "p:", gives an empty local name and is rejected.
        if (localName == null || localName.length() == 0)
            throw new ArgumentException("The local name for elements or attributes cannot be null or an empty string.");
        // Each part is interned in the name table; a null prefix or namespace becomes "" first.
        return new XmlElement(nameTable.add(prefix == null ? "" : prefix), nameTable.add(localName),
                nameTable.add(namespaceURI == null ? "" : namespaceURI), this);
    }

    public XmlAttribute createAttribute(String name) {
        String[] pl = splitName(name);
        String ns = "";
        // The && binds first, so "xmlns" and any "xmlns:a" get the xmlns namespace, "xml:lang"
        // gets the XML namespace, and every other name gets "".
        if (pl[0].length() == 0 && "xmlns".equals(pl[1]) || "xmlns".equals(pl[0]))
            ns = strReservedXmlns;
        else if ("xml".equals(pl[0]))
            ns = strReservedXml;
        return createAttribute(pl[0], pl[1], ns);
    }

    public XmlAttribute createAttribute(String qualifiedName, String namespaceURI) {
        String[] pl = splitName(qualifiedName);
        return createAttribute(pl[0], pl[1], namespaceURI);
    }

    public XmlAttribute createAttribute(String prefix, String localName, String namespaceURI) {
        if (localName == null || localName.length() == 0)
            throw new ArgumentException("The local name for elements or attributes cannot be null or an empty string.");
        return new XmlAttribute(nameTable.add(prefix == null ? "" : prefix), nameTable.add(localName),
                nameTable.add(namespaceURI == null ? "" : namespaceURI), this);
    }

    public XmlText createTextNode(String text) {
        return new XmlText(text, this);
    }

    public XmlCDataSection createCDataSection(String data) {
        return new XmlCDataSection(data, this);
    }

    public XmlComment createComment(String data) {
        return new XmlComment(data, this);
    }

    public XmlWhitespace createWhitespace(String text) {
        return new XmlWhitespace(text, this);
    }

    public XmlSignificantWhitespace createSignificantWhitespace(String text) {
        return new XmlSignificantWhitespace(text, this);
    }

    public XmlProcessingInstruction createProcessingInstruction(String target, String data) {
        return new XmlProcessingInstruction(target, data, this);
    }

    public XmlDeclaration createXmlDeclaration(String version, String encoding, String standalone) {
        return new XmlDeclaration(version, encoding, standalone, this);
    }

    public XmlDocumentType createDocumentType(String name, String publicId, String systemId, String internalSubset) {
        return new XmlDocumentType(name, publicId, systemId, internalSubset, this);
    }

    public XmlEntityReference createEntityReference(String name) {
        return new XmlEntityReference(name, this);
    }

    public XmlDocumentFragment createDocumentFragment() {
        return new XmlDocumentFragment(this);
    }

    /**
     * Kinds that carry no name ignore name and namespaceURI. Document and DocumentType, like any
     * unlisted type, fall through to the exception.
     */
    public XmlNode createNode(int type, String name, String namespaceURI) {
        switch (type) {
            case XmlNodeType.Element:
                return createElement(name, namespaceURI);
            case XmlNodeType.Attribute:
                return createAttribute(name, namespaceURI);
            case XmlNodeType.Text:
                return createTextNode("");
            case XmlNodeType.CDATA:
                return createCDataSection("");
            case XmlNodeType.Comment:
                return createComment("");
            case XmlNodeType.ProcessingInstruction:
                return createProcessingInstruction(name, "");
            case XmlNodeType.Whitespace:
                return createWhitespace("");
            case XmlNodeType.SignificantWhitespace:
                return createSignificantWhitespace("");
            case XmlNodeType.EntityReference:
                return createEntityReference(name);
            case XmlNodeType.DocumentFragment:
                return createDocumentFragment();
            case XmlNodeType.XmlDeclaration:
                // A declaration made this way always has version "1.0", with no encoding or
                // standalone.
                return createXmlDeclaration("1.0", null, null);
            default:
                throw new ArgumentException("Cannot create node of type " + type + ".");
        }
    }

    /** Copies a node of another document (or this one) into this document. */
    public XmlNode importNode(XmlNode node, boolean deep) {
        XmlNode copy;
        switch (node.getNodeType()) {
            case XmlNodeType.Element: {
                XmlElement src = (XmlElement) node;
                XmlElement e = createElement(src.getPrefix(), src.getLocalName(), src.getNamespaceURI());
                // Attributes are copied even when deep is false; only the child nodes depend on
                // deep.
                for (XmlAttribute a : src.getAttributes())
                    e.getAttributes().append((XmlAttribute) importNode(a, true));
                if (deep) {
                    for (XmlNode c = src.getFirstChild(); c != null; c = c.getNextSibling())
                        e.appendChild(importNode(c, true));
                }
                return e;
            }
            case XmlNodeType.Attribute: {
                XmlAttribute a = createAttribute(node.getPrefix(), node.getLocalName(), node.getNamespaceURI());
                // The value is copied as a string, so the new attribute has no ties to the source
                // node.
                a.setValue(node.getValue());
                return a;
            }
            case XmlNodeType.Text:
                return createTextNode(node.getValue());
            case XmlNodeType.CDATA:
                return createCDataSection(node.getValue());
            case XmlNodeType.Comment:
                return createComment(node.getValue());
            case XmlNodeType.Whitespace:
                return createWhitespace(node.getValue());
            case XmlNodeType.SignificantWhitespace:
                return createSignificantWhitespace(node.getValue());
            case XmlNodeType.ProcessingInstruction:
                // The source's name is passed as the new instruction's target.
                return createProcessingInstruction(node.getName(), node.getValue());
            case XmlNodeType.XmlDeclaration: {
                XmlDeclaration d = (XmlDeclaration) node;
                return createXmlDeclaration(d.getVersion(), d.getEncoding(), d.getStandalone());
            }
            case XmlNodeType.EntityReference:
                return createEntityReference(node.getName());
            case XmlNodeType.DocumentType: {
                XmlDocumentType t = (XmlDocumentType) node;
                // A document type is always copied whole; deep is not consulted.
                return createDocumentType(t.getName(), t.getPublicId(), t.getSystemId(), t.getInternalSubset());
            }
            case XmlNodeType.DocumentFragment:
                copy = createDocumentFragment();
                if (deep) {
                    for (XmlNode c = node.getFirstChild(); c != null; c = c.getNextSibling())
                        copy.appendChild(importNode(c, true));
                }
                return copy;
            default:
                // A Document node, among others, cannot be imported and ends here.
                throw new com.aspose.ms.System.InvalidOperationException("Cannot import nodes of type '" + node.getNodeType() + "'.");
        }
    }

    /** The prefix declared for the namespace at the element, or "" when none is. */
    String prefixFor(XmlElement elem, String namespaceURI) {
        // A null or empty namespace maps to "" without asking the element.
        if (namespaceURI == null || namespaceURI.length() == 0)
            return "";
        if (strReservedXmlns.equals(namespaceURI))
            return strXmlns;
        if (strReservedXml.equals(namespaceURI))
            return strXml;
        // Any other URI is looked up through the element itself.
        return elem.getPrefixOfNamespace(namespaceURI);
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // The clone shares the name table but starts with an empty base URI.
        XmlDocument clone = new XmlDocument(nameTable);
        clone.preserveWhitespace = preserveWhitespace;
        if (deep) {
            for (XmlNode c = getFirstChild(); c != null; c = c.getNextSibling())
                clone.appendChild(clone.importNode(c, true));
        }
        return clone;
    }

    /** Descendant elements with this qualified name ("*" matches any), in document order. */
    public XmlNodeList getElementsByTagName(String name) {
        java.util.List<XmlNode> found = new java.util.ArrayList<XmlNode>();
        // collect runs at the time of the call and matches each element's qualified name.
        XmlElement.collect(this, name, null, false, found);
        return XmlNodeList.of(found);
    }

    public XmlNodeList getElementsByTagName(String localName, String namespaceURI) {
        java.util.List<XmlNode> found = new java.util.ArrayList<XmlNode>();
        // Local name and namespace are each compared on their own, and either may be "*".
        XmlElement.collect(this, localName, namespaceURI, true, found);
        return XmlNodeList.of(found);
    }

    /** Copies the node the reader stands on (reading first when it has not started) into this document. */
    public XmlNode readNode(XmlReader reader) {
        return reader.readNode(this);
    }

    public void load(XmlReader reader) {
        // Existing children are removed first, so a load that throws does not bring back the old
        // content.
        removeAll();
        // A reader whose state is 0 is advanced once; the loop then runs while the state is 1 and
        // the end has not been reached, and stops early if readNode yields null.
        if (reader.getReadState() == 0)
            reader.read();
        while (!reader.getEOF() && reader.getReadState() == 1) {
            XmlNode n = reader.readNode(this);
            if (n == null)
                break;
            // Only Whitespace nodes are dropped; SignificantWhitespace is always kept.
            if (n.getNodeType() != XmlNodeType.Whitespace || preserveWhitespace)
                appendChild(n);
        }
    }

    public void load(com.aspose.ms.System.IO.TextReader txtReader) {
        // The reader's whole text is read and then takes the same path as loadXml.
        loadXml(txtReader.readToEnd());
    }

    // ---- loading ----

    public void loadXml(String xml) {
        removeAll();
        XmlLoader.loadInto(this, xml);
    }

    public void load(String filename) {
        try (InputStream in = new FileInputStream(filename)) {
            // The base URI is set once the file has opened, before parsing, so it stays set even
            // if parsing then fails.
            baseURI = new java.io.File(filename).toURI().toString();
            load(in);
        } catch (IOException e) {
            // The JDK IOException, including file-not-found, is rethrown as the library's
            // IOException with only its message.
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
    }

    public void load(InputStream in) {
        removeAll();
        // The whole stream is buffered in memory before parsing; the stream is not closed here.
        XmlLoader.loadInto(this, readAll(in));
    }

    public void load(Stream inStream) {
        removeAll();
        XmlLoader.loadInto(this, readAll(inStream.toInputStream()));
    }

    /**
     * Reads in 8192-byte chunks until read returns -1, and returns every byte in order.
     */
    static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
    }

    // ---- saving ----

    private Charset saveCharset() {
        // Declarations are checked in child order. One with an empty encoding is skipped and the
        // search goes on; with none found the result is UTF-8.
        for (XmlNode n = getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof XmlDeclaration) {
                String enc = ((XmlDeclaration) n).getEncoding();
                if (enc.length() > 0) {
                    try {
                        // A known name such as "ISO-8859-1" selects that charset. An illegal or
                        // unsupported name makes forName throw a runtime exception, and UTF-8 is
                        // used instead.
                        return Charset.forName(enc);
                    } catch (RuntimeException e) {
                        return StandardCharsets.UTF_8;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    public void save(OutputStream out) {
        try {
            // String.getBytes replaces characters the charset cannot encode, so the written
            // declaration can name a charset that loses some text. The stream is flushed but not
            // closed.
            out.write(getOuterXml().getBytes(saveCharset()));
            out.flush();
        } catch (IOException e) {
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
    }

    public void save(Stream outStream) {
        // The same encoding rule as save(OutputStream), written through the library's Stream type.
        byte[] bytes = getOuterXml().getBytes(saveCharset());
        outStream.write(bytes, 0, bytes.length);
        outStream.flush();
    }

    public void save(String filename) {
        // FileOutputStream creates or truncates the file, and try-with-resources closes it.
        try (OutputStream out = new FileOutputStream(filename)) {
            save(out);
        } catch (IOException e) {
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
    }

    @Override
    public String getInnerText() {
        return "";
    }
}
