package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.UnaryFunction;

/**
 * "abs": the absolute value of x. Angles are in 60000ths of a degree, as in shape guides.
 */
public class AbsFunction implements UnaryFunction
{
    @Override
    public double apply(double x)
    {
        return Math.abs(x);
    }
}
