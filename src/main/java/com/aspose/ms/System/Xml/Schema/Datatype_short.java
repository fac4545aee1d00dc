/*
 * Narrows the int schema type to Java short values. A private checker bounded by -32768 and 32767
 * is shared by getFacetsChecker and tryParseValue. tryParseValue runs lexical facets,
 * XmlConvert.tryToInt16 and value facets in order, returning the first error. It stores the boxed
 * short in typedValue[0] only on success.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Int16Extensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

public class Datatype_short extends Datatype_int
{
    private static final Type valueType = Operators.typeOf(short.class);
    private static final Type listValueType = Operators.typeOf(short[].class);
    private static final FacetsChecker facetsChecker = new Numeric10FacetsChecker(
            Operators.castToDecimal((short) -32768, 7).Clone(), Operators.castToDecimal((short) 32767, 7).Clone());

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return facetsChecker;
    }

    @Override
    public int getTypeCode()
    {
        return (45);
    }

    @Override
    public int compare(Object value1, Object value2)
    {
        // value1 is unboxed to short, while value2 reaches Int16Extensions.compareTo unconverted.
        return Int16Extensions.compareTo(Operators.unboxing(value1, short.class), value2);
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

        short[] result = new short[] { 0 };
        // Text such as 40000 fits the int parent's range but lies outside the bounds given to this
        // checker.
        RuntimeException err = XmlConvert.tryToInt16(s, /*out*/ result);

        // result[0] is read before the error test and dropped if the conversion failed.
        short value = result[0];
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
