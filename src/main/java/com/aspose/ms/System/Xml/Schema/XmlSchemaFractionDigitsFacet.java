package com.aspose.ms.System.Xml.Schema;

/**
 * <para>Represents the fractionDigits element (http://www.w3.org/2001/XMLSchema)
 * used to restrict the content of a simple type to a maximum
 * number of digits to the right of the decimal point. The
 * fractionDigits element is a child of a restriction element
 * .</para>
 */
public class XmlSchemaFractionDigitsFacet extends XmlSchemaNumericFacet {
    /**
     * Initializes a new instance of the <see cref="T:System.Xml.Schema.XmlSchemaFractionDigitsFacet"></see> class.
     */
    public XmlSchemaFractionDigitsFacet() {
        // Marks this facet as fractionDigits; the kind code is 12.
        setFacetType(12);
    }
}
