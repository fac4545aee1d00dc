/*
 * Gives each RotateFlip integer constant a readable name, one do__2 call per constant on the enum
 * base class; RotateFlip's static initializer builds this table and passes it to Enum.register.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a;

final class RotateFlipNames extends com.aspose.ms.System.Enum.SimpleEnum
{
	RotateFlipNames(final Class enumClass, final Class valueClass)
	{
		super(enumClass, valueClass);
		do__2("Rotate180FlipNone", RotateFlip.ROTATE_180_FLIP_NONE);
		do__2("Rotate180FlipX", RotateFlip.ROTATE_180_FLIP_X);
		// Values recur across names: 0 is shared by Rotate180FlipXY and RotateNoneFlipNone, so one
		// value can carry more than one name here.
		do__2("Rotate180FlipXY", RotateFlip.ROTATE_180_FLIP_XY);
		do__2("Rotate180FlipY", RotateFlip.ROTATE_180_FLIP_Y);

		do__2("Rotate270FlipNone", RotateFlip.ROTATE_270_FLIP_NONE);
		do__2("Rotate270FlipX", RotateFlip.ROTATE_270_FLIP_X);
		do__2("Rotate270FlipXY", RotateFlip.ROTATE_270_FLIP_XY);
		do__2("Rotate270FlipY", RotateFlip.ROTATE_270_FLIP_Y);

		do__2("Rotate90FlipNone", RotateFlip.ROTATE_90_FLIP_NONE);
		do__2("Rotate90FlipX", RotateFlip.ROTATE_90_FLIP_X);
		do__2("Rotate90FlipXY", RotateFlip.ROTATE_90_FLIP_XY);
		do__2("Rotate90FlipY", RotateFlip.ROTATE_90_FLIP_Y);

		do__2("RotateNoneFlipNone", RotateFlip.ROTATE_NONE_FLIP_NONE);
		do__2("RotateNoneFlipX", RotateFlip.ROTATE_NONE_FLIP_X);
		do__2("RotateNoneFlipXY", RotateFlip.ROTATE_NONE_FLIP_XY);
		do__2("RotateNoneFlipY", RotateFlip.ROTATE_NONE_FLIP_Y);
	}
}
