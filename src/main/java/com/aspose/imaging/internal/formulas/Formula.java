package com.aspose.imaging.internal.formulas;

/**
 * A shape guide formula: evaluates to a number against the named values of a context.
 */
public interface Formula
{
    double evaluate(EvaluationContext context);
}
