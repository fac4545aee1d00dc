package com.aspose.imaging.internal.functions;

import com.aspose.imaging.internal.formulas.TernaryFunction;

/**
 * "mod": the length of the vector (x, y, z). Angles are in 60000ths of a degree, as in shape guides.
 */
public class ModFunction implements TernaryFunction
{
    @Override
    public double apply(double x, double y, double z)
    {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
