package com.aspose.ms.System.Xml.Schema;

/**
 * Facets of the binary types: the lengths count decoded bytes.
 */
public class BinaryFacetsChecker extends FacetsChecker {
    @Override
    public RuntimeException checkValueFacets(Object value, XmlSchemaDatatype datatype) {
        DatatypeImplementation dt = (DatatypeImplementation) datatype;
        RuntimeException e = checkLength(((byte[]) value).length, dt);
        if (e != null)
            return e;
        return checkRangeAndEnumeration(value, dt);
    }
}
