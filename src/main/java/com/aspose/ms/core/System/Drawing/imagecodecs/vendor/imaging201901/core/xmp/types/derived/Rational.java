package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

/**
 * Positive fraction with numerator and denominator both greater than zero. It is written as "n/d";
 * for example, 3 and 4 give "3/4".
 */
public class Rational extends XmpTypeBase {
    /**
     * Gets fraction numerator
     */
    private int numerator;

    /**
     * Gets fraction denumerator
     */
    private int denominator;

    /**
     * Initializes a new instance of the {@link Rational} class.
     *
     * @param numerator   The fraction numerator.
     * @param denominator The fraction denumerator.
     */
    public Rational(int numerator, int denominator) {
        // Zero and negative values are rejected for both parts, so a constructed value is always
        // strictly positive.
        if (numerator <= 0) {
            throw new ArgumentOutOfRangeException("numerator", "Numberator should be grater zero.");
        }

        if (denominator <= 0) {
            throw new ArgumentOutOfRangeException("denominator", "Denominator should be grater zero.");
        }

        setNumerator(numerator);
        setDenominator(denominator);
    }

    /**
     * Gets the fraction numerator.
     *
     * @return The fraction numerator.
     */
    public final int getNumerator() {
        return numerator;
    }

    /**
     * Sets the fraction numerator.
     *
     * @param value The fraction numerator.
     */
    private void setNumerator(int value) {
        numerator = value;
    }

    /**
     * Gets the fraction denumerator.
     *
     * @return The fraction denumerator.
     */
    public final int getDenominator() {
        return denominator;
    }

    /**
     * Sets fraction denumerator
     *
     * @param value The fraction denumerator.
     */
    public final void setDenominator(int value) {
        // This setter is public and does not repeat the constructor's check, so 0 can be set
        // afterwards. With a denominator of 0, getFloatValue returns Infinity because the division
        // is done in float.
        denominator = value;
    }

    /**
     * Gets the real value represented by fraction
     *
     * @return The real value represented by fraction
     */
    public final float getFloatValue() {
        // The cast applies before the division, so 1/3 gives about 0.333 and not 0.
        return (float) getNumerator() / getDenominator();
    }

    /**
     * Gets XMP value.
     *
     * @return XMP value.
     */
    @Override
    public String getXmpRepresentation() {
        return StringExtensions.format("{0}/{1}", new Object[]{Integer.valueOf(getNumerator()),
                Integer.valueOf(getDenominator())});
    }
}
