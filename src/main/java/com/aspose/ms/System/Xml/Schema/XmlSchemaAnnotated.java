/*
 * Base of annotated schema objects: keeps the id, one annotation and the extra attributes. It
 * routes the id and annotation overrides of XmlSchemaObject to these same fields, so callers reach
 * the same data either way.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAnyAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlElementAttribute;
import com.aspose.ms.System.Xml.XmlAttribute;

/**
 * A schema object that may carry an id, an annotation and attributes of other namespaces.
 */
public class XmlSchemaAnnotated extends XmlSchemaObject {
    private String id;
    private XmlSchemaAnnotation annotation;
    private XmlAttribute[] moreAttributes;

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public String getId() {
        return id;
    }

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public void setId(String value) {
        id = value;
    }

    @XmlElementAttribute(elementName = "annotation", type = XmlSchemaAnnotation.class)
    public XmlSchemaAnnotation getAnnotation() {
        return annotation;
    }

    @XmlElementAttribute(elementName = "annotation", type = XmlSchemaAnnotation.class)
    public void setAnnotation(XmlSchemaAnnotation value) {
        annotation = value;
    }

    @XmlAnyAttributeAttribute
    public XmlAttribute[] getUnhandledAttributes() {
        return moreAttributes;
    }

    /**
     * Writes the same field as setUnhandledAttributes, so both setters replace the whole array.
     */
    @XmlAnyAttributeAttribute
    public void setUnhandledAttributes_Rename_Namesake(XmlAttribute[] value) {
        moreAttributes = value;
    }

    /**
     * Goes through getId and setId rather than the field, so a subclass that overrides those
     * changes these too.
     */
    @Override
    public String getIdAttribute() {
        return getId();
    }

    @Override
    public void setIdAttribute(String value) {
        setId(value);
    }

    @Override
    public void setUnhandledAttributes(XmlAttribute[] moreAttributes) {
        this.moreAttributes = moreAttributes;
    }

    /**
     * Replaces any earlier annotation instead of adding to it, so only the last one given is kept.
     */
    @Override
    public void addAnnotation(XmlSchemaAnnotation annotation) {
        this.annotation = annotation;
    }
}
