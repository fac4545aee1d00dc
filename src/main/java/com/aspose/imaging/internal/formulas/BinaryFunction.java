package com.aspose.imaging.internal.formulas;

/**
 * A function of the formula operands.
 */
public interface BinaryFunction
{
    double apply(double x, double y);
}
