/*
 * Names seventeen pixel-copy operations as int constants, and the static block registers each name
 * and value with Enum.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.Enum;

public final class CopyPixelOperation extends Enum
{
	public static final int Blackness = 66;

	/**
	 * This is 1 << 30, a bit above the low 24 bits that every value except NoMirrorBitmap fits in.
	 * OR-ing it with one of those values therefore loses neither.
	 */
	public static final int CaptureBlt = 1073741824;

	public static final int DestinationInvert = 5570569;

	public static final int MergeCopy = 12583114;

	public static final int MergePaint = 12255782;

	/**
	 * This is Integer.MIN_VALUE, with only the sign bit set, so it shares no bits with CaptureBlt
	 * or with the 24-bit values.
	 */
	public static final int NoMirrorBitmap = -2147483648;

	public static final int NotSourceCopy = 3342344;

	public static final int NotSourceErase = 1114278;

	public static final int PatCopy = 15728673;

	public static final int PatInvert = 5898313;

	public static final int PatPaint = 16452105;

	public static final int SourceAnd = 8913094;

	public static final int SourceCopy = 13369376;

	public static final int SourceErase = 4457256;

	public static final int SourceInvert = 6684742;

	public static final int SourcePaint = 15597702;

	public static final int Whiteness = 16711778;

	static
	{
		// These literals repeat the field values, so keep both in step when one changes.
		register(new Enum.SimpleEnum(CopyPixelOperation.class, Integer.class)
		{
			{
				addConstant("Blackness", 66);
				addConstant("CaptureBlt", 1073741824);
				addConstant("DestinationInvert", 5570569);
				addConstant("MergeCopy", 12583114);
				addConstant("MergePaint", 12255782);
				addConstant("NoMirrorBitmap", -2147483648);
				addConstant("NotSourceCopy", 3342344);
				addConstant("NotSourceErase", 1114278);
				addConstant("PatCopy", 15728673);
				addConstant("PatInvert", 5898313);
				addConstant("PatPaint", 16452105);
				addConstant("SourceAnd", 8913094);
				addConstant("SourceCopy", 13369376);
				addConstant("SourceErase", 4457256);
				addConstant("SourceInvert", 6684742);
				addConstant("SourcePaint", 15597702);
				addConstant("Whiteness", 16711778);
			}
		});
	}

}
