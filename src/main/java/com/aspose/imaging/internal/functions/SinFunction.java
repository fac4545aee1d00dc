package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.BinaryFunction;

/**
 * "sin": x times the sine of the angle y. Angles are in 60000ths of a degree, as in shape guides.
 */
public class SinFunction implements BinaryFunction
{
    @Override
    public double apply(double x, double y)
    {
        return x * Math.sin(Math.toRadians(y / 60000));
    }
}
