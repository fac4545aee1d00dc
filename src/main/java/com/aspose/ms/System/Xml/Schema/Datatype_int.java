/*
 * Narrows the long schema type to Java int values. The class keeps its own private facetsChecker,
 * bounded by Integer.MIN_VALUE and Integer.MAX_VALUE, and both getFacetsChecker and tryParseValue
 * use it, so the parent's wider range is not consulted here. tryParseValue runs lexical facets,
 * XmlConvert.tryToInt32 and value facets in that order, returning the first error it meets.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

public class Datatype_int extends Datatype_long
{
    private static final Type valueType = Operators.typeOf(int.class);
    private static final Type listValueType = Operators.typeOf(int[].class);
    /**
     * The bounds are the int range converted to Decimal; for example 2147483648 lies one above the
     * upper bound given here.
     */
    private static final FacetsChecker facetsChecker = new Numeric10FacetsChecker(
            Operators.castToDecimal(Integer.MIN_VALUE, 9).Clone(), Operators.castToDecimal(Integer.MAX_VALUE, 9).Clone());

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return facetsChecker;
    }

    @Override
    public int getTypeCode()
    {
        return (44);
    }

    @Override
    public int compare(Object value1, Object value2)
    {
        // Only value1 is unboxed, to int. value2 reaches Int32Extensions.compareTo as an Object.
        return Int32Extensions.compareTo(Operators.unboxing(value1, int.class), value2);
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

        int[] result = new int[] { 0 };
        RuntimeException err = XmlConvert.tryToInt32(s, /*out*/ result);

        // result[0] is read before err is tested; on failure it is dropped and typedValue[0] stays
        // null.
        int value = result[0];
        if (err != null)
        {
            return err;
        }

        exc = facetsChecker.checkValueFacets(value, this);
        if (exc != null)
        {
            return exc;
        }
        typedValue[0] = value;
        return null;
    }
}
