/*
 * Non-positive integer variant whose checker bounds run from Decimal.MinValue to Decimal.MinusOne,
 * which leaves zero above the upper bound. Parsing is inherited and reaches these bounds through
 * getFacetsChecker.
 */
package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Decimal;

public class Datatype_negativeInteger extends Datatype_nonPositiveInteger
{
    private static final FacetsChecker facetsChecker = new Numeric10FacetsChecker(Decimal.MinValue.Clone(),
            Decimal.MinusOne.Clone());

    @Override
    public FacetsChecker getFacetsChecker()
    {
        return facetsChecker;
    }

    @Override
    public int getTypeCode()
    {
        return (42);
    }
}
