package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.UInt32Extensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/**
 * An unsigned rational number, which is expressed as a ratio of two unsigned integers (numerator and denominator).
 */
public class TiffRational {
    /**
     * The Epsilon for approximate fraction calculations.
     */
    public static final double EPSILON = 1e-6;
    /**
     * Both parts are stored as long so that unsigned 32-bit values fit. Comparisons and hashing
     * cast them back to UInt32.
     */
    private long denominator;
    private long nominator;

    /**
     * Initializes a new instance of the {@link TiffRational} class.
     */
    public TiffRational() {
    }

    /**
     * Initializes a new instance of the {@link TiffRational} class.
     *
     * @param value the value
     */
    public TiffRational(long value) {
        nominator = value;
        denominator = 1;
    }

    /**
     * Initializes a new instance of the {@link TiffRational} class.
     *
     * @param nominator the nominator.
     * @param denominator the denominator.
     */
    public TiffRational(long nominator, long denominator) {
        this.nominator = nominator;
        this.denominator = denominator;
    }

    /**
     * Gets the denominator.
     *
     * @return the denominator.
     */
    public long getDenominator() {
        return denominator;
    }

    /**
     * Gets the nominator.
     *
     * @return the nominator.
     */
    public long getNominator() {
        return nominator;
    }

    /**
     * Gets the value of this instance as a single-precision floating-point number
     *
     * @return The single-precision floating-point number
     */
    public float getValue() {
        // With a zero denominator, float division gives Infinity or NaN instead of throwing.
        return Operators.castToFloat(nominator, 10) / Operators.castToFloat(denominator, 10);
    }

    /**
     * Gets the value of this instance as a double-precision floating-point number
     *
     * @return The double-precision floating-point number
     */
    public double getValueD() {
        return Operators.castToDouble(nominator, 10) / Operators.castToDouble(denominator, 10);
    }

    /**
     * Gets the approximate fraction from double-precision floating-point value.
     *
     * @param value   the value.
     * @param epsilon the epsilon.
     * @return the approximate fraction from double-precision floating-point value.
     */
    public static TiffRational approximateFraction(double value, double epsilon) {
        long n = 1;
        long d = 1;
        // The first guess is 1/1, and the search moves from there.
        double fraction = Operators.castToDouble(Operators.castToUInt32(n, 10) / Operators.castToUInt32(d, 10), 10);
        // The loop ends only once |n/d - value| <= epsilon. For 0.5 it goes 1/1, then d=2 with
        // n=round(1.0)=1, giving 1/2.
        while (msMath.abs(fraction - value) > epsilon) {
            // When the guess is too small, the numerator grows. When it is too large, the
            // denominator grows and the numerator is reset to value*d rounded.
            if (fraction < value) {
                n++;
            } else {
                d++;
                // The rounded numerator is truncated to UInt32, so a negative value does not give
                // a matching fraction.
                n = Operators.castToUInt32(msMath.round(value * Operators.castToDouble(Long.valueOf(d), 10)), 14);
            }
            fraction = Operators.castToDouble(n, 10) / Operators.castToDouble(d, 10);
        }
        return new TiffRational(n, d);

    }

    /**
     * Gets the approximate fraction from double-precision floating-point value.
     *
     * @param value the value.
     * @return the approximate fraction from double-precision floating-point value.
     */
    public static TiffRational approximateFraction(double value) {
        return approximateFraction(value, EPSILON);
    }

    /**
     * Gets the approximate fraction from single-precision floating-point value.
     *
     * @param value   the value.
     * @param epsilon the epsilon.
     * @return the approximate fraction from single-precision floating-point value.
     */
    public static TiffRational approximateFraction(float value, double epsilon) {
        long n = 1;
        long d = 1;
        double fraction = Operators.castToDouble(Operators.castToUInt32(n, 10) / Operators.castToUInt32(d, 10), 10);
        while (msMath.abs(fraction - value) > epsilon) {
            if (fraction < value) {
                n++;
            } else {
                d++;
                // The float value times a float d is rounded in single precision, so the result
                // can differ from the double overload for the same number.
                n = Operators.castToUInt32(msMath.round(value * Operators.castToFloat(Long.valueOf(d), 10)), 14);
            }
            fraction = Operators.castToDouble(n, 10) / Operators.castToDouble(d, 10);
        }
        return new TiffRational(n, d);

    }

    /**
     * Gets the approximate fraction from single-precision floating-point value.
     *
     * @param value the value.
     * @return the approximate fraction from single-precision floating-point value.
     */
    public static TiffRational approximateFraction(float value) {
        return approximateFraction(value, EPSILON);
    }

    /**
     * Returns string representation of the current instance.
     *
     * @return The string representation of the current instance.
     */
    @Override
    public String toString() {
        // This formats the value to two decimals followed by the raw parts, for example "0.50
        // (1/2)".
        return StringExtensions.concat(new Object[]{DoubleExtensions.toString(getValueD(), "F2"), " (", UInt32Extensions.toString(nominator), "/", UInt32Extensions.toString(denominator), Operators.boxing(')')});
    }

    /**
     * Compares the two instances and returns value indicating whether they are equal.
     *
     * @param rational1 The first compared instance.
     * @param rational2 The second compared instance.
     * @return Value indicating whether they are equal.
     */
    public static boolean op_Equality(TiffRational rational1, TiffRational rational2) {
        boolean equals;

        // Two nulls are equal, and one null is unequal. Otherwise the comparison is on the raw
        // parts, so 1/2 and 2/4 are not equal.
        if (!ObjectExtensions.referenceEquals(rational1, null) && !ObjectExtensions.referenceEquals(rational2, null)) {
            equals = Operators.castToUInt32(Long.valueOf(rational1.nominator), 10) == Operators.castToUInt32(Long.valueOf(rational2.nominator), 10) && Operators.castToUInt32(Long.valueOf(rational1.denominator), 10) == Operators.castToUInt32(Long.valueOf(rational2.denominator), 10);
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
    public static boolean op_Inequality(TiffRational rational1, TiffRational rational2) {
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
        // A value of another type becomes null through Operators.as, so equals returns false.
        return op_Equality(this, Operators.as(obj, TiffRational.class));
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current instance.
     */
    @Override
    public int hashCode() {
        // The hash XORs the two parts, which is consistent with equality on the raw parts.
        return Operators.castToInt32((Operators.castToUInt32(nominator, 10) ^ Operators.castToUInt32(denominator, 10)), 10);
    }
}
