/*
 * Evaluates a one-argument function, such as abs, sqrt or val, over a single operand token that is
 * resolved through FormulaEvaluator against the context on each evaluate call.
 */
package com.aspose.imaging.internal.formulas;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;

public class UnaryFormula implements Formula
{
    private UnaryFunction function;
    private String operand;

    public UnaryFormula(String[] formulaParts, UnaryFunction function)
    {
        // Part 0 is the operator and part 1 the operand; any later parts are ignored.
        if (Array.wrap((Object)formulaParts).getLength() < 2)
        {
            throw new ArgumentOutOfRangeException("formulaParts", "Wrong number of formula parts.");
        }
        this.operand = formulaParts[1];
        this.function = function;
    }

    @Override
    public double evaluate(EvaluationContext context)
    {
        double operand = FormulaEvaluator.evaluateOperand(this.getOperand(), context);
        return this.function.apply(operand);
    }

    public String getOperand()
    {
        return this.operand;
    }
}
