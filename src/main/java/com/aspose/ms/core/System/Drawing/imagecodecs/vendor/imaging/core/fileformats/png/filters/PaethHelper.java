package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.filters;

import com.aspose.ms.System.msMath;

/// <summary>
/// Class for predictions in paeth.
/// </summary>
class PaethHelper
{
	/// <summary>
	/// Calculates predictor for <paramref name="a"/>,<paramref name="b"/>,<paramref name="c"/> values.
	/// </summary>
	/// <param name="a">Prediction A.</param>
	/// <param name="b">Prediction B.</param>
	/// <param name="c">Prediction C.</param>
	/// <returns>Predictor value.</returns>
	public static byte paeth(byte a, byte b, byte c)
	{
		// Bytes are widened with & 0xFF so that values above 127 count as 0..255; without the mask
		// a byte of 200 would read as -56. For a=10, b=20, c=5 this gives p=25, pa=15, pb=5,
		// pc=20, so b is chosen.
		int p = ((a)& 0xFF) + ((b)& 0xFF) - ((c)& 0xFF);
		int pa = msMath.abs(p - ((a)& 0xFF));
		int pb = msMath.abs(p - ((b)& 0xFF));
		int pc = msMath.abs(p - ((c)& 0xFF));

		// Ties are broken in the order a, then b, then c, so a wins whenever its distance equals
		// the smallest one.
		if (pa <= pb && pa <= pc)
			return a;
		else if (pb <= pc)
			return b;
		else
			return c;
	}
}
