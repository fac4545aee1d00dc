/*
 * Describes a schema simple type whose values are TimeSpan objects: it supplies a value converter,
 * the inherited durationFacetsChecker, fixed codes and flags, and the value and list types.
 * tryParseValue validates text in stages: it rejects empty input, runs lexical facets on a
 * possibly rewritten string, converts with XmlConvert.tryToTimeSpan, then runs value facets. Each
 * stage returns its error instead of throwing, and typedValue[0] is set only when every stage
 * passes.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.TimeSpan;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlConvert;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.lang.Operators;

public class Datatype_duration extends Datatype_anySimpleType
{
    private static final Type ValueType = Operators.typeOf(TimeSpan.class);
    private static final Type ListValueType = Operators.typeOf(TimeSpan[].class);

    @Override
    public XmlValueConverter createValueConverter(XmlSchemaType schemaType)
    {
        return XmlMiscConverter.create(schemaType);
    }

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return durationFacetsChecker;
    }

    @Override
    public int getTypeCode()
    {
        return (17);
    }

    @Override
    public Type getValueType()
    {
        return ValueType;
    }

    @Override
    public Type getListValueType()
    {
        return ListValueType;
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
        // Both arguments must unbox to TimeSpan, and the result is whatever TimeSpan.compareTo
        // gives, so the ordering is TimeSpan's own.
        return compare(Operators.unboxing(value1, TimeSpan.class),
                Operators.unboxing(value2, TimeSpan.class));
    }

    public int compare(TimeSpan value1, TimeSpan value2)
    {
        return value1.compareTo(value2);
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, /*out*/ Object[] typedValue)
    {
        // The out slot is cleared first, so every early error return leaves no stale value in it.
        typedValue[0] = null;
        // Null and empty text are refused before any facet check; the second message argument is
        // the empty string constant.
        if (s == null || s.length() == 0)
        {
            return new XmlSchemaException("The attribute value cannot be empty.", StringExtensions.Empty);
        }
        // the lexical check may rewrite the string, so it is passed in a one-element array
        String[] ss = { s };
        RuntimeException exc = durationFacetsChecker.checkLexicalFacets(ss, this);
        s = ss[0];
        if (exc != null)
        {
            return exc;
        }
        TimeSpan value = new TimeSpan();
        TimeSpan[] values = { value };

        // tryToTimeSpan writes its result into values[0], and CloneTo copies that result back into
        // value so the facet check and the caller read the parsed span. The copy runs before the
        // error test, so on failure value holds whatever the converter left there, and it is never
        // stored.
        exc = XmlConvert.tryToTimeSpan(s, /*out*/ values);
        values[0].CloneTo(value);
        if (exc != null)
        {
            return exc;
        }

        exc = durationFacetsChecker.checkValueFacets(value.Clone(), this);
        if (exc != null)
        {
            return exc;
        }
        typedValue[0] = value.Clone();
        return null;
    }
}
