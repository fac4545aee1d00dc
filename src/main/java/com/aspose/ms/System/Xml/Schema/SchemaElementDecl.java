/*
 * Plain holder for an element's compiled name, datatype and nillability, and for its default value
 * kept both as written text and as a typed value.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.XmlQualifiedName;

/**
 * Compiled declaration of an element: its name, datatype and default value.
 */
public class SchemaElementDecl {
    /**
     * Starts as XmlQualifiedName.Empty, so the no-argument constructor leaves a non-null name and
     * a null datatype.
     */
    private XmlQualifiedName name = XmlQualifiedName.Empty;
    private XmlSchemaDatatype datatype;
    /**
     * The raw and typed defaults are set separately, and neither setter updates the other.
     */
    private String defaultValueRaw;
    private Object defaultValueTyped;
    private boolean isNillable;

    public SchemaElementDecl() {
    }

    public SchemaElementDecl(XmlQualifiedName name, XmlSchemaDatatype datatype) {
        this.name = name;
        this.datatype = datatype;
    }

    public XmlQualifiedName getName() {
        return name;
    }

    public XmlSchemaDatatype getDatatype() {
        return datatype;
    }

    public String getDefaultValueRaw() {
        return defaultValueRaw;
    }

    public void setDefaultValueRaw(String value) {
        defaultValueRaw = value;
    }

    public Object getDefaultValueTyped() {
        return defaultValueTyped;
    }

    public void setDefaultValueTyped(Object value) {
        defaultValueTyped = value;
    }

    public boolean isNillable() {
        return isNillable;
    }

    public void setNillable(boolean value) {
        isNillable = value;
    }
}
