/*
 * Base for schema elements that pull in another schema, holding the schemaLocation and id
 * attributes, any extra attributes read from the element, and links to the loaded XmlSchema and
 * its base URI. The serialization annotations map schemaLocation and id to XML attributes and
 * exclude schema and baseUri. The inherited id and unhandled-attribute hooks are routed onto these
 * same fields, and subclasses tag themselves through compositor in their constructors.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Uri;
import com.aspose.ms.System.Xml.Serialization.XmlAnyAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;
import com.aspose.ms.System.Xml.XmlAttribute;

public abstract class XmlSchemaExternal extends XmlSchemaObject {
    private String schemaLocation;

    /**
     * <para>Returns or sets the schemaLocation attribute
     * on schema elements.</para>
     */
    @XmlAttributeAttribute(attributeName = "schemaLocation", dataType = "anyURI")
    public final String getSchemaLocation() {
        return this.schemaLocation;
    }

    @XmlAttributeAttribute(attributeName = "schemaLocation", dataType = "anyURI")
    public final void setSchemaLocation(String value) {
        this.schemaLocation = value;
    }

    private XmlSchema schema;

    @XmlIgnoreAttribute
    public final XmlSchema getSchema() {
        return this.schema;
    }

    @XmlIgnoreAttribute
    public final void setSchema(XmlSchema value) {
        this.schema = value;
    }

    private String id;

    /**
     * <para>Gets or sets the id attribute.</para>
     */
    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public final String getId() {
        return this.id;
    }

    @XmlAttributeAttribute(attributeName = "id", dataType = "ID")
    public final void setId(String value) {
        this.id = value;
    }

    private XmlAttribute[] unhandledAttributes;

    /**
     * <para>Returns or sets an array of unhandled attributes on the
     * element.</para>
     */
    @XmlAnyAttributeAttribute
    public final XmlAttribute[] getUnhandledAttributes() {
        return this.unhandledAttributes;
    }

    @XmlAnyAttributeAttribute
    public final void setUnhandledAttributes_Rename_Namesake(XmlAttribute[] value) {
        this.unhandledAttributes = value;
    }

    private Uri baseUri;

    /**
     * <para>Gets or sets the base URI.</para>
     */
    @XmlIgnoreAttribute
    public final Uri getBaseUri() {
        return this.baseUri;
    }

    @XmlIgnoreAttribute
    public final void setBaseUri(Uri value) {
        this.baseUri = value;
    }

    @Override
    @XmlIgnoreAttribute
    public String getIdAttribute() {
        // The generic id-attribute accessors read and write the same id field as getId and setId,
        // so both views always agree.
        return getId();
    }

    @Override
    @XmlIgnoreAttribute
    public void setIdAttribute(String value) {
        setId(value);
    }

    @Override
    public void setUnhandledAttributes(XmlAttribute[] moreAttributes) {
        // Writes the same field as setUnhandledAttributes_Rename_Namesake, replacing the whole
        // array rather than appending to it.
        this.unhandledAttributes = moreAttributes;
    }

    private int compositor;

    /**
     * Stays 0 unless a subclass sets it; XmlSchemaInclude sets 1 and XmlSchemaImport sets 2 in
     * their constructors.
     */
    public final int getCompositor() {
        return compositor;
    }

    public final void setCompositor(int value) {
        compositor = value;
    }
}
