package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.BinaryFunction;

/**
 * "cos": x times the cosine of the angle y. Angles are in 60000ths of a degree, as in shape guides.
 */
public class CosFunction implements BinaryFunction
{
    @Override
    public double apply(double x, double y)
    {
        return x * Math.cos(Math.toRadians(y / 60000));
    }
}
