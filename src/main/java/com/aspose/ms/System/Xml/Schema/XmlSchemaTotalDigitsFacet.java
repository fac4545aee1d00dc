package com.aspose.ms.System.Xml.Schema;

/**
 * The totalDigits facet: the most digits a decimal value may have.
 */
public class XmlSchemaTotalDigitsFacet extends XmlSchemaNumericFacet {
    public XmlSchemaTotalDigitsFacet() {
        setFacetType(11);
    }
}
