/*
 * Describes the string schema type, where the parsed value is the text itself. tryParseValue
 * applies lexical facets, which may rewrite the text, then applies value facets to the rewritten
 * string. It stores that string in typedValue[0] only when both checks pass, and it has no
 * conversion step.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.IXmlNamespaceResolver;
import com.aspose.ms.System.Xml.XmlNameTable;

public class Datatype_string extends Datatype_anySimpleType
{

    @Override
    public XmlValueConverter createValueConverter(XmlSchemaType schemaType)
    {
        return XmlStringConverter.create(schemaType);
    }

    @Override
    public int getBuiltInWhitespaceFacet()
    {
        return (0);
    }

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return stringFacetsChecker;
    }

    @Override
    public int getTypeCode()
    {
        return (12);
    }

    @Override
    public int getTokenizedType()
    {
        return (0);
    }

    @Override
    public int getValidRestrictionFlags()
    {
        return (12 | 32 | 16 | 2 | 8 | 1);
    }

    @Override
    public RuntimeException tryParseValue(String s, XmlNameTable nameTable, IXmlNamespaceResolver nsmgr, /*out*/ Object[] typedValue)
    {
        typedValue[0] = null;

        String[] ss = { s };
        RuntimeException err = stringFacetsChecker.checkLexicalFacets(ss, this);
        s = ss[0];
        if (err != null)
        {
            return err;
        }
        // Value facets see the string after lexical processing, not the original argument.
        err = stringFacetsChecker.checkValueFacets(s, this);
        if (err != null)
        {
            return err;
        }
        typedValue[0] = s;
        return null;
    }
}
