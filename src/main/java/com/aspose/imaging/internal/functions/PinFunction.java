package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.TernaryFunction;

/**
 * "pin": y kept between x and z. Angles are in 60000ths of a degree, as in shape guides.
 */
public class PinFunction implements TernaryFunction
{
    @Override
    public double apply(double x, double y, double z)
    {
        return y < x ? x : (y > z ? z : y);
    }
}
