package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlElementAttribute;

/**
 * <p>The XmlSchemaImport class represents the import element
 * <see cref="http://www.w3.org/2001/XMLSchema">.
 * </see>The import element is used to identify namespaces whose
 * schema components are referenced by the schema.</p>
 */
public class XmlSchemaImport extends XmlSchemaExternal {
    private String namespace;

    /**
     * <p>The namespace attribute identifies the namespace whose
     * schema components are referenced by the schema.</p>
     */
    @XmlAttributeAttribute(attributeName = "namespace", dataType = "anyURI")
    public final String getNamespace() {
        return this.namespace;
    }

    @XmlAttributeAttribute(attributeName = "namespace", dataType = "anyURI")
    public final void setNamespace(String value) {
        this.namespace = value;
    }

    private XmlSchemaAnnotation annotation;

    /**
     * <p>Gets or sets the annotation on the schema import element.</p>
     */
    @XmlElementAttribute(elementName = "annotation", type = XmlSchemaAnnotation.class)
    public final XmlSchemaAnnotation getAnnotation() {
        return this.annotation;
    }

    @XmlElementAttribute(elementName = "annotation", type = XmlSchemaAnnotation.class)
    public final void setAnnotation(XmlSchemaAnnotation value) {
        this.annotation = value;
    }

    /**
     * Replaces the annotation of this import element.
     *
     * @param annotation The new annotation.
     */
    @Override
    public void addAnnotation(XmlSchemaAnnotation annotation) {
        this.annotation = annotation;
    }

    /**
     * Initializes a new instance of the <see cref="T:System.Xml.Schema.XmlSchemaImport"></see>
     * class.
     */
    public XmlSchemaImport() {
        // Compositor code 2 identifies an import.
        setCompositor(2);
    }
}
