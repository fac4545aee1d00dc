package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.BinaryFunction;

/**
 * "max": the larger of x and y. Angles are in 60000ths of a degree, as in shape guides.
 */
public class MaxFunction implements BinaryFunction
{
    @Override
    public double apply(double x, double y)
    {
        return Math.max(x, y);
    }
}
