/*
 * Evaluates a three-argument function, such as the "?:" or "pin" forms built by FormulaParser,
 * over operand tokens from a split formula. Tokens 1 to 3 are stored as text; evaluate resolves
 * them in order through FormulaEvaluator against the context and passes the three numbers to the
 * function.
 */
package com.aspose.imaging.internal.formulas;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;

public class TernaryFormula implements Formula
{
    private TernaryFunction function;
    private String operand1;
    private String operand2;
    private String operand3;

    public TernaryFormula(String[] formulaParts, TernaryFunction function)
    {
        // Index 0 is the operator, so four parts is the minimum; any extra parts are ignored.
        if (Array.wrap((Object)formulaParts).getLength() < 4)
        {
            throw new ArgumentOutOfRangeException("formulaParts", "Wrong number of formula parts.");
        }
        this.operand1 = formulaParts[1];
        this.operand2 = formulaParts[2];
        this.operand3 = formulaParts[3];
        this.function = function;
    }

    @Override
    public double evaluate(EvaluationContext context)
    {
        final double value1 = FormulaEvaluator.evaluateOperand(this.getOperand1(), context);
        final double value2 = FormulaEvaluator.evaluateOperand(this.getOperand2(), context);
        final double value3 = FormulaEvaluator.evaluateOperand(this.getOperand3(), context);
        return this.function.apply(value1, value2, value3);

    }

    public String getOperand1()
    {
        return this.operand1;
    }

    public String getOperand2()
    {
        return this.operand2;
    }

    public String getOperand3()
    {
        return this.operand3;
    }
}
