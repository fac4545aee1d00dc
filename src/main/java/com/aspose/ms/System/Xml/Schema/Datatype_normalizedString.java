/*
 * String type variant with its own type code and whitespace facet value, for which hasValueFacets
 * reports true.
 */
package com.aspose.ms.System.Xml.Schema;

public class Datatype_normalizedString extends Datatype_string
{
    @Override
    public int getTypeCode()
    {
        return (31);
    }

    @Override
    public int getBuiltInWhitespaceFacet()
    {
        return (1);
    }

    @Override
    public boolean hasValueFacets()
    {
        return (true);
    }
}
