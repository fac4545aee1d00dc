package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.TernaryFunction;

/**
 * "+/": (x + y) / z. Angles are in 60000ths of a degree, as in shape guides.
 */
public class AddDivideFunction implements TernaryFunction
{
    @Override
    public double apply(double x, double y, double z)
    {
        return (x + y) / z;
    }
}
