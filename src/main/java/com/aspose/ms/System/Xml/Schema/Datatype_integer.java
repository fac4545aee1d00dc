/*
 * Describes the integer schema type, with Decimal values. Its tryParseValue obtains the checker
 * through getFacetsChecker() for both the lexical and the value check. A subclass that overrides
 * only getFacetsChecker therefore reuses this parse path with its own bounds.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlNameTable;

public class Datatype_integer extends Datatype_decimal
{
    @Override
    public int getTypeCode()
    {
        return (40);
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, /*out*/ Object[] typedValue)
    {
        typedValue[0] = null;

        String[] ss = { s };
        RuntimeException exc = getFacetsChecker().checkLexicalFacets(ss, this);
        s = ss[0];
        if (exc != null)
        {
            return exc;
        }
        Decimal[] result = new Decimal[] { new Decimal() };
        // The converted Decimal is checked against value facets before it is stored.
        RuntimeException err = XmlConvert.tryToInteger(s, /*out*/ result);

        Decimal value = result[0];
        if (err != null)
        {
            return err;
        }

        err = getFacetsChecker().checkValueFacets(value.Clone(), this);
        if (err != null)
        {
            return err;
        }
        typedValue[0] = value.Clone();
        return null;
    }
}
