/*
 * Describes one element in a content model: either a named declaration with its type, default or
 * fixed text and flags, or a reference to another element by qualified name. The setters for the
 * three qualified names turn null into XmlQualifiedName.Empty, so readers can test them with
 * isEmpty instead of checking for null. The name also serves as the generic name attribute, and
 * deepClone gives the copy the deepClone of the constraint collection.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;
import com.aspose.ms.System.Xml.XmlQualifiedName;

/**
 * An element declaration or reference, with its identity constraints (key, keyref, unique).
 */
public class XmlSchemaElement extends XmlSchemaParticle {
    private String name;
    /**
     * Empty unless the element refers to another declaration; XmlSchemaComplexType.hasParticleRef
     * treats a non-empty value as a reference.
     */
    private XmlQualifiedName refName = XmlQualifiedName.Empty;
    private XmlQualifiedName schemaTypeName = XmlQualifiedName.Empty;
    private XmlQualifiedName qualifiedName = XmlQualifiedName.Empty;
    /**
     * The type given inline, as opposed to schemaTypeName, which names a type through the type
     * attribute.
     */
    private XmlSchemaType schemaType;
    private String defaultValue;
    private String fixedValue;
    private boolean isNillable;
    private boolean isAbstract;
    private XmlSchemaObjectCollection constraints = new XmlSchemaObjectCollection();
    /**
     * Filled from outside through setElementDecl; no other method in this class writes it.
     */
    private SchemaElementDecl elementDecl;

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
        // Null becomes Empty, so the getter stays non-null for callers such as
        // getRefName().isEmpty().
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
    public XmlSchemaType getSchemaType() {
        return schemaType;
    }

    public void setSchemaType(XmlSchemaType value) {
        schemaType = value;
    }

    @XmlIgnoreAttribute
    public XmlQualifiedName getQualifiedName() {
        return qualifiedName;
    }

    public void setQualifiedName(XmlQualifiedName value) {
        qualifiedName = value == null ? XmlQualifiedName.Empty : value;
    }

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

    @XmlAttributeAttribute(attributeName = "nillable")
    public boolean isNillable() {
        return isNillable;
    }

    @XmlAttributeAttribute(attributeName = "nillable")
    public void setNillable(boolean value) {
        isNillable = value;
    }

    @XmlAttributeAttribute(attributeName = "abstract")
    public boolean isAbstract() {
        return isAbstract;
    }

    @XmlAttributeAttribute(attributeName = "abstract")
    public void setAbstract(boolean value) {
        isAbstract = value;
    }

    /** The key, keyref and unique constraints declared on the element. */
    @XmlIgnoreAttribute
    public XmlSchemaObjectCollection getConstraints() {
        return constraints;
    }

    @XmlIgnoreAttribute
    public SchemaElementDecl getElementDecl() {
        return elementDecl;
    }

    public void setElementDecl(SchemaElementDecl value) {
        elementDecl = value;
    }

    @Override
    public String getNameAttribute() {
        return getName();
    }

    @Override
    public void setNameAttribute(String value) {
        setName(value);
    }

    @Override
    public XmlSchemaObject deepClone() {
        // The fields come over through memberwiseClone, and then the copy's constraints are set to
        // constraints.deepClone() instead of the source's collection field.
        XmlSchemaElement copy = (XmlSchemaElement) memberwiseClone();
        copy.constraints = constraints.deepClone();
        return copy;
    }
}
