/*
 * Holds writer options and sets their defaults through reset on construction. Every option setter,
 * meaning all but setReadOnly, calls checkReadOnly first, so once setReadOnly(true) has run any
 * change, reset included, throws XmlException while the getters keep working. Only
 * setNewLineHandling and setNewLineChars validate their input; the rest store what they get.
 * deepClone copies every option but not the read-only flag, so a clone of locked settings can
 * still be edited.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Text.Encoding;

/**
 * Options of an XML writer. Once a writer has taken the settings they are read-only.
 */
public final class XmlWriterSettings {
    private Encoding encoding;
    private boolean omitXmlDeclaration;
    private int newLineHandling;
    private String newLineChars;
    private boolean indent;
    private String indentChars;
    private boolean newLineOnAttributes;
    private boolean closeOutput;
    private int conformanceLevel;
    private boolean checkCharacters;
    private int standalone;
    private int outputMethod;
    private boolean autoXmlDeclaration;
    private boolean mergeCDataSections;
    /**
     * False after construction and in every clone; only setReadOnly changes it.
     */
    private boolean readOnly;

    public XmlWriterSettings() {
        // readOnly is still false at this point, so the checkReadOnly inside reset cannot throw.
        reset();
    }

    /** Encoding UTF-8 with its byte order mark, CR LF new lines, checked characters, document conformance. */
    public void reset() {
        checkReadOnly();
        encoding = Encoding.getUTF8();
        omitXmlDeclaration = false;
        newLineHandling = 0;
        newLineChars = "\r\n";
        indent = false;
        indentChars = "  ";
        newLineOnAttributes = false;
        closeOutput = false;
        conformanceLevel = ConformanceLevel.Document;
        checkCharacters = true;
        standalone = 0;
        outputMethod = 0;
        autoXmlDeclaration = false;
        mergeCDataSections = false;
    }

    private void checkReadOnly() {
        if (readOnly)
            throw new XmlException("The 'XmlWriterSettings.{0}' property is read only and cannot be set.", "setting");
    }

    public XmlWriterSettings deepClone() {
        // The new instance first runs reset and then has every option overwritten; the Encoding
        // reference is shared, not copied.
        XmlWriterSettings s = new XmlWriterSettings();
        s.encoding = encoding;
        s.omitXmlDeclaration = omitXmlDeclaration;
        s.newLineHandling = newLineHandling;
        s.newLineChars = newLineChars;
        s.indent = indent;
        s.indentChars = indentChars;
        s.newLineOnAttributes = newLineOnAttributes;
        s.closeOutput = closeOutput;
        s.conformanceLevel = conformanceLevel;
        s.checkCharacters = checkCharacters;
        s.standalone = standalone;
        s.outputMethod = outputMethod;
        s.autoXmlDeclaration = autoXmlDeclaration;
        s.mergeCDataSections = mergeCDataSections;
        // readOnly is not copied, so the returned settings are always writable.
        return s;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean value) {
        // Not guarded, so locked settings can be unlocked again by passing false.
        readOnly = value;
    }

    public Encoding getEncoding() {
        return encoding;
    }

    public void setEncoding(Encoding value) {
        checkReadOnly();
        encoding = value;
    }

    public boolean getOmitXmlDeclaration() {
        return omitXmlDeclaration;
    }

    public void setOmitXmlDeclaration(boolean value) {
        checkReadOnly();
        omitXmlDeclaration = value;
    }

    /** 0 replace new lines with NewLineChars, 1 entitize them, 2 leave them alone. */
    public int getNewLineHandling() {
        return newLineHandling;
    }

    public void setNewLineHandling(int value) {
        checkReadOnly();
        // Out-of-range values such as -1 or 3 throw and the stored mode is left unchanged.
        if (value < 0 || value > 2)
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value");
        newLineHandling = value;
    }

    public String getNewLineChars() {
        return newLineChars;
    }

    public void setNewLineChars(String value) {
        checkReadOnly();
        // Null is rejected, but an empty string is accepted.
        if (value == null)
            throw new com.aspose.ms.System.ArgumentNullException("value");
        newLineChars = value;
    }

    public boolean getIndent() {
        return indent;
    }

    public void setIndent(boolean value) {
        checkReadOnly();
        indent = value;
    }

    public String getIndentChars() {
        return indentChars;
    }

    public void setIndentChars(String value) {
        checkReadOnly();
        // Stored as given, with no check on its content.
        indentChars = value;
    }

    public boolean getNewLineOnAttributes() {
        return newLineOnAttributes;
    }

    public void setNewLineOnAttributes(boolean value) {
        checkReadOnly();
        newLineOnAttributes = value;
    }

    public boolean getCloseOutput() {
        return closeOutput;
    }

    public void setCloseOutput(boolean value) {
        checkReadOnly();
        closeOutput = value;
    }

    /** 0 auto, 1 fragment, 2 document. */
    public int getConformanceLevel() {
        return conformanceLevel;
    }

    public void setConformanceLevel(int value) {
        checkReadOnly();
        // Any int is stored; the range check used for newLineHandling is not applied here.
        conformanceLevel = value;
    }

    public boolean getCheckCharacters() {
        return checkCharacters;
    }

    public void setCheckCharacters(boolean value) {
        checkReadOnly();
        checkCharacters = value;
    }

    /** 0 omit, 1 yes, 2 no. */
    public int getStandalone() {
        return standalone;
    }

    public void setStandalone(int value) {
        checkReadOnly();
        // Stored as given; values outside 0 to 2 are not rejected.
        standalone = value;
    }

    /** 0 xml, 1 html, 2 text, 3 auto-detect. */
    public int getOutputMethod() {
        return outputMethod;
    }

    public void setOutputMethod(int value) {
        checkReadOnly();
        // Stored as given without a range check.
        outputMethod = value;
    }

    public boolean getAutoXmlDeclaration() {
        return autoXmlDeclaration;
    }

    public void setAutoXmlDeclaration(boolean value) {
        checkReadOnly();
        autoXmlDeclaration = value;
    }

    public boolean getMergeCDataSections() {
        return mergeCDataSections;
    }

    public void setMergeCDataSections(boolean value) {
        checkReadOnly();
        mergeCDataSections = value;
    }
}
