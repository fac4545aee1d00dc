package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants;

/**
 * Helper methods for internal library purpose.
 */
public class JpegUtils {
	/**
	 * Right shift by n with rounding: descale(13, 2) = (13 + 2) >> 2 = 3. n must be at least 1.
	 */
	public static int descale(int x, int n) {
		return rightShift((x + (1 << (n - 1))), n);
	}

	/// <summary>
	/// Helper method for dividing, rounding up result
	/// </summary>
	/// <param name="a">dividend, a</param>
	/// <param name="b">divisor, b</param>
	/// <returns>Result of a divide b, rounded up to next int32 value</returns>
	public static int divRoundUp(int a, int b) {
		// Only correct for non-negative a and positive b; divRoundUp(10, 8) = 2.
		return (a + b - 1) / b;
	}

	public static int rightShift(int x, int shift) {
		// Arithmetic shift, so negative values round toward minus infinity.
		return x >> shift;
	}

	/// <summary>
	/// Rounds int up to the next multiple of the divisor
	/// </summary>
	/// <param name="a">The value an int to round</param>
	/// <param name="b">The divisor, an int</param>
	/// <returns>Value a rounded up to the next multiple of b</returns>
	public static int roundUp(int a, int b) {
		a += (b - 1);
		// roundUp(10, 8): 10 + 7 = 17, 17 - 17 % 8 = 16.
		return a - (a % b);
	}
}
