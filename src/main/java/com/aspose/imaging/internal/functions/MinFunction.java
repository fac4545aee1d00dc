package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.BinaryFunction;

/**
 * "min": the smaller of x and y. Angles are in 60000ths of a degree, as in shape guides.
 */
public class MinFunction implements BinaryFunction
{
    @Override
    public double apply(double x, double y)
    {
        return Math.min(x, y);
    }
}
