/*
 * Integer variant whose checker bounds are Decimal.Zero and Decimal.MaxValue, and for which
 * hasValueFacets reports true. The inherited tryParseValue reaches these bounds through
 * getFacetsChecker.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Decimal;

public class Datatype_nonNegativeInteger extends Datatype_integer
{
    private static final FacetsChecker facetsChecker = new Numeric10FacetsChecker(Decimal.Zero.Clone(),
            Decimal.MaxValue.Clone());

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return facetsChecker;
    }

    @Override
    public boolean hasValueFacets()
    {
        return (true);
    }

    @Override
    public int getTypeCode()
    {
        return (47);
    }
}
