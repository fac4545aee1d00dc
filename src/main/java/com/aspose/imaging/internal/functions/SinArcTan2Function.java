package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.TernaryFunction;

/**
 * "sat2": x times the sine of the angle of the point (y, z). Angles are in 60000ths of a degree, as in shape guides.
 */
public class SinArcTan2Function implements TernaryFunction
{
    @Override
    public double apply(double x, double y, double z)
    {
        return x * Math.sin(Math.atan2(z, y));
    }
}
