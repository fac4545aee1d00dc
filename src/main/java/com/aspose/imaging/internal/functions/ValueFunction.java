package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.UnaryFunction;

/**
 * "val": x itself. Angles are in 60000ths of a degree, as in shape guides.
 */
public class ValueFunction implements UnaryFunction
{
    @Override
    public double apply(double x)
    {
        return x;
    }
}
