/*
 * Sums the channels and counts the pixels of one histogram bucket, gives the bucket's average
 * color, and orders buckets by pixel count.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.palettehelper;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Operators;

class HistogramEntry implements IEquatable<HistogramEntry>, Comparable<HistogramEntry>
{
	private int count;
	private int alfa;
	private int red;
	private int green;
	private int blue;

	/**
	 * Divides each RGB sum by count, clamps to 0..255 and always returns an opaque color; count is
	 * at least 1 because both constructors add a color. Example: two pixels with red 10 and 20
	 * give red 15.
	 */
	public final Color getColor()
	{
		int finalRed = red / count;
		int finalGreen = green / count;
		int finalBlue = blue / count;

		if (finalRed < 0)
		{
			finalRed = 0;
		}
		if (finalRed > 255)
		{
			finalRed = 255;
		}

		if (finalGreen < 0)
		{
			finalGreen = 0;
		}
		if (finalGreen > 255)
		{
			finalGreen = 255;
		}

		if (finalBlue < 0)
		{
			finalBlue = 0;
		}
		if (finalBlue > 255)
		{
			finalBlue = 255;
		}

		return Color.fromArgb(255, finalRed, finalGreen, finalBlue);
	}

	/**
	 * Keeps the top six bits of each channel and packs them as red, green, blue, so indexes fall
	 * in 0..262143; (255, 128, 4) gives (63<<12) + (32<<6) + 1 = 260097.
	 */
	public static int getColorIndex(int clrRed, int clrGreen, int clrBlue)
	{
		int redIndex = clrRed >> 2;
		int greenIndex = clrGreen >> 2;
		int blueIndex = clrBlue >> 2;
		return (redIndex << 12) + (greenIndex << 6) + blueIndex;
	}

	public HistogramEntry(Color color)
	{
		addColor(color.Clone());
	}
	public HistogramEntry(int alphaValue, int redValue, int greenValue, int blueValue)
	{
		addColor(alphaValue, redValue, greenValue, blueValue);
	}

	/**
	 * Adds RGB only; alfa is left as it is on this path.
	 */
	public final void addColor(Color color)
	{
		red += (color.getR() & 0xFF);
		blue += (color.getB() & 0xFF);
		green += (color.getG() & 0xFF);
		count++;
	}

	public final void addColor(int alphaValue, int redValue, int greenValue, int blueValue)
	{
		alfa += alphaValue;
		red += redValue;
		green += greenValue;
		blue += blueValue;
		count++;
	}

	public int hashCode()
	{
		// The count is negated so that compareTo sorts larger buckets first.
		return -count;
	}

	public boolean equals(Object obj)
	{
		return equals(Operators.as(obj, HistogramEntry.class));
	}

	public final boolean equals(HistogramEntry other)
	{
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(other, null))
		{
			return false;
		}

		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, other))
		{
			return true;
		}

		if (ObjectExtensions.getType(this) != ObjectExtensions.getType(other))
		{
			return false;
		}

		// Two entries of the same type are equal when their counts match, whatever their colors.
		return this.hashCode() == other.hashCode();
	}

	public final int compareTo(HistogramEntry other)
	{
		// Equals other.count - this.count, so a 7-pixel bucket against a 3-pixel one gives -4 and
		// the 7-pixel bucket sorts first.
		return this.hashCode() - other.hashCode();
	}
}
