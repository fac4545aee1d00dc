/*
 * Non-negative integer variant that raises the lower checker bound from zero to Decimal.One.
 * Parsing and hasValueFacets are inherited.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Decimal;

public class Datatype_positiveInteger extends Datatype_nonNegativeInteger
{
    private static final FacetsChecker facetsChecker = new Numeric10FacetsChecker(Decimal.One.Clone(),
            Decimal.MaxValue.Clone());

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return facetsChecker;
    }

    @Override
    public int getTypeCode()
    {
        return (52);
    }
}
