/*
 * Builds XML text in an in-memory StringBuilder and encodes and sends it to the output only on
 * flush or close. Most write calls first run check and then close any pending start tag by
 * appending '>', so attributes can only follow writeStartElement while its tag is still open.
 * Three stacks move in step: element names, namespace scopes (prefix to URI maps) and per-element
 * content flags; writeStartElement pushes one of each and both end-element methods pop one of
 * each. close ends every open element, flushes and closes the output, after which any call that
 * runs check throws.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.Encoding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Writer of well-formed XML text to a file or stream in a given encoding (UTF-8 when none is
 * given). Element names are kept on a stack, so end tags need no names; an element without
 * content is closed as "<name />".
 */
public class XmlTextWriter extends XmlWriter {
    /**
     * Exactly one of fileOut and streamOut is non-null, depending on the constructor used; put and
     * close pick the target by testing fileOut.
     */
    private final OutputStream fileOut;
    private final Stream streamOut;
    private final Encoding encoding;
    /**
     * Text not yet flushed; it keeps growing until flush empties it.
     */
    private final StringBuilder buffer = new StringBuilder();
    /**
     * Names are stored with their prefix so end tags can reuse them; the stack size is the current
     * nesting depth, used for indentation and for generated prefixes.
     */
    private final ArrayDeque<String> elements = new ArrayDeque<String>();
    /**
     * Each element gets a copy of its parent's map plus its own declarations; the constructors
     * push a base empty map so peek has a scope at top level.
     */
    private final ArrayDeque<HashMap<String, String>> scopes = new ArrayDeque<HashMap<String, String>>();
    /**
     * True while "<name ..." is written without its closing '>', the only state in which
     * writeStartAttribute is allowed.
     */
    private boolean startTagOpen;
    /**
     * Set between writeStartAttribute and writeEndAttribute; text and entity calls then leave the
     * start tag open, and escape receives it as its attribute flag.
     */
    private boolean inAttribute;
    /**
     * Set by the first flush; it also counts as earlier output when deciding whether a top-level
     * element needs a line break.
     */
    private boolean preambleWritten;
    private boolean closed;
    /** 1 (Formatting.Indented): each element starts on a new line, indented two spaces a level, unless its parent holds text. */
    private int formatting;
    /**
     * One entry per open element, parallel to elements: index 0 means it has child elements, index
     * 1 means it has non-empty text.
     */
    private final ArrayDeque<boolean[]> contents = new ArrayDeque<boolean[]>();

    public XmlTextWriter(String filename, Encoding encoding) {
        try {
            this.fileOut = new FileOutputStream(filename);
        } catch (IOException e) {
            // A failure to open or create the file, such as a missing directory, is rethrown as
            // the library's IOException with the same message.
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
        this.streamOut = null;
        this.encoding = encoding;
        // The base scope has no bindings, so an unbound prefix reads as bound to nothing.
        scopes.push(new HashMap<String, String>());
    }

    public XmlTextWriter(Stream w, Encoding encoding) {
        this.fileOut = null;
        this.streamOut = w;
        this.encoding = encoding;
        scopes.push(new HashMap<String, String>());
    }

    /**
     * Guard called first by the writing methods; once close has set closed, they throw instead of
     * appending.
     */
    private void check() {
        if (closed)
            throw new InvalidOperationException("The Writer is closed or in error state.");
    }

    private void closeStartTag() {
        if (startTagOpen) {
            buffer.append('>');
            startTagOpen = false;
        }
    }

    private void escape(String text) {
        // Delegates to XmlDomWriter.escape, passing inAttribute so attribute values and element
        // text can be escaped differently.
        XmlDomWriter.escape(text, inAttribute, buffer);
    }

    @Override
    public void writeStartDocument() {
        writeStartDocument(null);
    }

    @Override
    public void writeStartDocument(boolean standalone) {
        writeStartDocument(standalone ? "yes" : "no");
    }

    private void writeStartDocument(String standalone) {
        check();
        buffer.append("<?xml version=\"1.0\"");
        // The declaration goes straight into the buffer; with no encoding, or one without a web
        // name, the encoding attribute is left out, and the no-argument overload passes null so no
        // standalone attribute appears.
        if (encoding != null && encoding.getWebName() != null)
            buffer.append(" encoding=\"").append(encoding.getWebName()).append('"');
        if (standalone != null)
            buffer.append(" standalone=\"").append(standalone).append('"');
        buffer.append("?>");
    }

    /** Closes every element still open. */
    @Override
    public void writeEndDocument() {
        // Each writeEndElement pops one name, so the loop ends; with nothing open it does nothing.
        while (!elements.isEmpty())
            writeEndElement();
    }

    @Override
    public void writeDocType(String name, String pubid, String sysid, String subset) {
        check();
        buffer.append("<!DOCTYPE ").append(name);
        // With a public id but no system id an empty system literal is written, as PUBLIC "p" "";
        // with only a system id SYSTEM is used; with neither only the name follows DOCTYPE.
        if (pubid != null)
            buffer.append(" PUBLIC \"").append(pubid).append("\" \"").append(sysid == null ? "" : sysid).append('"');
        else if (sysid != null)
            buffer.append(" SYSTEM \"").append(sysid).append('"');
        if (subset != null)
            buffer.append('[').append(subset).append(']');
        buffer.append('>');
    }

    @Override
    public void writeStartElement(String prefix, String localName, String ns) {
        check();
        if (localName == null || localName.length() == 0)
            throw new ArgumentException("The empty string '' is not a valid local name.");
        closeStartTag();
        // Copying the parent scope keeps declarations made on this element from leaking to its
        // siblings once its scope is popped.
        HashMap<String, String> scope = new HashMap<String, String>(scopes.peek());
        // With no prefix given, the namespace is looked up by value in the inherited scope,
        // keeping the last match in HashMap order; with no match the prefix stays "", making it
        // the default namespace.
        if (prefix == null && ns != null) {
            prefix = "";
            for (java.util.Map.Entry<String, String> e : scope.entrySet()) {
                if (ns.equals(e.getValue()))
                    prefix = e.getKey();
            }
        }
        if (prefix == null)
            prefix = "";
        String name = prefix.length() == 0 ? localName : prefix + ":" + localName;
        // Marks the parent as having element children, which later decides whether its end tag
        // goes on a new line.
        boolean[] parent = contents.peek();
        if (parent != null)
            parent[0] = true;
        // In indented mode a top-level element breaks the line only if something was already
        // buffered or flushed, so the first element starts at column 0; a child breaks unless its
        // parent already holds text, as in "<a>\r\n  <b".
        if (formatting == 1 && (parent == null ? buffer.length() > 0 || preambleWritten : !parent[1]))
            newLine(elements.size());
        contents.push(new boolean[2]);
        buffer.append('<').append(name);
        if (ns != null) {
            // A declaration is written only when ns differs from the prefix's current binding,
            // with an unbound prefix counting as bound to "". Example: "a" in "urn:x" writes <a
            // xmlns="urn:x"; a child "b" in "urn:x" then finds prefix "" bound to it and writes
            // plain <b.
            String bound = scope.containsKey(prefix) ? scope.get(prefix) : "";
            if (!ns.equals(bound)) {
                buffer.append(prefix.length() == 0 ? " xmlns" : " xmlns:" + prefix).append("=\"");
                XmlDomWriter.escape(ns, true, buffer);
                buffer.append('"');
                scope.put(prefix, ns);
            }
        }
        elements.push(name);
        scopes.push(scope);
        startTagOpen = true;
    }

    @Override
    public void writeEndElement() {
        check();
        if (elements.isEmpty())
            throw new InvalidOperationException("There was no XML start tag open.");
        String name = elements.pop();
        scopes.pop();
        boolean[] content = contents.pop();
        // An element whose start tag is still open has no content besides attributes, so it ends
        // as " />".
        if (startTagOpen) {
            buffer.append(" />");
            startTagOpen = false;
        } else {
            // In indented mode the end tag gets its own line only when the element had child
            // elements and no text; so <a> holding an empty <b> becomes "<a>\r\n  <b />\r\n</a>".
            if (formatting == 1 && content[0] && !content[1])
                newLine(elements.size());
            buffer.append("</").append(name).append('>');
        }
    }

    private void newLine(int depth) {
        // CR LF and then two spaces for each open ancestor given in depth.
        buffer.append("\r\n");
        for (int i = 0; i < depth; i++)
            buffer.append("  ");
    }

    /** 0 (Formatting.None) or 1 (Formatting.Indented). */
    public void setFormatting(int value) {
        formatting = value;
    }

    public int getFormatting() {
        return formatting;
    }

    @Override
    public void writeFullEndElement() {
        check();
        if (elements.isEmpty())
            throw new InvalidOperationException("There was no XML start tag open.");
        // Unlike writeEndElement, an empty element is closed with '>' and an explicit end tag,
        // "<a></a>", and no indentation line break is added.
        closeStartTag();
        String name = elements.pop();
        scopes.pop();
        contents.pop();
        buffer.append("</").append(name).append('>');
    }

    @Override
    public void writeStartAttribute(String prefix, String localName, String ns) {
        check();
        if (!startTagOpen)
            throw new InvalidOperationException("Token StartAttribute in state Content would result in an invalid XML document.");
        if (prefix == null)
            prefix = "";
        // Only an unprefixed attribute with a non-empty namespace is resolved; the local name
        // "xmlns" is excluded so a default-namespace declaration is written as given.
        if (prefix.length() == 0 && ns != null && ns.length() > 0 && !"xmlns".equals(localName)) {
            for (java.util.Map.Entry<String, String> e : scopes.peek().entrySet()) {
                // Attributes cannot use the default namespace, so only bindings with a non-empty
                // prefix match.
                if (ns.equals(e.getValue()) && e.getKey().length() > 0)
                    prefix = e.getKey();
            }
            // The reserved namespaces keep their own prefixes; any other gets a declared one.
            if (prefix.length() == 0 && (XmlNamespaceManager.XmlNs.equals(ns) || XmlNamespaceManager.XmlnsNs.equals(ns))) {
                prefix = XmlNamespaceManager.XmlNs.equals(ns) ? "xml" : "xmlns";
            } else if (prefix.length() == 0) {
                // The prefix is "d", the depth, "p" and the first free number: inside one open
                // element a new namespace gets d1p1, the next d1p2. It is declared in the open
                // start tag and added to the current element's scope so later attributes reuse it.
                HashMap<String, String> scope = scopes.peek();
                int n = 1;
                while (scope.containsKey("d" + elements.size() + "p" + n))
                    n++;
                prefix = "d" + elements.size() + "p" + n;
                buffer.append(" xmlns:").append(prefix).append("=\"");
                XmlDomWriter.escape(ns, true, buffer);
                buffer.append('"');
                scope.put(prefix, ns);
            }
        }
        // inAttribute is set after the name is written, so only the value that follows is escaped
        // under attribute rules.
        buffer.append(' ').append(prefix.length() == 0 ? localName : prefix + ":" + localName).append("=\"");
        inAttribute = true;
    }

    @Override
    public void writeEndAttribute() {
        check();
        buffer.append('"');
        inAttribute = false;
    }

    @Override
    public void writeCData(String text) {
        check();
        closeStartTag();
        // Each "]]>" in the text is split across two sections so it cannot end the section early:
        // "a]]>b" becomes "<![CDATA[a]]]]><![CDATA[>b]]>"; null gives an empty section.
        buffer.append("<![CDATA[").append(text == null ? "" : text.replace("]]>", "]]]]><![CDATA[>")).append("]]>");
    }

    @Override
    public void writeComment(String text) {
        check();
        closeStartTag();
        // The text goes in as given; null gives "<!---->".
        buffer.append("<!--").append(text == null ? "" : text).append("-->");
    }

    @Override
    public void writeProcessingInstruction(String name, String text) {
        check();
        closeStartTag();
        buffer.append("<?").append(name);
        // A space is added only before non-empty text, so "pi" with no text gives "<?pi?>".
        if (text != null && text.length() > 0)
            buffer.append(' ').append(text);
        buffer.append("?>");
    }

    @Override
    public void writeEntityRef(String name) {
        check();
        // Inside an attribute the reference is part of the value, so the start tag must stay open.
        if (!inAttribute)
            closeStartTag();
        buffer.append('&').append(name).append(';');
    }

    @Override
    public void writeCharEntity(char ch) {
        check();
        if (!inAttribute)
            closeStartTag();
        // Written as an uppercase hex reference: the char with value 0xE9 gives "&#xE9;".
        buffer.append("&#x").append(Integer.toHexString(ch).toUpperCase()).append(';');
    }

    @Override
    public void writeSurrogateCharEntity(char lowChar, char highChar) {
        check();
        if (!inAttribute)
            closeStartTag();
        // XmlCharType.combineSurrogateChar joins the two chars into one value, written as a single
        // uppercase hex reference.
        buffer.append("&#x").append(Integer.toHexString(XmlCharType.combineSurrogateChar(lowChar, highChar)).toUpperCase()).append(';');
    }

    @Override
    public void writeWhitespace(String ws) {
        check();
        // Null is accepted and writes nothing; any string that XmlCharType does not report as only
        // white space throws before anything is written.
        if (ws != null && !XmlCharType.getInstance().isOnlyWhitespace(ws))
            throw new ArgumentException("Only white space characters should be used.");
        if (!inAttribute)
            closeStartTag();
        buffer.append(ws == null ? "" : ws);
    }

    @Override
    public void writeString(String text) {
        check();
        // Only non-empty element text sets the has-text flag, which turns off indentation for this
        // element's later children and its end tag.
        if (!inAttribute && contents.peek() != null && text != null && text.length() > 0)
            contents.peek()[1] = true;
        if (!inAttribute)
            closeStartTag();
        escape(text);
    }

    @Override
    public void writeChars(char[] buffer, int index, int count) {
        // The range is copied into a String, whose constructor throws IndexOutOfBoundsException
        // when index and count fall outside the array.
        writeString(new String(buffer, index, count));
    }

    @Override
    public void writeRaw(char[] buffer, int index, int count) {
        writeRaw(new String(buffer, index, count));
    }

    @Override
    public void writeRaw(String data) {
        check();
        if (!inAttribute)
            closeStartTag();
        // Raw data is appended unescaped and without setting the has-text flag, so indentation
        // still treats the element as text-free.
        buffer.append(data);
    }

    @Override
    public String lookupPrefix(String ns) {
        // Searches only the innermost scope, which already holds inherited bindings because each
        // scope is a copy; returns the first match in HashMap order, or null when none matches.
        for (java.util.Map.Entry<String, String> e : scopes.peek().entrySet()) {
            if (e.getValue().equals(ns))
                return e.getKey();
        }
        return null;
    }

    /** Writes what is buffered, encoded, to the output (the encoding's preamble first). */
    @Override
    public void flush() {
        check();
        byte[] bytes;
        // With no encoding, Encoding.getUTF8Unmarked is used, and writeStartDocument then writes
        // no encoding attribute.
        Encoding enc = encoding == null ? Encoding.getUTF8Unmarked() : encoding;
        // The preamble is sent once, on the first flush, even when the buffer is empty.
        if (!preambleWritten) {
            preambleWritten = true;
            byte[] pre = enc.getPreamble();
            if (pre != null && pre.length > 0)
                put(pre);
        }
        bytes = enc.getBytes(buffer.toString());
        // Emptying the buffer after encoding keeps text from being sent twice.
        buffer.setLength(0);
        put(bytes);
    }

    private void put(byte[] bytes) {
        try {
            if (fileOut != null)
                fileOut.write(bytes);
            else
                streamOut.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
    }

    /** Closes open elements, writes everything out and closes the output. */
    @Override
    public void close() {
        // A second close returns at once instead of throwing.
        if (closed)
            return;
        writeEndDocument();
        flush();
        // closed is set only after flush, so flush's own check still passes; if ending elements or
        // flushing throws, closed stays false.
        closed = true;
        try {
            if (fileOut != null)
                fileOut.close();
            else
                streamOut.close();
        } catch (IOException e) {
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
    }

    /**
     * Namespaces: this writer always writes namespace declarations, so only true is
     * taken.
     */
    public void setNamespaces(boolean namespaces) {
        if (!namespaces)
            throw new com.aspose.ms.System.NotSupportedException("The writer always writes namespaces.");
    }
}
