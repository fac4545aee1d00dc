/*
 * Narrows the integer schema type to Java long values, and hasValueFacets reports true. A private
 * static facetsChecker bounded by Long.MIN_VALUE and Long.MAX_VALUE serves both getFacetsChecker
 * and tryParseValue. tryParseValue runs lexical facets, then XmlConvert.tryToInt64, then value
 * facets. It returns the first error rather than throwing, and fills typedValue[0] only after all
 * three succeed.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

public class Datatype_long extends Datatype_integer
{
    private static final Type valueType = Operators.typeOf(long.class);
    private static final Type listValueType = Operators.typeOf(long[].class);
    /**
     * The field is private, so the same-named field in the int subclass does not replace it; each
     * class's own tryParseValue reads its own range.
     */
    private static final FacetsChecker facetsChecker = new Numeric10FacetsChecker(
            Operators.castToDecimal(Long.MIN_VALUE, 11).Clone(), Operators.castToDecimal(Long.MAX_VALUE, 11).Clone());

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return facetsChecker;
    }

    @Override
    public boolean hasValueFacets()
    {
        return (true);
    }

    @Override
    public int getTypeCode()
    {
        return (43);
    }

    @Override
    public int compare(Object value1, Object value2)
    {
        // Only value1 is unboxed, to long; value2 is passed through as an Object.
        return Int64Extensions.compareTo(Operators.unboxing(value1, long.class), value2);
    }

    @Override
    public Type getValueType()
    {
        return valueType;
    }

    @Override
    public Type getListValueType()
    {
        return listValueType;
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, /*out*/ Object[] typedValue)
    {
        typedValue[0] = null;
        String[] ss = { s };
        RuntimeException exc = facetsChecker.checkLexicalFacets(ss, this);
        s = ss[0];
        if (exc != null)
        {
            return exc;
        }

        long[] result = new long[] { 0L };
        RuntimeException err = XmlConvert.tryToInt64(s, /*out*/ result);

        long value = result[0];
        if (err != null)
        {
            return err;
        }

        // The boxed long is checked against the Decimal bounds given to this checker.
        exc = facetsChecker.checkValueFacets(value, this);
        if (exc != null)
        {
            return exc;
        }
        typedValue[0] = value;
        return null;
    }
}
