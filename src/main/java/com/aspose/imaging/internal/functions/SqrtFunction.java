package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.UnaryFunction;

/**
 * "sqrt": the square root of x. Angles are in 60000ths of a degree, as in shape guides.
 */
public class SqrtFunction implements UnaryFunction
{
    @Override
    public double apply(double x)
    {
        return Math.sqrt(x);
    }
}
