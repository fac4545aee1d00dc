/*
 * Parses xs:decimal text into a Decimal in three steps, each returning its error instead of
 * throwing: the Numeric10 facets checker normalizes and screens the text, XmlConvert.tryToDecimal
 * converts it, and the same checker then tests the Decimal's range, digits and value facets.
 * Values compare as BigDecimal.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

/**
 * xs:decimal: a signed decimal number within the range of Decimal.
 */
public class Datatype_decimal extends Datatype_anySimpleType {
    private static final Type atomicValueType = Operators.typeOf(Decimal.class);
    private static final Type listValueType = Operators.typeOf(Decimal[].class);
    /**
     * One checker bounded by Decimal's full range, shared by every instance; a value outside these
     * bounds is reported as overflow by checkValueFacets.
     */
    private static final FacetsChecker numeric10FacetsChecker = new Numeric10FacetsChecker(Decimal.MinValue, Decimal.MaxValue);

    @Override
    public XmlValueConverter createValueConverter(XmlSchemaType schemaType) {
        return XmlNumeric10Converter.create(schemaType);
    }

    @Override
    public FacetsChecker getFacetsChecker() {
        return numeric10FacetsChecker;
    }

    @Override
    public int getTypeCode() {
        return 14;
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
        return 2;
    }

    /** Digits, pattern, white space, enumeration and the four range facets. */
    @Override
    public int getValidRestrictionFlags() {
        return 4088;
    }

    @Override
    public int compare(Object value1, Object value2) {
        // Going through BigDecimal lets a Decimal be compared with a facet value held as
        // BigDecimal or another Number, and ignores scale, so 1.0 equals 1.00.
        return Numeric10FacetsChecker.toBig(value1).compareTo(Numeric10FacetsChecker.toBig(value2));
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, Object[] typedValue) {
        typedValue[0] = null;
        String[] ss = {s};
        RuntimeException exc = getFacetsChecker().checkLexicalFacets(ss, this);
        if (exc != null)
            return exc;
        // One-slot array used as an out parameter; it stays null when the conversion fails.
        Decimal[] result = {null};
        exc = XmlConvert.tryToDecimal(ss[0], result);
        if (exc != null)
            return exc;
        exc = getFacetsChecker().checkValueFacets(result[0], this);
        if (exc != null)
            return exc;
        // typedValue[0] is set only after every check passes, so a failure leaves the null written
        // at the start.
        typedValue[0] = result[0];
        return null;
    }
}
