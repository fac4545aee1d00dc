/*
 * Maps EMF+ primitives and records to library drawing objects: ARGB ints to Color, the six-element
 * core matrix to Matrix, and font, image-attribute, string-format and character-range records to
 * their library types. BrushConverter relies on the color and matrix conversions, and every method
 * is static with no shared state.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters;

import com.aspose.ms.System.Drawing.CharacterRange;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.Imaging.ImageAttributes;
import com.aspose.ms.System.Drawing.StringFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCharacterRange;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusFont;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImageAttributes;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusStringFormat;

public class ObjectsConverters
{
	public static Color convert(int emfPlusColor)
	{
		// The int is a packed ARGB value handed straight to Color.fromArgb. For example,
		// 0xFFFF0000 gives opaque red.
		return Color.fromArgb(emfPlusColor);
	}

	/**
	 * Converts each element in turn. An empty array gives an empty result, and a null array throws
	 * NullPointerException at the length read.
	 */
	public static Color[] convert(int[] emfPlusColors)
	{
		Color[] result = new Color[emfPlusColors.length];
		for (int ind = 0; ind < emfPlusColors.length; ind++)
		{
			result[ind] = convert(emfPlusColors[ind]);
		}
		return result;
	}

	public static Matrix convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix emfPlusTransformMatrix)
	{
		// The first four elements form the linear part, and M31 and M32 become the horizontal and
		// vertical offsets, in the order the six-value Matrix constructor expects.
		return new Matrix(emfPlusTransformMatrix.getM11(), emfPlusTransformMatrix.getM12(), emfPlusTransformMatrix.getM21(),
				emfPlusTransformMatrix.getM22(), emfPlusTransformMatrix.getM31(), emfPlusTransformMatrix.getM32());
	}

	///#region .NET objects
	public static Font convert(EmfPlusFont emfPlusFont, boolean isVertical)
	{
		// Family, size, style flags and unit come from the record. The fifth argument is always
		// the byte 1, and isVertical is passed through from the caller.
		return new Font(
				emfPlusFont.getFamilyName(),
				emfPlusFont.getEmSize(),
				emfPlusFont.getFontStyleFlags(),
				emfPlusFont.getSizeUnit(),
				(byte) 1,
				isVertical);
	}

	public static ImageAttributes convert(EmfPlusImageAttributes emfPlusImageAttributes)
	{
		ImageAttributes msImageAttributes = new ImageAttributes();

		// The third argument is true only when the wrap mode equals 4, so mode 0, for example,
		// passes false. The clamp color goes through Color.fromArgb.
		msImageAttributes.setWrapMode(
				emfPlusImageAttributes.getWrapMode(),
				Color.fromArgb(emfPlusImageAttributes.getClampArgb32Color()),
				emfPlusImageAttributes.getWrapMode() == 4);

		return msImageAttributes;
	}

	public static StringFormat convert(EmfPlusStringFormat emfPlusStringFormat)
	{
		// The generic typographic format is the starting point only when all seven fields compared
		// in isGenericTypographic match it. Those fields are all set explicitly below, so the
		// choice affects only properties this method leaves alone.
		StringFormat result = isGenericTypographic(emfPlusStringFormat) ? StringFormat.getGenericTypographic() : new StringFormat();
		result.setDigitSubstitution(emfPlusStringFormat.getDigitLanguage(), emfPlusStringFormat.getDigitSubstitution());
		// Tab stops are set only when the record has them, with the first tab offset. Otherwise
		// the starting format's tab stops stay.
		if (emfPlusStringFormat.getStringFormatData().getTabStops() != null)
		{
			result.setTabStops(emfPlusStringFormat.getFirstTabOffset(), emfPlusStringFormat.getStringFormatData().getTabStops());
		}

		result.setHotkeyPrefix(emfPlusStringFormat.getHotkeyPrefix());
		result.setLineAlignment(emfPlusStringFormat.getLineAlign());
		// A null character-range array in the record becomes an empty array through the private
		// convert.
		result.setMeasurableCharacterRanges(convert(emfPlusStringFormat.getStringFormatData().getCharRange()));
		result.setAlignment(emfPlusStringFormat.getStringAlignment());
		result.setFormatFlags((int)emfPlusStringFormat.getStringFormatFlags());
		result.setTrimming(emfPlusStringFormat.getTrimming());

		return result;
	}

	/**
	 * Takes a fresh generic typographic format on each call. The record's language is compared
	 * with its digit substitution language, and the other six fields with their direct
	 * counterparts.
	 */
	private static boolean isGenericTypographic(EmfPlusStringFormat sf)
	{
		StringFormat genericTypographic = StringFormat.getGenericTypographic();
		return sf.getStringFormatFlags() == genericTypographic.getFormatFlags()
				&& sf.getStringAlignment() == genericTypographic.getAlignment()
				&& sf.getLineAlign() == genericTypographic.getLineAlignment()
				&& sf.getLanguage() == genericTypographic.getDigitSubstitutionLanguage()
				&& sf.getDigitSubstitution() == genericTypographic.getDigitSubstitutionMethod()
				&& sf.getHotkeyPrefix() == genericTypographic.getHotkeyPrefix()
				&& sf.getTrimming() == genericTypographic.getTrimming();
	}

	private static CharacterRange[] convert(EmfPlusCharacterRange[] emfPlusCharacterRanges)
	{
		// Null input gives a zero-length array rather than null.
		if (emfPlusCharacterRanges == null)
		{
			return new CharacterRange[0];
		}

		CharacterRange[] result = new CharacterRange[emfPlusCharacterRanges.length];
		for (int ind = 0; ind < emfPlusCharacterRanges.length; ind++)
		{
			// Each record range maps one to one onto a CharacterRange with the same first index
			// and length.
			result[ind] = new CharacterRange(emfPlusCharacterRanges[ind].getFirst(), emfPlusCharacterRanges[ind].getLength());
		}
		return result;
	}
	///#endregion
}
