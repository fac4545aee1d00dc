/*
 * Registers the sixteen rotate-and-flip names with the simple enum base, with values 0 to 15.
 */
package com.aspose.imaging;

import com.aspose.ms.System.Enum;

final class RotateFlipTypeEnum extends Enum.SimpleEnum {
	RotateFlipTypeEnum(Class enumType, Class baseType) {
		super(enumType, baseType);
		// Each value is quarter turns plus four times the flip index (None 0, X 1, Y 2, XY 3); for
		// example Rotate90FlipX is 1 + 4 = 5.
		addMember("RotateNoneFlipNone", 0L);
		addMember("Rotate90FlipNone", 1L);
		addMember("Rotate180FlipNone", 2L);
		addMember("Rotate270FlipNone", 3L);
		addMember("RotateNoneFlipX", 4L);
		addMember("Rotate90FlipX", 5L);
		addMember("Rotate180FlipX", 6L);
		addMember("Rotate270FlipX", 7L);
		addMember("RotateNoneFlipY", 8L);
		addMember("Rotate90FlipY", 9L);
		addMember("Rotate180FlipY", 10L);
		addMember("Rotate270FlipY", 11L);
		addMember("RotateNoneFlipXY", 12L);
		addMember("Rotate90FlipXY", 13L);
		addMember("Rotate180FlipXY", 14L);
		addMember("Rotate270FlipXY", 15L);
	}
}
