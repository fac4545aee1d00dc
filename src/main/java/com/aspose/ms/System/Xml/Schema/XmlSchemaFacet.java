/*
 * Base for restriction facets, holding the facet value as a string, a fixed flag and an integer
 * facetType that concrete subclasses set in their constructors, for example 1 for length and 12
 * for fractionDigits. The value and fixed properties are mapped to XML attributes, with fixed
 * defaulting to false.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.ComponentModel.DefaultValueAttribute;
import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;

public abstract class XmlSchemaFacet extends XmlSchemaAnnotated {
    private String value;

    /**
     * <para>Returns or sets the <see cref="P:System.Xml.Schema.XmlSchemaFacet.Value"></see>
     * to place constraints on the content of the simple type.</para>
     */
    @XmlAttributeAttribute(attributeName = "value")
    public final String getValue() {
        return this.value;
    }

    @XmlAttributeAttribute(attributeName = "value")
    public final void setValue(String value) {
        this.value = value;
    }

    private boolean fixed;

    /**
     * <para>Returns or sets whether the <see cref="T:System.Xml.Schema.XmlSchemaFacet"></see>
     * is fixed or not.</para>
     */
    @XmlAttributeAttribute(attributeName = "fixed")
    @DefaultValueAttribute(type = boolean.class, boolValue = false)
    public boolean isFixed() {
        return this.fixed;
    }

    @XmlAttributeAttribute(attributeName = "fixed")
    @DefaultValueAttribute(type = boolean.class, boolValue = false)
    public void setFixed(boolean value) {
        // Enumeration and pattern facets ignore the call, so setFixed(true) on a pattern facet
        // leaves isFixed() returning false.
        if (this instanceof XmlSchemaEnumerationFacet || this instanceof XmlSchemaPatternFacet)
            return;

        this.fixed = value;
    }

    private int facetType;

    public final int getFacetType() {
        return facetType;
    }

    public final void setFacetType(int value) {
        facetType = value;
    }
}
