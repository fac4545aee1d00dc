package com.aspose.imaging.internal.formulas;

/**
 * Builds a formula from its text.
 */
public interface FormulaFactory
{
    Formula createFormula(String formula);
}
