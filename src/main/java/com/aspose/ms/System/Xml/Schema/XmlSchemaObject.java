/*
 * Abstract root of the schema object model. It stores source position, source URI, a parent link,
 * a processing flag and lazily created namespace declarations. It also declares overridable hooks
 * that do nothing by default: add, remove and clear notifications, id and name attribute access,
 * unhandled attributes and annotations. XmlSchemaObjectCollection calls the add, remove and clear
 * hooks on its parent when that collection is built with one. Cloning goes through Object.clone.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlNamespaceDeclarationsAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlSerializerNamespaces;
import com.aspose.ms.System.Xml.XmlAttribute;

public abstract class XmlSchemaObject implements Cloneable {
    /**
     * Line number and position stay 0 until a setter supplies them; the class does no position
     * tracking of its own.
     */
    private int lineNumber = 0;
    private int linePosition = 0;
    private String sourceUri;
    /**
     * Null until the first getNamespaces call creates it.
     */
    private XmlSerializerNamespaces namespaces;
    private XmlSchemaObject parent;
    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private boolean processing;

    @XmlIgnoreAttribute
    public final int getLineNumber() {
        return lineNumber;
    }

    @XmlIgnoreAttribute
    public final void setLineNumber(int value) {
        lineNumber = value;
    }

    @XmlIgnoreAttribute
    public final int getLinePosition() {
        return linePosition;
    }

    @XmlIgnoreAttribute
    public final void setLinePosition(int value) {
        linePosition = value;
    }

    @XmlIgnoreAttribute
    public final String getSourceUri() {
        return sourceUri;
    }

    @XmlIgnoreAttribute
    public final void setSourceUri(String value) {
        sourceUri = value;
    }

    @XmlIgnoreAttribute
    public final XmlSchemaObject getParent() {
        return parent;
    }

    @XmlIgnoreAttribute
    public final void setParent(XmlSchemaObject value) {
        parent = value;
    }

    @XmlNamespaceDeclarationsAttribute
    public final XmlSerializerNamespaces getNamespaces() {
        // Lazy creation means the getter never returns null. Calling setNamespaces(null) makes the
        // next get create a fresh, empty instance.
        if (namespaces == null)
            namespaces = new XmlSerializerNamespaces();
        return namespaces;
    }

    @XmlNamespaceDeclarationsAttribute
    public final void setNamespaces(XmlSerializerNamespaces value) {
        namespaces = value;
    }

    /**
     * No-op default; an owning XmlSchemaObjectCollection calls it for each item inserted, or set
     * in place, while this object is its parent.
     */
    public void onAdd(XmlSchemaObjectCollection container, Object item) {
    }

    /**
     * No-op default; the owning collection calls it for each item removed and for the old item
     * when a slot is overwritten.
     */
    public void onRemove(XmlSchemaObjectCollection container, Object item) {
    }

    public void onClear(XmlSchemaObjectCollection container) {
    }

    /**
     * Default for objects with no id: returns null, and the matching setter ignores its value.
     */
    @XmlIgnoreAttribute
    public String getIdAttribute() {
        return null;
    }

    @XmlIgnoreAttribute
    public void setIdAttribute(String value) {
    }

    /**
     * Both this method and addAnnotation below ignore their argument unless a subclass overrides
     * them.
     */
    public void setUnhandledAttributes(XmlAttribute[] moreAttributes) {
    }

    public void addAnnotation(XmlSchemaAnnotation annotation) {
    }

    /**
     * Returns null by default; XmlSchemaNotation overrides this pair to expose its name.
     */
    @XmlIgnoreAttribute
    public String getNameAttribute() {
        return null;
    }

    @XmlIgnoreAttribute
    public void setNameAttribute(String value) {
    }

    @XmlIgnoreAttribute
    public final boolean isProcessing() {
        return processing;
    }

    @XmlIgnoreAttribute
    public final void setProcessing(boolean value) {
        processing = value;
    }

    /**
     * The result comes from memberwiseClone, so fields are copied by value. Referenced objects
     * such as the parent and namespaces are shared with the original unless a subclass overrides
     * this method.
     */
    public XmlSchemaObject deepClone() {
        return (XmlSchemaObject) memberwiseClone();
    }

    /**
     * Because the class implements Cloneable, Object.clone should not throw. The checked exception
     * is still rewrapped as IllegalStateException so callers need not declare it.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
