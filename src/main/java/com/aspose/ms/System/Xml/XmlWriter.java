/*
 * Abstract base of XML producers. Its convenience overloads pass null prefix and namespace into
 * the three-argument writeStartElement and writeStartAttribute. Each attribute helper calls start,
 * writeString and end in that order, so the value goes through writeString while the attribute is
 * open. getSettings and lookupPrefix return null and close does nothing unless a subclass
 * overrides them.
 */
package com.aspose.ms.System.Xml;

/**
 * Forward-only producer of XML.
 */
public abstract class XmlWriter {
    public XmlWriterSettings getSettings() {
        // Null here; a writer without a settings object keeps this.
        return null;
    }

    public abstract void writeStartDocument();

    public abstract void writeStartDocument(boolean standalone);

    public abstract void writeEndDocument();

    public abstract void writeDocType(String name, String pubid, String sysid, String subset);

    public void writeStartElement(String localName) {
        writeStartElement(null, localName, null);
    }

    public void writeStartElement(String localName, String ns) {
        writeStartElement(null, localName, ns);
    }

    public abstract void writeStartElement(String prefix, String localName, String ns);

    public abstract void writeEndElement();

    public abstract void writeFullEndElement();

    public void writeStartAttribute(String localName) {
        writeStartAttribute(null, localName, null);
    }

    public void writeStartAttribute(String localName, String ns) {
        writeStartAttribute(null, localName, ns);
    }

    public abstract void writeStartAttribute(String prefix, String localName, String ns);

    public abstract void writeEndAttribute();

    public void writeAttributeString(String localName, String value) {
        writeStartAttribute(null, localName, null);
        // The value is passed to writeString unchanged, null included; how null is written is left
        // to the subclass.
        writeString(value);
        writeEndAttribute();
    }

    public void writeAttributeString(String localName, String ns, String value) {
        writeStartAttribute(null, localName, ns);
        writeString(value);
        writeEndAttribute();
    }

    public void writeAttributeString(String prefix, String localName, String ns, String value) {
        writeStartAttribute(prefix, localName, ns);
        writeString(value);
        writeEndAttribute();
    }

    public void writeElementString(String localName, String value) {
        writeStartElement(null, localName, null);
        // A null or empty value skips writeString, so the element has no content; XmlTextWriter
        // then writes it as "<name />".
        if (value != null && value.length() != 0)
            writeString(value);
        writeEndElement();
    }

    public abstract void writeCData(String text);

    public abstract void writeComment(String text);

    public abstract void writeProcessingInstruction(String name, String text);

    public abstract void writeEntityRef(String name);

    public abstract void writeCharEntity(char ch);

    public abstract void writeWhitespace(String ws);

    public abstract void writeString(String text);

    public abstract void writeSurrogateCharEntity(char lowChar, char highChar);

    public abstract void writeChars(char[] buffer, int index, int count);

    public abstract void writeRaw(char[] buffer, int index, int count);

    public abstract void writeRaw(String data);

    public abstract void flush();

    /**
     * Does nothing here; writers that own an output override it.
     */
    public void close() {
    }

    public String lookupPrefix(String ns) {
        // The base writer tracks no scopes, so it finds no prefix.
        return null;
    }
}
