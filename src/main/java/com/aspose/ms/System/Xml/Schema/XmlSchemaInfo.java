package com.aspose.ms.System.Xml.Schema;

/**
 * <para>Contains the post schema validation information set of an item that is an element or attribute
 * .</para>
 */
public class XmlSchemaInfo implements IXmlSchemaInfo {
    /**
     * Holds at most one of schemaElement and schemaAttribute at a time; the setters clear the
     * other one.
     */
    private boolean isDefault;
    private boolean isNil;
    private XmlSchemaElement schemaElement;
    private XmlSchemaAttribute schemaAttribute;
    private XmlSchemaType schemaType;
    private XmlSchemaSimpleType memberType;
    private int validity;
    private int contentType;

    /**
     * @summary<para>Initializes a new instance of the <see cref="T:System.Xml.Schema.XmlSchemaInfo"></see> class.    </para>
     */
    public XmlSchemaInfo() {
        // Puts every field into its reset state, so a new instance matches one after clear().
        clear();
    }

    public XmlSchemaInfo(int validity) {
        this();
        // Applied after clear(), so the passed validity wins over the reset value 0.
        this.validity = validity;
    }

    /**
     * <para>Gets the post schema validation infoset value of the specific node.</para>
     */
    @Override
    public final int getValidity() {
        return this.validity;
    }

    public final void setValidity(int value) {
        this.validity = value;
    }

    /**
     * <para>Returns <see langword="true"></see> if the node was not present
     * in the instance and a default value was added from the schema.</para>
     */
    @Override
    public final boolean isDefault() {
        return isDefault;
    }

    public final void setDefault(boolean value) {
        isDefault = value;
    }

    /**
     * <para>Returns <see langword="true"></see> if the node was nilled.</para>
     */
    @Override
    public final boolean isNil() {
        return isNil;
    }

    public final void setNil(boolean value) {
        isNil = value;
    }

    /**
     * <para>Returns the actual schema validated simple type if the node
     * corresponds to a union member.</para>
     */
    @Override
    public final XmlSchemaSimpleType getMemberType() {
        return memberType;
    }

    public final void setMemberType(XmlSchemaSimpleType value) {
        memberType = value;
    }

    /**
     * <para>Returns the schema validated type.
     * (see <see cref="T:System.Xml.Schema.XmlSchemaType"></see>)</para>
     */
    @Override
    public final XmlSchemaType getSchemaType() {
        return schemaType;
    }

    public final void setSchemaType(XmlSchemaType value) {
        schemaType = value;
        if (schemaType != null) {
            // Content type follows the type; a null type brings it back to the reset value 1.
            contentType = schemaType.getSchemaContentType();
        } else {
            contentType = 1;
        }
    }

    /**
     * <para>Returns the schema declaration for the node.</para>
     */
    @Override
    public final XmlSchemaElement getSchemaElement() {
        return schemaElement;
    }

    public final void setSchemaElement(XmlSchemaElement value) {
        schemaElement = value;
        if (value != null) {
            // Setting an element drops any attribute declaration; setting null keeps it.
            schemaAttribute = null;
        }
    }

    /**
     * <para>Returns the schema declaration for the attribute.</para>
     */
    @Override
    public final XmlSchemaAttribute getSchemaAttribute() {
        return schemaAttribute;
    }

    public final void setSchemaAttribute(XmlSchemaAttribute value) {
        schemaAttribute = value;
        if (value != null) {
            schemaElement = null;
        }
    }

    public final int getContentType() {
        return contentType;
    }

    public final void setContentType(int value) {
        contentType = value;
    }

    /**
     * <para>Returns the schema type of the node.
     * Either an <see cref="T:System.Xml.Schema.XmlSchemaSimpleType"></see>
     * or <see cref="T:System.Xml.Schema.XmlSchemaComplexType"></see>.</para>
     */
    public final XmlSchemaType getXmlType() {
        // A union member type takes precedence over the declared type.
        if (memberType != null)
            return memberType;

        return schemaType;
    }

    /**
     * Whether the element has a default value
     */
    public final boolean hasDefaultValue() {
        // Throws if the element has no element declaration.
        return ((schemaElement != null) && (schemaElement.getElementDecl().getDefaultValueTyped() != null));
    }

    /**
     * whether the type is union
     */
    public final boolean isUnionType() {
        if ((schemaType != null) && (schemaType.getDatatype() != null)) {
            // Variety 2 is treated as a union.
            return (schemaType.getDatatype().getVariety() == 2);
        } else {
            return false;
        }
    }

    /**
     * <para>Resets all post schema validation information to its initial state.</para>
     */
    public final void clear() {
        isNil = false;
        isDefault = false;
        schemaType = null;
        schemaElement = null;
        schemaAttribute = null;
        memberType = null;
        validity = 0;
        // Same content type value that setSchemaType uses for a null type.
        contentType = 1;
    }
}
