/*
 * Treats xs:anySimpleType as plain text: parsing collapses the white space and keeps the result as
 * a String, and comparison follows String order. The converter comes from XmlStringConverter and
 * the facets checker is the inherited miscFacetsChecker. The subclasses override these members to
 * give their own value type, facets and parsing.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

/**
 * xs:anySimpleType, the root of the built-in simple types: the value is the collapsed text.
 */
public class Datatype_anySimpleType extends DatatypeImplementation {
    private static final Type atomicValueType = Operators.typeOf(String.class);
    private static final Type listValueType = Operators.typeOf(String[].class);

    @Override
    public XmlValueConverter createValueConverter(XmlSchemaType schemaType) {
        return XmlStringConverter.create(schemaType);
    }

    @Override
    public FacetsChecker getFacetsChecker() {
        return miscFacetsChecker;
    }

    @Override
    public int getTypeCode() {
        return 10;
    }

    @Override
    public Type getValueType() {
        return atomicValueType;
    }

    @Override
    public Type getListValueType() {
        return listValueType;
    }

    @Override
    public int getBuiltInWhitespaceFacet() {
        // 2 selects the collapse rule of FacetsChecker.normalize, the same rule tryParseValue
        // applies below.
        return 2;
    }

    @Override
    public int getValidRestrictionFlags() {
        return 0;
    }

    @Override
    public int compare(Object value1, Object value2) {
        // Both values must be Strings, as tryParseValue produces them; ordering is by char values,
        // so "B" sorts before "a".
        return ((String) value1).compareTo((String) value2);
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, Object[] typedValue) {
        // Never fails: no facet is checked here and the text is only collapsed, so "  a \n b " is
        // stored as "a b".
        typedValue[0] = FacetsChecker.normalize(s, 2);
        return null;
    }
}
