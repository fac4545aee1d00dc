package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.BinaryFunction;

/**
 * "at2": the angle of the point (x, y). Angles are in 60000ths of a degree, as in shape guides.
 */
public class ArcTan2Function implements BinaryFunction
{
    @Override
    public double apply(double x, double y)
    {
        return Math.toDegrees(Math.atan2(y, x)) * 60000;
    }
}
