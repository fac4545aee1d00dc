package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.BinaryFunction;

/**
 * "tan": x times the tangent of the angle y. Angles are in 60000ths of a degree, as in shape guides.
 */
public class TanFunction implements BinaryFunction
{
    @Override
    public double apply(double x, double y)
    {
        return x * Math.tan(Math.toRadians(y / 60000));
    }
}
