package com.aspose.imaging.internal.formulas;

/**
 * A function of the formula operands.
 */
public interface UnaryFunction
{
    double apply(double x);
}
