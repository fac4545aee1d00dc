/*
 * Normalized string variant that changes the type code and the whitespace facet value.
 */
package com.aspose.ms.System.Xml.Schema;

public class Datatype_token extends Datatype_normalizedString
{
    @Override
    public int getTypeCode()
    {
        return (32);
    }

    @Override
    public int getBuiltInWhitespaceFacet()
    {
        return (2);
    }
}
