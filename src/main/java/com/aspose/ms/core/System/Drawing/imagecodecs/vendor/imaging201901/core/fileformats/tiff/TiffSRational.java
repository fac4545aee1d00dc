/*
 * Holds a TIFF signed rational as a 32-bit signed numerator and denominator. It converts the pair
 * to float or double and approximates a decimal with the same stepwise fraction search as the
 * unsigned type. Equality and hashing use the raw fields, so 1/2 and 2/4 differ.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class TiffSRational {
	public static final double Epsilon = 1e-6;
	/**
	 * Signed, unlike the unsigned rational, so negative values are read as they stand.
	 */
	private int denominator; // Int32
	private int nominator; // Int32

	public TiffSRational() {
	}

	public TiffSRational(int value) {
		nominator = value;
		denominator = 1;
	}

	public TiffSRational(int nominator, int denominator) {
		this.nominator = nominator;
		this.denominator = denominator;
	}

	public final int getDenominator() {
		return denominator;
	}

	public final int getNominator() {
		return nominator;
	}

	public final float getValue() {
		// The numerator is cast before dividing, so the division is floating-point rather than
		// integer; -1/2 gives -0.5.
		return (float) nominator / denominator;
	}

	public final double getValueD() {
		return (double) nominator / denominator;
	}

	/**
	 * For 0.5: 1/1 is above the target, so d=2 and n=round(1.0)=1, and 1/2 ends the loop. For 2.5
	 * the numerator climbs 2, 3, then d=2 yields 5/2.
	 */
	public static TiffSRational approximateFraction(double value, double epsilon) {
		int n = 1;
		int d = 1;
		double fraction = (double) n / d;

		while (Math.abs(fraction - value) > epsilon) {
			// The denominator grows only when the current fraction is at or above value; below it,
			// only the numerator is stepped.
			if (fraction < value) {
				n++;
			} else {
				d++;
				n = Operators.castToInt32(msMath.round(value * d), 14);
			}

			fraction = (double) n / d;
		}

		return new TiffSRational(n, d);
	}

	public static TiffSRational approximateFraction(double value) {
		return approximateFraction(value, Epsilon);
	}

	/**
	 * Same search as the double overload, applied to the widened float.
	 */
	public static TiffSRational approximateFraction(float value, double epsilon) {
		int n = 1;
		int d = 1;
		double fraction = (double) n / d;

		while (Math.abs(fraction - value) > epsilon) {
			if (fraction < value) {
				n++;
			} else {
				d++;
				n = Operators.castToInt32(msMath.round(value * d), 14);
			}

			fraction = (double) n / d;
		}

		return new TiffSRational(n, d);
	}

	public static TiffSRational approximateFraction(float value) {
		return approximateFraction(value, Epsilon);
	}

	public String toString() {
		// Prints the value to two decimals, then the raw signed fraction, such as "-0.50 (-1/2)".
		return StringExtensions.concat(new Object[]{DoubleExtensions.toString(getValueD(), "F2"), " (",
			Int32Extensions.toString(nominator), "/", Int32Extensions.toString(denominator), Character.valueOf(')')});
	}

	public static boolean op_Equality(TiffSRational rational1, TiffSRational rational2) {
		if (!ObjectExtensions.referenceEquals(rational1, null)
			&& !ObjectExtensions.referenceEquals(rational2, null)) {
			return (rational1.nominator == rational2.nominator) && (rational1.denominator == rational2.denominator);
		}

		return ObjectExtensions.referenceEquals(rational1, null) && ObjectExtensions.referenceEquals(rational2, null);
	}

	public static boolean op_Inequality(TiffSRational rational1, TiffSRational rational2) {
		return !op_Equality(rational1, rational2);
	}

	public boolean equals(Object obj) {
		// A non-TiffSRational argument becomes null, so the result is false.
		return TiffSRational.op_Equality(this, Operators.as(obj, TiffSRational.class));
	}

	public int hashCode() {
		// Consistent with equals because it depends only on the two compared fields.
		return nominator ^ denominator;
	}
}
