/*
 * Evaluates a two-argument function over operand tokens taken from a split formula. The
 * constructor keeps tokens 1 and 2 as text, and evaluate resolves each one through
 * FormulaEvaluator against the given context, first then second, before passing both numbers to
 * the function.
 */
package com.aspose.imaging.internal.formulas;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;

public class BinaryFormula implements Formula
{
    private BinaryFunction function;
    private String operand1;
    private String operand2;

    public BinaryFormula(String[] formulaParts, BinaryFunction function)
    {
        // Index 0 holds the operator, so at least three parts are needed; any parts after index 2
        // are ignored.
        if (Array.wrap((Object)formulaParts).getLength() < 3)
        {
            throw new ArgumentOutOfRangeException("formulaParts", "Wrong number of formula parts.");
        }
        this.operand1 = formulaParts[1];
        this.operand2 = formulaParts[2];
        this.function = function;
    }

    @Override
    public double evaluate(EvaluationContext context)
    {
        double operand1 = FormulaEvaluator.evaluateOperand(this.getOperand1(), context);
        double operand2 = FormulaEvaluator.evaluateOperand(this.getOperand2(), context);
        return this.function.apply(operand1, operand2);

    }


    public String getOperand1()
    {
        return this.operand1;
    }

    public String getOperand2()
    {
        return this.operand2;
    }
}
