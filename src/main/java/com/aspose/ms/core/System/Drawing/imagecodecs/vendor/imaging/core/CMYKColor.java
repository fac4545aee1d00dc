/*
 * Packs four 0–255 ink values into one long, with cyan in bits 24–31 down to black in bits 0–7,
 * and reads each back with a shift and mask. A separate flag tells a color built by fromParams
 * from the default empty one. Equality and hashing use both the flag and the packed value, and
 * cloning copies both fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.BooleanExtensions;
import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.lang.Struct;

@SerializableAttribute
public class CMYKColor extends Struct<CMYKColor>
{
	public CMYKColor()
	{
	}

	/**
	 * The no-argument constructor also gives value 0 with the flag false, so any default-built
	 * instance equals this one.
	 */
	private static final CMYKColor empty = new CMYKColor();
	private static final int COffset = 24;
	private static final int MOffset = 16;
	private static final int YOffset = 8;
	private static final int KOffset = 0;

	private boolean isNonEmptyColor;
	private long value;

	/**
	 * Sets the flag even when value is 0, so fromParams(0, 0, 0, 0) is not equal to getEmpty().
	 */
	private CMYKColor(long value)
	{
		this.value = value;
		this.isNonEmptyColor = true;
	}

	public static CMYKColor getEmpty()
	{
		return empty;
	}

	public byte getC()
	{
		// For value 0x11223344, C is 0x11, M 0x22, Y 0x33 and K 0x44. A channel above 127 comes
		// back as a negative Java byte; 200 reads as -56.
		return (byte)((value >> COffset) & 0xFF);
	}

	public byte getM()
	{
		return (byte)((value >> MOffset) & 0xFF);
	}

	public byte getY()
	{
		return (byte)((value >> YOffset) & 0xFF);
	}

	public byte getK()
	{
		return (byte)((value >> KOffset) & 0xFF);
	}

	public boolean isEmpty()
	{
		return !this.isNonEmptyColor;
	}

	public static CMYKColor fromParams(int cyan, int magenta, int yellow, int black)
	{
		isByteValid(cyan, "cyan");
		isByteValid(magenta, "magenta");
		isByteValid(yellow, "yellow");
		isByteValid(black, "black");

		return new CMYKColor(makeCMYK(cyan, magenta, yellow, black));
	}

	@Override
	public int hashCode()
	{
		return Int64Extensions.getHashCode(value) ^ BooleanExtensions.getHashCode(isNonEmptyColor);
	}

	private static void isByteValid(int value, String name)
	{
		if (value >= 0 && value <= 255)
		{
		return;
		}

		throw new ArgumentOutOfRangeException(name);
	}

	private static long makeCMYK(int c, int m, int y, int k)
	{
		// For c of 128 or more, c << 24 sets the int sign bit and widening to long would
		// sign-extend it. The mask keeps only the low 32 bits, so c=255 gives 0xFF000000L.
		return ((c << COffset) | (m << MOffset) | (y << YOffset) | (k << KOffset)) & 0xFFFFFFFFL;
	}

	public long toValue()
	{
		return this.value;
	}

	@Override
	public void CloneTo(CMYKColor that)
	{
		that.isNonEmptyColor = this.isNonEmptyColor;
		that.value = this.value;
	}

	@Override
	public CMYKColor Clone()
	{
		CMYKColor struct = new CMYKColor();
		CloneTo(struct);
		return struct;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	private boolean EqualsByValue(CMYKColor that)
	{
		return (that.isNonEmptyColor == this.isNonEmptyColor) && (that.value == this.value);
	}

		@Override
		public boolean equals(Object obj)
		{
			if (ObjectExtensions.referenceEquals(null, obj))
			{
				return false;
			}

			if (ObjectExtensions.referenceEquals(this, obj))
			{
				return true;
			}

			if (!(obj instanceof CMYKColor))
			{
				return false;
			}

			return EqualsByValue((CMYKColor)obj);
		}

		/**
		 * obj1 must not be null; a null obj2 returns false.
		 */
		public static boolean equals(CMYKColor obj1, CMYKColor obj2)
		{
			return obj1.equals(obj2);
		}

}
