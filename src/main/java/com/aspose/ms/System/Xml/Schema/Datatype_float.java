/*
 * Describes the float schema type: values are Java floats, checked by the inherited
 * numeric2FacetsChecker. tryParseValue runs lexical facets, which may rewrite the text, then
 * XmlConvert.tryToSingle, then value facets. It returns the first error instead of throwing, and
 * puts the boxed float into typedValue[0] only when all three stages pass.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

public class Datatype_float extends Datatype_anySimpleType
{
    private static final Type valueType = Operators.typeOf(float.class);
    private static final Type listValueType = Operators.typeOf(float[].class);

    @Override
    public XmlValueConverter createValueConverter(XmlSchemaType schemaType)
    {
        return XmlNumeric2Converter.create(schemaType);
    }

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return numeric2FacetsChecker;
    }

    @Override
    public int getTypeCode()
    {
        return (15);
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
        return (1016);
    }

    @Override
    public int compare(Object value1, Object value2)
    {
        // Only the first argument is unboxed here. The second is handed to
        // SingleExtensions.compareTo as a plain Object.
        return SingleExtensions.compareTo(Operators.unboxing(value1, float.class), value2);
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, /* out */ Object[] typedValue)
    {
        typedValue[0] = null;
        String[] ss = { s };
        RuntimeException exc = numeric2FacetsChecker.checkLexicalFacets(ss, this);
        s = ss[0];
        if (exc != null)
        {
            return exc;
        }

        // This one-element array serves as the out parameter and starts at 0.0f. d is read before
        // err is tested, so a value from a failed conversion is simply discarded.
        float[] result = new float[] { 0.0f };
        RuntimeException err = XmlConvert.tryToSingle(s, /*out*/ result);

        float d = result[0];
        if (err != null)
        {
            return err;
        }

        exc = numeric2FacetsChecker.checkValueFacets(d, this);
        if (exc != null)
        {
            return exc;
        }
        typedValue[0] = d;
        return null;
    }
}
