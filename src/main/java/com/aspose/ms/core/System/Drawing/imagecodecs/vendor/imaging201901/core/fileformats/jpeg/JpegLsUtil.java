package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 * Small integer helpers of the JPEG-LS (ITU-T T.87) coding.
 */
public final class JpegLsUtil
{
	private JpegLsUtil()
	{
	}

	/**
	 * -1 for a negative value, else 0.
	 */
	public static int bitwiseSign(int value)
	{
		return value >> 31;
	}

	/**
	 * -1 for a negative value, else 1.
	 */
	public static int sign(int value)
	{
		return (value >> 31) | 1;
	}
}
