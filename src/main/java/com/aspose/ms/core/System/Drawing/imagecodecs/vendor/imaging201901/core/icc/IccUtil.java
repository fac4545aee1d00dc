package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc;

/**
 * Helpers of the color management: clipping, color space checks, 3x3 matrix algebra and signature names.
 */
public final class IccUtil
{
	private static final long XYZ_DATA = 0x58595A20L;
	private static final long LAB_DATA = 0x4C616220L;

	private IccUtil()
	{
	}

	/**
	 * Clamps a value to 0..1.
	 */
	public static float unitClip(float value)
	{
		if (value < 0f)
		{
			return 0f;
		}
		return value > 1f ? 1f : value;
	}

	/**
	 * Clamps every value of the array to 0..1, in place.
	 */
	public static void unitClip(float[] values)
	{
		for (int i = 0; i < values.length; i++)
		{
			values[i] = unitClip(values[i]);
		}
	}

	/**
	 * Replaces a negative value by 0.
	 */
	public static float negClip(float value)
	{
		return value < 0f ? 0f : value;
	}

	/**
	 * True when the value is 1 within single precision rounding.
	 */
	public static boolean isUnity(float value)
	{
		return value > 0.999999f && value < 1.000001f;
	}

	/**
	 * True for the profile connection spaces (XYZ and L*a*b*).
	 */
	public static boolean isSpacePcs(long space)
	{
		space &= 0xFFFFFFFFL;
		return space == XYZ_DATA || space == LAB_DATA;
	}

	/**
	 * True when data in the source space can feed a transform expecting the destination space: the same space, two
	 * connection spaces, or two n-color spaces with the same channel count.
	 */
	public static boolean isCompatSpace(long sourceSpace, long destinationSpace)
	{
		sourceSpace &= 0xFFFFFFFFL;
		destinationSpace &= 0xFFFFFFFFL;
		if (sourceSpace == destinationSpace)
		{
			return true;
		}

		if (isSpacePcs(sourceSpace) && isSpacePcs(destinationSpace))
		{
			return true;
		}

		return isNColorSpace(sourceSpace) && isNColorSpace(destinationSpace) && getDimension(sourceSpace) == getDimension(destinationSpace);
	}

	/**
	 * The number of channels of a color space signature, or 0 for an unknown space.
	 */
	public static byte getDimension(long space)
	{
		space &= 0xFFFFFFFFL;
		if (space == 0x47524159L) // GRAY
		{
			return 1;
		}
		if (space == 0x434D594BL) // CMYK
		{
			return 4;
		}
		if (space == XYZ_DATA || space == LAB_DATA || space == 0x4C757620L || space == 0x59436272L || space == 0x59787920L
			|| space == 0x52474220L || space == 0x48535620L || space == 0x484C5320L || space == 0x434D5920L)
		{
			return 3;
		}
		if (isNColorSpace(space))
		{
			int first = (int) (space >>> 24);
			return (byte) (first <= '9' ? first - '0' : first - 'A' + 10);
		}
		return 0;
	}

	/**
	 * Inverts a 3x3 matrix given as 9 values in row order, in place. False when it is singular.
	 */
	public static boolean matrixInvert3X3(float[] matrix)
	{
		double m0 = matrix[0], m1 = matrix[1], m2 = matrix[2];
		double m3 = matrix[3], m4 = matrix[4], m5 = matrix[5];
		double m6 = matrix[6], m7 = matrix[7], m8 = matrix[8];

		double c0 = m4 * m8 - m5 * m7;
		double c3 = m5 * m6 - m3 * m8;
		double c6 = m3 * m7 - m4 * m6;
		double det = m0 * c0 + m1 * c3 + m2 * c6;
		if (Math.abs(det) < 1e-12)
		{
			return false;
		}

		matrix[0] = (float) (c0 / det);
		matrix[1] = (float) ((m2 * m7 - m1 * m8) / det);
		matrix[2] = (float) ((m1 * m5 - m2 * m4) / det);
		matrix[3] = (float) (c3 / det);
		matrix[4] = (float) ((m0 * m8 - m2 * m6) / det);
		matrix[5] = (float) ((m2 * m3 - m0 * m5) / det);
		matrix[6] = (float) (c6 / det);
		matrix[7] = (float) ((m1 * m6 - m0 * m7) / det);
		matrix[8] = (float) ((m0 * m4 - m1 * m3) / det);
		return true;
	}

	/**
	 * The inverse of a 3x3 matrix; a singular matrix gives null.
	 */
	public static float[][] getInvertedMatrix(float[][] matrix)
	{
		float[] flat = new float[9];
		for (int i = 0; i < 3; i++)
		{
			System.arraycopy(matrix[i], 0, flat, i * 3, 3);
		}

		if (!matrixInvert3X3(flat))
		{
			return null;
		}

		float[][] result = new float[3][3];
		for (int i = 0; i < 3; i++)
		{
			System.arraycopy(flat, i * 3, result[i], 0, 3);
		}
		return result;
	}

	/**
	 * The product a x b of two 3x3 matrices.
	 */
	public static float[][] productMatrices3X3(float[][] a, float[][] b)
	{
		float[][] result = new float[3][3];
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				float sum = 0f;
				for (int k = 0; k < 3; k++)
				{
					sum += a[i][k] * b[k][j];
				}
				result[i][j] = sum;
			}
		}
		return result;
	}

	/**
	 * The four characters of a signature, e.g. "mntr" for the display device class.
	 */
	public static String convert(long signature)
	{
		return signatureToString(signature);
	}

	/**
	 * The four characters of a profile class signature.
	 */
	public static String convertProfileClassSignature(long signature)
	{
		return signatureToString(signature);
	}

	/**
	 * The four characters of a tag type signature.
	 */
	public static String convert_Rename_Namesake(int signature)
	{
		return signatureToString(signature & 0xFFFFFFFFL);
	}

	private static boolean isNColorSpace(long space)
	{
		int first = (int) (space >>> 24);
		return (space & 0x00FFFFFFL) == 0x434C52L && ((first >= '2' && first <= '9') || (first >= 'A' && first <= 'F'));
	}

	private static String signatureToString(long signature)
	{
		StringBuilder sb = new StringBuilder(4);
		for (int shift = 24; shift >= 0; shift -= 8)
		{
			char c = (char) ((signature >>> shift) & 0xFF);
			sb.append(c >= 0x20 && c < 0x7F ? c : '?');
		}
		return sb.toString();
	}
}
