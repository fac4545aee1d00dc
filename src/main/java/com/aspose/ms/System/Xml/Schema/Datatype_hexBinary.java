/*
 * Describes the hexBinary schema type, whose values are byte arrays checked by the inherited
 * binaryFacetsChecker. tryParseValue applies lexical facets, decodes the possibly rewritten text
 * with XmlConvert.fromBinHexString, then applies value facets. It returns the first error instead
 * of throwing. Values have no ordering: compare only tells equal arrays from unequal ones.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlException;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

public class Datatype_hexBinary extends Datatype_anySimpleType
{
    private static final Type valueType = Operators.typeOf(byte[].class);
    private static final Type listValueType = Operators.typeOf(byte[][].class);

    @Override
    public XmlValueConverter createValueConverter(XmlSchemaType schemaType)
    {
        return XmlMiscConverter.create(schemaType);
    }

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return binaryFacetsChecker;
    }

    @Override
    public int getTypeCode()
    {
        return (26);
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
    public int getBuiltInWhitespaceFacet()
    {
        return (2);
    }

    @Override
    public int getValidRestrictionFlags()
    {
        return (12 | 32 | 16 | 2 | 8 | 1);
    }

    @Override
    public int compare(Object value1, Object value2)
    {
        // Both arguments are cast to byte arrays; equal bytes give 0, any difference -1 (no order).
        return java.util.Arrays.equals(Operators.cast(value1, byte[].class), Operators.cast(value2, byte[].class)) ? 0 : -1;
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, /*out*/ Object[] typedValue)
    {
        typedValue[0] = null;
        String[] ss = { s };
        RuntimeException exc = binaryFacetsChecker.checkLexicalFacets(ss, this);
        s = ss[0];
        if (exc != null)
        {
            return exc;
        }

        // Only ArgumentException and XmlException from decoding become returned errors; any other
        // runtime exception still propagates to the caller.
        byte[] value = null;
        try {
            value = XmlConvert.fromBinHexString(s, false);
        }
        catch (ArgumentException argEx) {
            return argEx;
        }
        catch (XmlException xmlEx) {
            return xmlEx;
        }

        // Value facets are checked on the decoded array rather than on the text.
        exc = binaryFacetsChecker.checkValueFacets(value, this);
        if (exc != null)
        {
            return exc;
        }
        // The decoded array itself is stored as the typed value.
        typedValue[0] = value;
        return null;
    }
}
