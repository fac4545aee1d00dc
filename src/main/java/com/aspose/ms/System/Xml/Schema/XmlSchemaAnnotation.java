/*
 * Annotation object with an id and a final collection of its items; getIdAttribute and
 * setIdAttribute read and write the same id field as getId and setId.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;

/**
 * The annotation element: documentation and appinfo items.
 */
public class XmlSchemaAnnotation extends XmlSchemaObject {
    private String id;
    private final XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public String getId() {
        return id;
    }

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public void setId(String value) {
        id = value;
    }

    /**
     * The collection is created with the object and never replaced, so callers add items to it
     * directly.
     */
    @XmlIgnoreAttribute
    public XmlSchemaObjectCollection getItems() {
        return items;
    }

    @Override
    public String getIdAttribute() {
        return id;
    }

    @Override
    public void setIdAttribute(String value) {
        id = value;
    }
}
