package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.TernaryFunction;

/**
 * "cat2": x times the cosine of the angle of the point (y, z). Angles are in 60000ths of a degree, as in shape guides.
 */
public class CosArcTan2Function implements TernaryFunction
{
    @Override
    public double apply(double x, double y, double z)
    {
        return x * Math.cos(Math.atan2(z, y));
    }
}
