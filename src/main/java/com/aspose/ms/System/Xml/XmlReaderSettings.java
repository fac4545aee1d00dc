/*
 * Holds reader options as plain mutable fields, one getter and setter pair each, and no setter
 * validates its value. By default comments, processing instructions and insignificant white space
 * are kept, the input is not closed, characters are checked, the conformance level is
 * ConformanceLevel.Document and no name table is set. deepClone copies each field into a new
 * instance, so changing the copy's flags leaves the original alone.
 */
package com.aspose.ms.System.Xml;

/**
 * Options of an XmlReader: which nodes to skip and whether the input is a document or a fragment.
 */
public final class XmlReaderSettings {
    private boolean ignoreComments;
    private boolean ignoreProcessingInstructions;
    private boolean ignoreWhitespace;
    /**
     * setConformanceLevel stores whatever int it is given, so values outside 0 to 2 are kept too.
     */
    private int conformanceLevel = ConformanceLevel.Document;
    private boolean closeInput;
    private boolean checkCharacters = true;
    /**
     * Null until setNameTable is called; nothing here creates a default table.
     */
    private XmlNameTable nameTable;

    public boolean getIgnoreComments() {
        return ignoreComments;
    }

    public void setIgnoreComments(boolean value) {
        ignoreComments = value;
    }

    public boolean getIgnoreProcessingInstructions() {
        return ignoreProcessingInstructions;
    }

    public void setIgnoreProcessingInstructions(boolean value) {
        ignoreProcessingInstructions = value;
    }

    /** Skips white space that is not significant (outside xml:space="preserve"). */
    public boolean getIgnoreWhitespace() {
        return ignoreWhitespace;
    }

    public void setIgnoreWhitespace(boolean value) {
        ignoreWhitespace = value;
    }

    /** 0 auto, 1 fragment (several top-level nodes), 2 document. */
    public int getConformanceLevel() {
        return conformanceLevel;
    }

    public void setConformanceLevel(int value) {
        conformanceLevel = value;
    }

    public boolean getCloseInput() {
        return closeInput;
    }

    public void setCloseInput(boolean value) {
        closeInput = value;
    }

    public boolean getCheckCharacters() {
        return checkCharacters;
    }

    public void setCheckCharacters(boolean value) {
        checkCharacters = value;
    }

    public XmlNameTable getNameTable() {
        return nameTable;
    }

    public void setNameTable(XmlNameTable value) {
        nameTable = value;
    }

    public XmlReaderSettings deepClone() {
        XmlReaderSettings s = new XmlReaderSettings();
        s.ignoreComments = ignoreComments;
        s.ignoreProcessingInstructions = ignoreProcessingInstructions;
        s.ignoreWhitespace = ignoreWhitespace;
        s.conformanceLevel = conformanceLevel;
        s.closeInput = closeInput;
        s.checkCharacters = checkCharacters;
        // Only the reference is copied, so the original and the clone share one name table object.
        s.nameTable = nameTable;
        return s;
    }
}
