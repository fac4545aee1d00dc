package com.aspose.imaging.internal.formulas;

/**
 * A function of the formula operands.
 */
public interface TernaryFunction
{
    double apply(double x, double y, double z);
}
