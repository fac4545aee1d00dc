/*
 * Builds a Formula from a space-separated formula string. splitFormula breaks the text into
 * non-empty tokens, and the first token picks a function and an arity through the operators table.
 * The matching UnaryFormula, BinaryFormula or TernaryFormula keeps the remaining tokens as operand
 * text for later evaluation; for example "+- a b c" yields the parts {"+-", "a", "b", "c"} and a
 * TernaryFormula with AddSubtractFunction. Bad input surfaces as ArgumentOutOfRangeException in
 * three cases: empty text, an unknown operator, or too few operands for the chosen arity.
 */
package com.aspose.imaging.internal.formulas;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.support.StringChecks;
import com.aspose.imaging.internal.functions.SqrtFunction;
import com.aspose.imaging.internal.functions.TanFunction;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.StringExtensions;

public class FormulaParser implements FormulaFactory
{
    /**
     * The position of each name in this list is its case number in createFormula, so inserting or
     * reordering a name moves every later name onto a different function.
     */
    private static final com.aspose.ms.lang.StringSwitchMap operators = new com.aspose.ms.lang.StringSwitchMap("*/", "+-", "+/", "?:",
            "abs",
            "at2",
            "cat2",
            "cos",
            "max",
            "min",
            "mod",
            "pin",
            "sat2",
            "sin",
            "sqrt",
            "tan",
            "val"
            );

    @Override
    public Formula createFormula(String formula)
    {
        final String[] formulaParts = splitFormula(formula);
        final String operator = formulaParts[0];
        // An operator with no matching case falls to default. Operand counts are checked by the
        // formula constructors, so "sqrt" with no operand fails there rather than here.
        switch (operators.indexOf(operator))
        {
            case 0:
                return new TernaryFormula(formulaParts, new com.aspose.imaging.internal.functions.MultiplyDivideFunction());
            case 1:
                return new TernaryFormula(formulaParts, new com.aspose.imaging.internal.functions.AddSubtractFunction());
            case 2:
                return new TernaryFormula(formulaParts, new com.aspose.imaging.internal.functions.AddDivideFunction());
            case 3:
                return new TernaryFormula(formulaParts, new com.aspose.imaging.internal.functions.IfElseFunction());
            case 4:
                return new UnaryFormula(formulaParts, new com.aspose.imaging.internal.functions.AbsFunction());
            case 5:
                return new BinaryFormula(formulaParts, new com.aspose.imaging.internal.functions.ArcTan2Function());
            case 6:
                return new TernaryFormula(formulaParts, new com.aspose.imaging.internal.functions.CosArcTan2Function());
            case 7:
                return new BinaryFormula(formulaParts, new com.aspose.imaging.internal.functions.CosFunction());
            case 8:
                return new BinaryFormula(formulaParts, new com.aspose.imaging.internal.functions.MaxFunction());
            case 9:
                return new BinaryFormula(formulaParts, new com.aspose.imaging.internal.functions.MinFunction());
            case 10:
                return new TernaryFormula(formulaParts, new com.aspose.imaging.internal.functions.ModFunction());
            case 11:
                return new TernaryFormula(formulaParts, new com.aspose.imaging.internal.functions.PinFunction());
            case 12:
                return new TernaryFormula(formulaParts, new com.aspose.imaging.internal.functions.SinArcTan2Function());
            case 13:
                return new BinaryFormula(formulaParts, new com.aspose.imaging.internal.functions.SinFunction());
            case 14:
                return new UnaryFormula(formulaParts, new SqrtFunction());
            case 15:
                return new BinaryFormula(formulaParts, new TanFunction());
            case 16:
                return new UnaryFormula(formulaParts, new com.aspose.imaging.internal.functions.ValueFunction());
            default:
                throw new ArgumentOutOfRangeException("formula", StringExtensions.format("Unknown formula type '{0}'.", new Object[]{operator}));
        }
    }

    /**
     * Splits on single spaces and drops empty tokens, so runs of spaces collapse: "max  a b" gives
     * {"max", "a", "b"}. Text that is empty or only spaces leaves zero parts and is rejected,
     * which lets createFormula read index 0.
     */
    private static String[] splitFormula(String formula)
    {
        final String[] formulaParts = filterNonEmpty( StringExtensions.split(formula, ' ') );
        if ( Array.wrap((Object)formulaParts).getLength() == 0)
        {
            throw new ArgumentOutOfRangeException("formula", StringExtensions.format("Bad formula '{0}'.", new Object[]{formula}));
        }
        return formulaParts;
    }

    /**
     * The first pass counts the non-empty parts so the result array gets its exact size, and the
     * second pass copies them in their original order.
     */
    private static String[] filterNonEmpty(String[] formulaParts)
    {
        int nonemptyCount = 0;
        for(String part : formulaParts)
        {
            if ( StringChecks.isNotEmpty(part) )
            {
                nonemptyCount++;
            }
        }

        final String[] result = new String[nonemptyCount];
        int index = 0;
        for(String part : formulaParts)
        {
            if ( StringChecks.isNotEmpty(part) )
            {
                result[ index++ ] = part;
            }
        }
        return result;
    }
}
