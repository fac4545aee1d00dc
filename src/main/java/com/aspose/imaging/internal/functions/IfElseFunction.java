package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.TernaryFunction;

/**
 * "?:": y when x is above 0, otherwise z. Angles are in 60000ths of a degree, as in shape guides.
 */
public class IfElseFunction implements TernaryFunction
{
    @Override
    public double apply(double x, double y, double z)
    {
        return x > 0 ? y : z;
    }
}
