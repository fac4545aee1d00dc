/*
 * Describes one attribute declaration or reference through its name or ref, its type given by name
 * or inline, and its default and fixed text. It also holds the qualified name set when the owning
 * schema compiles its tables. The three qualified-name fields are never null, because their
 * setters turn null into XmlQualifiedName.Empty, whereas name, the inline type and the value
 * strings may be null.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;
import com.aspose.ms.System.Xml.XmlQualifiedName;

/**
 * An attribute declaration or reference.
 */
public class XmlSchemaAttribute extends XmlSchemaAnnotated {
    private String name;
    private XmlQualifiedName refName = XmlQualifiedName.Empty;
    private XmlQualifiedName schemaTypeName = XmlQualifiedName.Empty;
    private XmlQualifiedName qualifiedName = XmlQualifiedName.Empty;
    private XmlSchemaSimpleType schemaType;
    private String defaultValue;
    private String fixedValue;

    @XmlAttributeAttribute(attributeName = "name")
    public String getName() {
        return name;
    }

    @XmlAttributeAttribute(attributeName = "name")
    public void setName(String value) {
        name = value;
    }

    @XmlAttributeAttribute(attributeName = "ref")
    public XmlQualifiedName getRefName() {
        return refName;
    }

    @XmlAttributeAttribute(attributeName = "ref")
    public void setRefName(XmlQualifiedName value) {
        refName = value == null ? XmlQualifiedName.Empty : value;
    }

    @XmlAttributeAttribute(attributeName = "type")
    public XmlQualifiedName getSchemaTypeName() {
        return schemaTypeName;
    }

    @XmlAttributeAttribute(attributeName = "type")
    public void setSchemaTypeName(XmlQualifiedName value) {
        schemaTypeName = value == null ? XmlQualifiedName.Empty : value;
    }

    @XmlIgnoreAttribute
    public XmlSchemaSimpleType getSchemaType() {
        return schemaType;
    }

    /**
     * Unlike the other setters, this carries no serialization attribute; only the getter is marked
     * to be ignored.
     */
    public void setSchemaType(XmlSchemaSimpleType value) {
        schemaType = value;
    }

    @XmlIgnoreAttribute
    public XmlQualifiedName getQualifiedName() {
        return qualifiedName;
    }

    /**
     * Set by XmlSchema.compileTables for top-level attributes, from the name and the target
     * namespace.
     */
    public void setQualifiedName(XmlQualifiedName value) {
        qualifiedName = value == null ? XmlQualifiedName.Empty : value;
    }

    /**
     * Stored as text; no parsing or checking against the type happens here.
     */
    @XmlAttributeAttribute(attributeName = "default")
    public String getDefaultValue() {
        return defaultValue;
    }

    @XmlAttributeAttribute(attributeName = "default")
    public void setDefaultValue(String value) {
        defaultValue = value;
    }

    @XmlAttributeAttribute(attributeName = "fixed")
    public String getFixedValue() {
        return fixedValue;
    }

    @XmlAttributeAttribute(attributeName = "fixed")
    public void setFixedValue(String value) {
        fixedValue = value;
    }

    /**
     * Delegates to getName and setName, so overriding those also changes these name accessors.
     */
    @Override
    public String getNameAttribute() {
        return getName();
    }

    @Override
    public void setNameAttribute(String value) {
        setName(value);
    }
}
