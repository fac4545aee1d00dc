/*
 * Schema object that holds the name, public and system attributes of a notation declaration and a
 * qualified name. The three string attributes are bound to XML attributes for serialization, while
 * the qualified name is excluded. The generic name accessors inherited from XmlSchemaObject are
 * routed to the same name field, so code that handles any schema object by name reaches this
 * notation's name.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;
import com.aspose.ms.System.Xml.XmlQualifiedName;

public class XmlSchemaNotation extends XmlSchemaAnnotated {
    private String name;
    /**
     * Backs the "public" attribute; the field cannot be called public because that word is a Java
     * keyword.
     */
    private String publicId;
    private String system;
    /**
     * Starts as XmlQualifiedName.Empty rather than null, so getQualifiedName returns a non-null
     * value even when nothing has been set.
     */
    private XmlQualifiedName qualifiedName = XmlQualifiedName.Empty;

    @XmlAttributeAttribute(attributeName = "name")
    public final String getName() {
        return name;
    }

    @XmlAttributeAttribute(attributeName = "name")
    public final void setName(String value) {
        name = value;
    }

    @XmlAttributeAttribute(attributeName = "public")
    public final String getPublic() {
        return publicId;
    }

    @XmlAttributeAttribute(attributeName = "public")
    public final void setPublic(String value) {
        publicId = value;
    }

    @XmlAttributeAttribute(attributeName = "system")
    public final String getSystem() {
        return system;
    }

    @XmlAttributeAttribute(attributeName = "system")
    public final void setSystem(String value) {
        system = value;
    }

    @XmlIgnoreAttribute
    public final XmlQualifiedName getQualifiedName() {
        return qualifiedName;
    }

    @XmlIgnoreAttribute
    public final void setQualifiedName(XmlQualifiedName value) {
        qualifiedName = value;
    }

    /**
     * Overrides the base default, which returns null, so generic name lookups read the same field
     * as getName.
     */
    @Override
    @XmlIgnoreAttribute
    public String getNameAttribute() {
        return getName();
    }

    /**
     * Writes through setName, so both setters leave the notation in the same state.
     */
    @Override
    @XmlIgnoreAttribute
    public void setNameAttribute(String value) {
        setName(value);
    }
}
