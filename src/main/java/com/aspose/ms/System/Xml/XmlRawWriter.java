/*
 * Base for writers that emit each call as given. Document-level start and end calls and
 * end-element calls without names throw, because callers must supply the names. Character
 * entities, whitespace, character arrays and raw text all go to writeString for subclasses to
 * emit. Namespace declarations arrive in one call and are never split into chunks.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;

/**
 * Writer that puts out exactly the calls it gets, without checking well-formedness or tracking
 * names: end tags and namespace declarations carry their names as arguments.
 */
public abstract class XmlRawWriter extends XmlWriter {
    /**
     * Set from outside through setNamespaceResolver; this class only stores it for subclasses.
     */
    protected IXmlNamespaceResolver resolver;

    public void setNamespaceResolver(IXmlNamespaceResolver value) {
        resolver = value;
    }

    public void writeStartDocument() {
        throw new InvalidOperationException("Operation is not valid due to the current state of the object.");
    }

    public void writeStartDocument(boolean standalone) {
        throw new InvalidOperationException("Operation is not valid due to the current state of the object.");
    }

    public void writeEndDocument() {
        throw new InvalidOperationException("Operation is not valid due to the current state of the object.");
    }

    /**
     * Doctype calls are accepted and dropped.
     */
    public void writeDocType(String name, String pubid, String sysid, String subset) {
    }

    /** Raw writers need the name of the element being closed. */
    public void writeEndElement() {
        throw new InvalidOperationException("Operation is not valid due to the current state of the object.");
    }

    public void writeFullEndElement() {
        throw new InvalidOperationException("Operation is not valid due to the current state of the object.");
    }

    /**
     * Accepted as a no-op; nothing is tracked here that needs closing.
     */
    public void writeEndAttribute() {
    }

    public abstract void writeXmlDeclaration(int standalone);

    public abstract void writeXmlDeclaration(String xmldecl);

    /** Called after the attributes of a start tag, before its content. */
    public abstract void startElementContent();

    public abstract void writeEndElement(String prefix, String localName, String ns);

    /**
     * A full end tag gives the same output as writeEndElement unless a subclass overrides this
     * method.
     */
    public void writeFullEndElement(String prefix, String localName, String ns) {
        writeEndElement(prefix, localName, ns);
    }

    public abstract void writeNamespaceDeclaration(String prefix, String ns);

    /**
     * False here, which matches writeStartNamespaceDeclaration and writeEndNamespaceDeclaration
     * throwing; declarations must come whole through writeNamespaceDeclaration.
     */
    public boolean getSupportsNamespaceDeclarationInChunks() {
        return false;
    }

    public void writeStartNamespaceDeclaration(String prefix) {
        throw new NotSupportedException();
    }

    public void writeEndNamespaceDeclaration() {
        throw new NotSupportedException();
    }

    public void writeCharEntity(char ch) {
        // The character goes out through writeString, not as a numeric reference, so any escaping
        // depends on the subclass's writeString.
        writeString(String.valueOf(ch));
    }

    public void writeSurrogateCharEntity(char lowChar, char highChar) {
        // The arguments arrive low then high, but the pair is written high surrogate first, which
        // is the order Java strings need.
        writeString(new String(new char[]{highChar, lowChar}));
    }

    public void writeWhitespace(String ws) {
        writeString(ws);
    }

    public void writeChars(char[] buffer, int index, int count) {
        // Copies count chars starting at index; an index or count out of range makes the String
        // constructor throw.
        writeString(new String(buffer, index, count));
    }

    public void writeRaw(char[] buffer, int index, int count) {
        writeString(new String(buffer, index, count));
    }

    public void writeRaw(String data) {
        writeString(data);
    }

    /**
     * No namespace scope is tracked here, so a prefix lookup is refused.
     */
    public String lookupPrefix(String ns) {
        throw new InvalidOperationException("Operation is not valid due to the current state of the object.");
    }

    /** Closes the writer once the well-formed writer above it reaches its final state. */
    public void close(int currentState) {
        // currentState is not consulted; the writer closes in every state.
        close();
    }
}
