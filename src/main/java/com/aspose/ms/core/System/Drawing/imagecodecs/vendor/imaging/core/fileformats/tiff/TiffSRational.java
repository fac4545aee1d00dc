package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/**
 * A signed rational number which is expressed as a ratio of two signed integers (numerator and denominator).
 */
public class TiffSRational {
    /**
     * The Epsilon for approximate fraction calculations.
     */
    public static final double EPSILON = 1e-6;
    /**
     * Both parts are signed 32-bit ints, so the sign can sit on either part.
     */
    private int denominator;
    private int nominator;

    /**
     * Initializes a new instance of the {@link TiffSRational} class.
     */
    public TiffSRational() {
    }

    /**
     * Initializes a new instance of the {@link TiffSRational} class.
     *
     * @param value the value
     */
    public TiffSRational(int value) {
        nominator = value;
        denominator = 1;
    }

    /**
     * Initializes a new instance of the {@link TiffSRational} class.
     *
     * @param nominator the nominator.
     * @param denominator the denominator.
     */
    public TiffSRational(int nominator, int denominator) {
        this.nominator = nominator;
        this.denominator = denominator;
    }

    /**
     * Gets the denominator.
     *
     * @return the denominator.
     */
    public int getDenominator() {
        return denominator;
    }

    /**
     * Gets the nominator.
     *
     * @return the nominator.
     */
    public int getNominator() {
        return nominator;
    }

    /**
     * Gets the value of this instance as a single-precision floating-point number
     *
     * @return The single-precision floating-point number
     */
    public float getValue() {
        // This is float division. A zero denominator gives Infinity or NaN instead of an
        // exception.
        return Operators.castToFloat(nominator, 9) / denominator;
    }

    /**
     * Gets the value of this instance as a double-precision floating-point number
     *
     * @return The double-precision floating-point number
     */
    public double getValueD() {
        return Operators.castToDouble(nominator, 9) / denominator;
    }

    /**
     * Gets the approximate fraction from double-precision floating-point value.
     *
     * @param value   the value.
     * @param epsilon the epsilon.
     * @return the approximate fraction from double-precision floating-point value.
     */
    public static TiffSRational approximateFraction(double value, double epsilon) {
        int n = 1;
        int d = 1;
        // n / d is integer division here, and it is exact for 1/1.
        double fraction = n / d;
        // The search runs until the guess is within epsilon. For 0.25 it goes 1/1, then d=2 with
        // n=round(0.5), and ends at 1/4.
        while (msMath.abs(fraction - value) > epsilon) {
            if (fraction < value) {
                n++;
            } else {
                d++;
                // The numerator is re-estimated as value*d rounded. Negative values give negative
                // numerators.
                n = Operators.castToInt32(msMath.round(value * d), 14);
            }
            // Converting d to double makes this floating-point division, not integer division.
            fraction = n / Operators.castToDouble(d, 9);
        }

        return new TiffSRational(n, d);
    }

    /**
     * Gets the approximate fraction from double-precision floating-point value.
     *
     * @param value the value.
     * @return the approximate fraction from double-precision floating-point value.
     */
    public static TiffSRational approximateFraction(double value) {
        return approximateFraction(value, EPSILON);
    }

    /**
     * Gets the approximate fraction from single-precision floating-point value.
     *
     * @param value   the value.
     * @param epsilon the epsilon.
     * @return the approximate fraction from single-precision floating-point value.
     */
    public static TiffSRational approximateFraction(float value, double epsilon) {
        int n = 1;
        int d = 1;
        double fraction = n / d;
        while (msMath.abs(fraction - value) > epsilon) {
            if (fraction < value) {
                n++;
            } else {
                d++;
                // value * d is computed in float, so rounding can differ from the double overload.
                n = Operators.castToInt32(msMath.round(value * d), 14);
            }
            fraction = n / Operators.castToDouble(d, 9);
        }

        return new TiffSRational(n, d);
    }

    /**
     * Gets the approximate fraction from single-precision floating-point value.
     *
     * @param value the value.
     * @return the approximate fraction from single-precision floating-point value.
     */
    public static TiffSRational approximateFraction(float value) {
        return approximateFraction(value, EPSILON);
    }

    /**
     * Returns string representation of the current instance.
     *
     * @return The string representation of the current instance.
     */
    @Override
    public String toString() {
        // The output is the value to two decimals with the signed parts, for example "-0.50
        // (-1/2)".
        return StringExtensions.concat(new Object[]{DoubleExtensions.toString(getValueD(), "F2"), " (", Int32Extensions.toString(nominator), "/", Int32Extensions.toString(denominator), Operators.boxing(')')});
    }

    /**
     * Compares the two instances and returns value indicating whether they are equal.
     *
     * @param rational1 The first compared instance.
     * @param rational2 The second compared instance.
     * @return Value indicating whether they are equal.
     */
    public static boolean op_Equality(TiffSRational rational1, TiffSRational rational2) {
        boolean equals;

        if (!ObjectExtensions.referenceEquals(rational1, null) && !ObjectExtensions.referenceEquals(rational2, null)) {
            // This compares the raw parts, so -1/2 and 1/-2 are not equal even though their values
            // match.
            equals = rational1.nominator == rational2.nominator && rational1.denominator == rational2.denominator;
        } else {
            equals = ObjectExtensions.referenceEquals(rational1, null) && ObjectExtensions.referenceEquals(rational2, null);
        }

        return equals;
    }

    /**
     * Compares the two instances and returns value indicating whether they are not equal.
     *
     * @param rational1 The first compared instance.
     * @param rational2 The second compared instance.
     * @return Value indicating whether they are not equal.
     */
    public static boolean op_Inequality(TiffSRational rational1, TiffSRational rational2) {
        return !op_Equality(rational1, rational2);
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param obj The object to compare with the current object.
     * @return {@code true} if the instances are equal; otherwise, {@code false}.
     */
    @Override
    public boolean equals(Object obj) {
        return op_Equality(this, Operators.as(obj, TiffSRational.class));
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current instance.
     */
    @Override
    public int hashCode() {
        // The hash XORs the two parts, so equal instances always get equal hashes.
        return nominator ^ denominator;
    }
}
