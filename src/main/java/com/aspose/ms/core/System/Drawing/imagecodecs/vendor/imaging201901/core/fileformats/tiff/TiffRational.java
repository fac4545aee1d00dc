/*
 * Holds a TIFF unsigned rational as a numerator and denominator, each kept in a long but read as
 * an unsigned 32-bit value. It converts the pair to float or double and finds a close fraction for
 * a decimal by a stepwise search. Equality compares the two fields exactly, so 1/2 and 2/4 are not
 * equal.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.UInt32Extensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class TiffRational {
	public static final double Epsilon = 1e-6;
	/**
	 * A long is used so that the full unsigned 32-bit range fits. The no-argument constructor
	 * leaves both fields at zero.
	 */
	private long denominator; // UInt32
	private long nominator; // UInt32

	public TiffRational() {
	}

	public TiffRational(long value) {
		nominator = value;
		denominator = 1;
	}

	public TiffRational(long nominator, long denominator) {
		this.nominator = nominator;
		this.denominator = denominator;
	}

	public final long getDenominator() {
		return denominator;
	}

	public final long getNominator() {
		return nominator;
	}

	public final float getValue() {
		// Masking with 0xffffffffL reads each field as an unsigned 32-bit value before the
		// floating-point division.
		return (float) (nominator & 0xffffffffL) / (denominator & 0xffffffffL);
	}

	public final double getValueD() {
		return (double) (nominator & 0xffffffffL) / (denominator & 0xffffffffL);
	}

	/**
	 * Starts at 1/1 and raises the numerator while the fraction is below value; otherwise it
	 * raises the denominator and re-derives the numerator. For 2.5: 1/1, 2/1, 3/1, then d=2 gives
	 * n=round(5.0)=5, and 5/2 stops the loop.
	 */
	public static TiffRational approximateFraction(double value, double epsilon) {
		long n = 1;
		long d = 1;
		double fraction = (double) (n & 0xffffffffL) / (d & 0xffffffffL);

		while (Math.abs(fraction - value) > epsilon) {
			if (fraction < value) {
				n++;
			} else {
				d++;
				// With the larger denominator, the numerator becomes value times d rounded, which
				// is the closest fraction that denominator allows.
				n = Operators.castToUInt32(msMath.round(value * (d & 0xffffffffL)), 14);
			}

			fraction = (double) (n & 0xffffffffL) / (d & 0xffffffffL);
		}

		return new TiffRational(n, d);
	}

	public static TiffRational approximateFraction(double value) {
		return approximateFraction(value, Epsilon);
	}

	/**
	 * Same search as the double overload; the float value is widened when compared and multiplied.
	 */
	public static TiffRational approximateFraction(float value, double epsilon) {
		long n = 1;
		long d = 1;
		double fraction = (double) (n & 0xffffffffL) / (d & 0xffffffffL);

		while (Math.abs(fraction - value) > epsilon) {
			if (fraction < value) {
				n++;
			} else {
				d++;
				n = Operators.castToUInt32(msMath.round(value * (d & 0xffffffffL)), 14);
			}

			fraction = (double) (n & 0xffffffffL) / (d & 0xffffffffL);
		}

		return new TiffRational(n, d);
	}

	public static TiffRational approximateFraction(float value) {
		return approximateFraction(value, Epsilon);
	}

	public String toString() {
		// Prints the value to two decimals, then the raw fraction, so 5/2 becomes "2.50 (5/2)".
		return StringExtensions.concat(new Object[]{DoubleExtensions.toString(getValueD(), "F2"), " (",
			UInt32Extensions.toString(nominator), "/", UInt32Extensions.toString(denominator),
			Character.valueOf(')')});
	}

	public static boolean op_Equality(TiffRational rational1, TiffRational rational2) {
		if (!ObjectExtensions.referenceEquals(rational1, null)
			&& !ObjectExtensions.referenceEquals(rational2, null)) {
			return (rational1.nominator == rational2.nominator) && (rational1.denominator == rational2.denominator);
		}

		return ObjectExtensions.referenceEquals(rational1, null) && ObjectExtensions.referenceEquals(rational2, null);
	}

	public static boolean op_Inequality(TiffRational rational1, TiffRational rational2) {
		return !op_Equality(rational1, rational2);
	}

	public boolean equals(Object obj) {
		// An argument that is not a TiffRational becomes null, so the comparison yields false.
		return TiffRational.op_Equality(this, Operators.as(obj, TiffRational.class));
	}

	public int hashCode() {
		// Equal fields give equal hashes, which keeps this consistent with equals.
		return (int) (nominator ^ denominator);
	}
}
