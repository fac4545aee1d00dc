/*
 * Resolves one formula operand to a number: a context name first, else parsed numeric text.
 */
package com.aspose.imaging.internal.formulas;

import com.aspose.ms.System.ArgumentException;

/**
 * Evaluates formula operands: a name known to the context, or a number.
 */
public final class FormulaEvaluator
{
    private FormulaEvaluator()
    {
    }

    public static double evaluateOperand(String operand, EvaluationContext context)
    {
        // With a null context only numeric text resolves; a name matching numeric text takes the
        // context's value.
        if (context != null && context.hasValue(operand))
        {
            return context.getValue(operand);
        }
        try
        {
            return Double.parseDouble(operand);
        }
        catch (NumberFormatException e)
        {
            throw new ArgumentException("Unknown formula operand '" + operand + "'.");
        }
    }
}
