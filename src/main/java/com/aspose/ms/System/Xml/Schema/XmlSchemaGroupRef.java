package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;
import com.aspose.ms.System.Xml.XmlQualifiedName;

/**
 * <para>The group element is used to define a group of elements to be
 * used in complex type definitions.</para>
 */
public class XmlSchemaGroupRef extends XmlSchemaParticle {
    private XmlQualifiedName refName = XmlQualifiedName.Empty;

    /**
     * <para>The reference name of the group, as specified by the ref
     * attribute.</para>
     */
    @XmlAttributeAttribute(attributeName = "ref")
    public final XmlQualifiedName getRefName() {
        return this.refName;
    }

    @XmlAttributeAttribute(attributeName = "ref")
    public final void setRefName(XmlQualifiedName value) {
        // Null is stored as the empty name, so getRefName never returns null.
        this.refName = (value == null) ? XmlQualifiedName.Empty : value;
    }

    private XmlSchemaGroupBase particle;

    /**
     * The particle to which the group refers.
     */
    @XmlIgnoreAttribute
    public final XmlSchemaGroupBase getParticle() {
        return this.particle;
    }

    /**
     * Set on resolution; it is not serialized as an attribute.
     */
    public final void setParticle(XmlSchemaGroupBase value) {
        this.particle = value;
    }

    private XmlSchemaGroup redefined;

    /**
     * Used during re-definition; determines if the referenced group has
     * been redefined or not yet.
     */
    @XmlIgnoreAttribute
    public final XmlSchemaGroup getRedefined() {
        return this.redefined;
    }

    @XmlIgnoreAttribute
    public final void setRedefined(XmlSchemaGroup value) {
        this.redefined = value;
    }
}
