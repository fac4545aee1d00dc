package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlElementAttribute;

/**
 * <para>The <see cref="T:System.Xml.Schema.XmlSchemaInclude"></see> element
 * ( http://www.w3.org/2001/XMLSchema) is used to include schema components
 * from an external schema.</para>
 */
public class XmlSchemaInclude extends XmlSchemaExternal {
    private XmlSchemaAnnotation annotation;

    /**
     * <para>Gets or sets the annotation on the
     * <see cref="T:System.Xml.Schema.XmlSchemaInclude"></see> element.</para>
     */
    @XmlElementAttribute(elementName = "annotation", type = XmlSchemaAnnotation.class)
    public final XmlSchemaAnnotation getAnnotation() {
        return this.annotation;
    }

    @XmlElementAttribute(elementName = "annotation", type = XmlSchemaAnnotation.class)
    public final void setAnnotation(XmlSchemaAnnotation value) {
        this.annotation = value;
    }

    @Override
    public void addAnnotation(XmlSchemaAnnotation annotation) {
        this.annotation = annotation;
    }

    public XmlSchemaInclude() {
        super();
        // Compositor code 1 identifies an include.
        setCompositor(1);
    }
}
