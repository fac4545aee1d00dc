package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlElementAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;
import com.aspose.ms.System.Xml.XmlQualifiedName;
import com.aspose.ms.lang.Operators;

/**
 * @brief Represents the group element (http://www.w3.org/2001/XMLSchema) from XML
 * Schema as specified by the World Wide Web Consortium (W3C)
 * .
 * <p/>
 * <p/>
 * The group is used to define a set of elements to be used in
 * content models. The define statement allows grouping of a set
 * of element declarations so that they can be incorporated in
 * content models.
 * <p/>
 * <p/>
 * <p/>
 * The group element is a global component.
 */
public class XmlSchemaGroup extends XmlSchemaAnnotated implements Cloneable {
    private String name;

    /**
     * Gets and sets the name of the group.<p/>
     * An XML name.
     */
    @XmlAttributeAttribute(attributeName = "name")
    public final String getName() {
        return this.name;
    }

    @XmlAttributeAttribute(attributeName = "name")
    public final void setName(String value) {
        this.name = value;
    }

    private XmlSchemaGroupBase particle;

    /**
     * Gets and sets the XmlSchemaGroupBase particle property.
     */
    @XmlElementAttribute.Multiple({ //
            @XmlElementAttribute(elementName = "choice", type = XmlSchemaChoice.class), //
            @XmlElementAttribute(elementName = "all", type = XmlSchemaAll.class), //
            @XmlElementAttribute(elementName = "sequence", type = XmlSchemaSequence.class) //
    })
    public final XmlSchemaGroupBase getParticle() {
        return particle;
    }

    @XmlElementAttribute.Multiple({ //
            @XmlElementAttribute(elementName = "choice", type = XmlSchemaChoice.class), //
            @XmlElementAttribute(elementName = "all", type = XmlSchemaAll.class), //
            @XmlElementAttribute(elementName = "sequence", type = XmlSchemaSequence.class) //
    })
    public final void setParticle(XmlSchemaGroupBase value) {
        particle = value;
    }

    /**
     * Starts as the empty name rather than null until the compiler assigns it.
     */
    private XmlQualifiedName qualifiedName = XmlQualifiedName.Empty;

    /**
     * Gets the qualified name of the group.
     */
    @XmlIgnoreAttribute
    public final XmlQualifiedName getQualifiedName() {
        return this.qualifiedName;
    }

    private XmlSchemaParticle canonicalParticle;

    @XmlIgnoreAttribute
    public final XmlSchemaParticle getCanonicalParticle() {
        return this.canonicalParticle;
    }

    @XmlIgnoreAttribute
    public final void setCanonicalParticle(XmlSchemaParticle value) {
        this.canonicalParticle = value;
    }

    private XmlSchemaGroup redefined;

    /**
     * Used during recursive checks to determine whether or not the group that was redefining has
     * been processed yet.
     */
    @XmlIgnoreAttribute
    public final XmlSchemaGroup getRedefined() {
        return this.redefined;
    }

    @XmlIgnoreAttribute
    public final void setRedefined(XmlSchemaGroup value) {
        this.redefined = value;
    }

    /**
     * Bookkeeping used during compilation and redefinition; it is not serialized.
     */
    private int selfReferenceCount;

    /**
     * Count of the number of times this group has been referred to or used as a base or derived type.
     */
    @XmlIgnoreAttribute
    public final int getSelfReferenceCount() {
        return this.selfReferenceCount;
    }

    @XmlIgnoreAttribute
    public final void setSelfReferenceCount(int value) {
        this.selfReferenceCount = value;
    }

    @Override
    @XmlIgnoreAttribute
    public String getNameAttribute() {
        return getName();
    }

    @Override
    @XmlIgnoreAttribute
    public void setNameAttribute(String value) {
        setName(value);
    }

    public final void setQualifiedName(XmlQualifiedName value) {
        this.qualifiedName = value;
    }

    @Override
    public XmlSchemaObject deepClone() {
        // Clones with no parent schema.
        return deepClone(null);
    }

    public final XmlSchemaObject deepClone(XmlSchema parentSchema) {
        // Shallow copy first; the particle is copied only when it holds references, otherwise the
        // clone shares the same particle object.
        XmlSchemaGroup group = (XmlSchemaGroup) memberwiseClone();
        if (XmlSchemaComplexType.hasParticleRef(particle, parentSchema)) {
            // The cloned particle is cast with Operators.as, so a result that is not a group base
            // leaves the particle null.
            group.particle = Operators.as(XmlSchemaComplexType.cloneParticle(particle, parentSchema), XmlSchemaGroupBase.class);
        }
        // The canonical form is reset because it must be rebuilt for the clone rather than shared
        // with the original.
        group.canonicalParticle = XmlSchemaParticle.Empty;
        return group;
    }


    @Override
    protected Object memberwiseClone() {
        // Relies on this class implementing Cloneable; the checked exception is rethrown as
        // unchecked so callers need no handling.
        try {
            return clone();

        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
