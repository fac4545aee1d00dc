package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlIgnoreAttribute;

/**
 * <para>The group element is used to define a group of elements to be used
 * in complex type definitions.</para>
 *
 * <para>Abstract type.</para>
 */
public abstract class XmlSchemaGroupBase extends XmlSchemaParticle {
    /**
     * <para>Provides access to the particle collection
     * in XmlSchemaGroupBase.</para>
     */
    @XmlIgnoreAttribute
    public abstract XmlSchemaObjectCollection getItems();

    /**
     * Subclasses hold the particle list; this base fixes only the accessor pair.
     */
    public abstract void setItems(XmlSchemaObjectCollection value);
}
