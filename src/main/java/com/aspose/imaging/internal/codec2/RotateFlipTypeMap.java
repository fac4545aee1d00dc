/*
 * Registers the sixteen rotate-and-flip names with their numeric values through addConstant.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.Enum;

final class RotateFlipTypeMap extends Enum.SimpleEnum {
	RotateFlipTypeMap(Class enumType, Class valueType) {
		super(enumType, valueType);
		// Each value is the rotation step (0 for none through 3 for 270) plus 4 times the flip
		// (none 0, X 1, Y 2, XY 3): Rotate90FlipX is 1 + 4 = 5.
		addConstant("RotateNoneFlipNone", 0L);
		addConstant("Rotate90FlipNone", 1L);
		addConstant("Rotate180FlipNone", 2L);
		addConstant("Rotate270FlipNone", 3L);
		addConstant("RotateNoneFlipX", 4L);
		addConstant("Rotate90FlipX", 5L);
		addConstant("Rotate180FlipX", 6L);
		addConstant("Rotate270FlipX", 7L);
		addConstant("RotateNoneFlipY", 8L);
		addConstant("Rotate90FlipY", 9L);
		addConstant("Rotate180FlipY", 10L);
		addConstant("Rotate270FlipY", 11L);
		addConstant("RotateNoneFlipXY", 12L);
		addConstant("Rotate90FlipXY", 13L);
		addConstant("Rotate180FlipXY", 14L);
		addConstant("Rotate270FlipXY", 15L);
	}
}
