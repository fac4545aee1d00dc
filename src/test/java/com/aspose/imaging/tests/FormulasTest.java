/*
 * Evaluates guide formulas, each an operator followed by operands that are numbers or names set on
 * an EvaluationContext, and checks both results and refused input.
 */
package com.aspose.imaging.tests;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.internal.formulas.EvaluationContext;
import com.aspose.imaging.internal.formulas.FormulaParser;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import org.junit.jupiter.api.Test;

/**
 * Shape guide formulas parsed from text and evaluated against named values.
 */
public class FormulasTest {
    private static double eval(String formula, EvaluationContext ctx) {
        return new FormulaParser().createFormula(formula).evaluate(ctx);
    }

    @Test
    public void guideFormulasEvaluate() {
        EvaluationContext ctx = new EvaluationContext();
        ctx.setValue("w", 100);
        ctx.setValue("adj", 150);
        // With w = 100, the results are 100 × 3 / 4 = 75, then 100 + 10 − 20 = 90 despite the
        // extra spaces, then (100 + 0) / 20 = 5.
        assertEquals(75, eval("*/ w 3 4", ctx), 1e-9);
        assertEquals(90, eval("  +-  w   10 20 ", ctx), 1e-9);
        assertEquals(5, eval("+/ w 0 20", ctx), 1e-9);
        assertEquals(100, eval("pin 0 adj w", ctx), 1e-9);
        assertEquals(2, eval("?: -1 1 2", ctx), 1e-9);
        // Angles are in 60000ths of a degree, so 45° is 2700000. That makes w × cos 90° equal 0
        // and w × sin 30° equal 50.
        assertEquals(2700000, eval("at2 1 1", ctx), 1e-6);
        assertEquals(0, eval("cos w 5400000", ctx), 1e-9);
        assertEquals(50, eval("sin w 1800000", ctx), 1e-9);
        assertEquals(5, eval("mod 3 4 0", ctx), 1e-9);
        assertEquals(4, eval("sqrt 16", ctx), 1e-9);
        assertEquals(150, eval("max w adj", ctx), 1e-9);
        // The result is w × cos(atan2(4, 3)) = 100 × 0.6 = 60.
        assertEquals(60, eval("cat2 w 3 4", ctx), 1e-9);

        assertThrows(ArgumentOutOfRangeException.class, () -> eval("pow 2 3", ctx));
        assertThrows(ArgumentOutOfRangeException.class, () -> eval("   ", ctx));
        assertThrows(ArgumentOutOfRangeException.class, () -> eval("max 1", ctx));
        assertThrows(ArgumentException.class, () -> eval("val h", ctx));
    }
}
