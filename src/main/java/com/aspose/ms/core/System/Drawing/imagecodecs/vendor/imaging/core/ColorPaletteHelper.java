/*
 * Builds indexed-color palettes as arrays of packed ARGB integers wrapped in ColorPalette. Some
 * palettes are fixed tables of two, sixteen or 256 entries, others are gray ramps of 16 or 256
 * levels in either direction, and one is a palette of a requested size for a raster image. If the
 * image already has a palette, that palette's leading entries are copied. Otherwise a private
 * pixel loader is passed to image.loadPartialPixels; it gathers each distinct ARGB value with its
 * number of occurrences, and the most frequent values fill the palette first. The loader's list is
 * kept in color order while pixels arrive, and getEntries re-sorts it by count, so it has to be
 * called only after all loading has finished.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.AsposeMsArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialPixelLoader;

import java.awt.Color;
import java.util.Comparator;

/**
 * Stateless set of static factories; each call builds a fresh entry array and wraps it in a new
 * ColorPalette.
 */
public class ColorPaletteHelper {
	/**
	 * Two-entry palette built from the java.awt.Color constants: index 0 is black and index 1 is
	 * white.
	 */
	public static IColorPalette createMonochrome() {
		int[] entries = new int[] {
				ColorHelper.toArgb (Color.BLACK), 
				ColorHelper.toArgb (Color.WHITE) 
				}; 
		return new ColorPalette (entries);
	}

	/**
	 * Sixteen opaque entries. For indices 1 to 7, bit 0 of the index turns on red, bit 1 green and
	 * bit 2 blue at level 128, so index 3 is (128,128,0) and index 6 is (0,128,128). Index 8 is
	 * gray 192. Indices 9 to 15 follow the same bit pattern on (index minus 8) at level 255,
	 * ending with white at index 15.
	 */
	public static IColorPalette create4Bit() {
		int[] entries = new int[] {
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 0, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 0, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 192, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 255, 0, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 255, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 255, 255, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 0, 255)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 255, 0, 255)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 255, 255)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 255, 255, 255)) 
				}; 
		return new ColorPalette (entries);
	}

	/**
	 * Sixteen-level gray ramp whose direction is set by minIsWhite. Starting at 0 or 255 and
	 * moving by 17 per entry reaches the opposite end exactly at index 15, because 15 * 17 = 255.
	 */
	public static IColorPalette create4BitGrayscale(boolean minIsWhite) {
		// The loop below writes all 16 slots, so the initial contents of this array are never
		// read.
		int[] entries = AsposeMsArrayHelper.getColors (16);
		// With minIsWhite the ramp runs 255, 238, 221 ... 0; without it the ramp runs 0, 17, 34
		// ... 255.
		int level = minIsWhite ? 255 : 0;
		int step = minIsWhite ? -17 : 17;
		// level is read before it is stepped, so the sixteenth step (to 272 or -17) happens after
		// the last write and is never used.
		for (int i = 0; i < 16; i++)  {
			entries[i] = ColorHelper.toArgb (ColorHelper.fromArgb (level, level, level));
			level += step;
		} 
		return new ColorPalette (entries);
	}

	/**
	 * Fixed 256-entry opaque table. Indices 0 to 9 hold black, six colors built from 0 and 128,
	 * and the grays 192, 160 and 240. Indices 10 to 245 hold a grid of channel steps. Indices 246
	 * to 255 hold (255,251,240), (160,160,164), gray 128, and the six full-strength primary and
	 * secondary colors followed by white. Some colors appear twice; for example (0,128,0) is at
	 * index 2 and again inside the grid.
	 */
	public static IColorPalette create8Bit() {
		// In the grid, red steps by 32 fastest, then green by 32, then blue by 64. A grid color's
		// index is 64*(b/64) + 8*(g/32) + r/32. For example, (96,160,128) gives 128 + 40 + 3 =
		// 171. The grid begins at (64,32,0), index 10, and ends at (160,192,192), index 245, so
		// the ten fixed colors at each end stand in for the grid cells that are absent.
		int[] entries = new int[] {
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 0, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 0, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 192, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 160, 160)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 240, 240, 240)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 32, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 32, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 32, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 32, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 32, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 32, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 64, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 64, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 64, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 64, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 64, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 64, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 64, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 64, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 96, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 96, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 96, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 96, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 96, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 96, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 96, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 96, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 128, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 160, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 160, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 160, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 160, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 160, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 160, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 160, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 160, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 192, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 192, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 192, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 192, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 192, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 192, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 192, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 192, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 224, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 224, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 224, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 224, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 224, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 224, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 224, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 224, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 0, 64)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 0, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 0, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 0, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 0, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 0, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 0, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 0, 64)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 32, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 32, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 32, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 32, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 32, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 32, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 32, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 32, 64)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 64, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 64, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 64, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 64, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 64, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 64, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 64, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 64, 64)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 96, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 96, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 96, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 96, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 96, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 96, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 96, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 96, 64)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 128, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 128, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 128, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 128, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 128, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 128, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 128, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 128, 64)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 160, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 160, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 160, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 160, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 160, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 160, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 160, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 160, 64)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 192, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 192, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 192, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 192, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 192, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 192, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 192, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 192, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 224, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 224, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 224, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 224, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 224, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 224, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 224, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 224, 64)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 0, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 0, 128)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 32, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 32, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 32, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 32, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 32, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 32, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 32, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 32, 128)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 64, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 64, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 64, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 64, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 64, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 64, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 64, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 64, 128)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 96, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 96, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 96, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 96, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 96, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 96, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 96, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 96, 128)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 128, 128)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 160, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 160, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 160, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 160, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 160, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 160, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 160, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 160, 128)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 192, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 192, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 192, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 192, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 192, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 192, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 192, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 192, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 224, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 224, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 224, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 224, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 224, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 224, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 224, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 224, 128)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 0, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 0, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 0, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 0, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 0, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 0, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 0, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 0, 192)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 32, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 32, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 32, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 32, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 32, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 32, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 32, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 32, 192)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 64, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 64, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 64, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 64, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 64, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 64, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 64, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 64, 192)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 96, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 96, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 96, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 96, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 96, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 96, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 96, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 96, 192)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 128, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 128, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 128, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 128, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 128, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 128, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 128, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 128, 192)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 160, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 160, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 160, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 160, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 160, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 160, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 192, 160, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 224, 160, 192)), ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 192, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 32, 192, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 64, 192, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 96, 192, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 192, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 192, 192)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 255, 251, 240)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 160, 160, 164)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 128, 128, 128)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 255, 0, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 255, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 255, 255, 0)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 0, 255)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 255, 0, 255)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 0, 255, 255)), 
				ColorHelper.toArgb (ColorHelper.fromArgb (255, 255, 255, 255)) 
				}; 
		return new ColorPalette (entries);
	}

	/**
	 * 256-level gray ramp: entry i has level i, or level 255 - i when minIsWhite is set, so index
	 * 0 is black or white respectively.
	 */
	public static IColorPalette create8BitGrayscale(boolean minIsWhite) {
		// Both branches below overwrite all 256 slots, so the initial contents of this array do
		// not matter.
		int[] entries = AsposeMsArrayHelper.getColors (256);
		if (minIsWhite)  {
			int level = 255;
			for (int i = 0; i < 256; i++)  {
				entries[i] = ColorHelper.toArgb (ColorHelper.fromArgb (level, level, level));
				level--;
			} 
			
		}
		else  {
			for (int i = 0; i < 256; i++)  {
				entries[i] = ColorHelper.toArgb (ColorHelper.fromArgb (i, i, i));
			} 
			
		} 
		return new ColorPalette (entries);
	}

	/**
	 * Returns a palette with exactly entriesCount entries for the given image. A null image and a
	 * count of zero or less are rejected before any work is done. The result comes either from the
	 * image's own palette or from a frequency count over every pixel in the image bounds. In both
	 * cases, slots that have no source color keep Java's default int value of 0.
	 */
	public static IColorPalette getCloseImagePalette(RasterImage image, int entriesCount) {
		if (image == null)  {
			throw new ArgumentNullException ("image");
		} 
		
		if (entriesCount <= 0)  {
			throw new ArgumentOutOfRangeException ("entriesCount", "The entries count should be a positive number.");
		} 
		
		IColorPalette palette;
		// The palette path never reads pixels; it only truncates or pads the image's existing
		// table. For example, a 2-entry image palette with entriesCount 16 yields the two original
		// colors followed by 14 zeros.
		if (image.getPalette() != null)  {
			int[] newEntries = new int[entriesCount];
			// Taking the minimum keeps arraycopy inside the new array when the image palette is
			// larger than entriesCount; in that case the image's later entries are dropped.
			int count = msMath.min (entriesCount, image.getPalette().getEntriesCount());
			System.arraycopy(image.getPalette().getArgb32Entries(), 0, newEntries, 0, count);
			palette = new ColorPalette (newEntries);
		}
		else  {
			// A new corrector is created for each call, so color counts never carry over between
			// images or calls.
			PaletteCorrector paletteCorrector = new PaletteCorrector ();
			// Requests the pixels of the whole image bounds. process adds to the same list on
			// every invocation, so the totals are the same whether the pixels arrive in one block
			// or in several.
			image.loadPartialPixels (image.getBounds().Clone(), paletteCorrector);
			// getEntries is called only after loadPartialPixels returns, because it reorders the
			// list that process depends on.
			palette = new ColorPalette (paletteCorrector.getEntries(entriesCount));
		} 
		return palette;
	}
	/**
	 * Pixel sink that builds a histogram of exact ARGB values. The colors are neither quantized
	 * nor merged, so an image with many distinct colors produces one list element per color.
	 */
	private static class PaletteCorrector  implements IPartialPixelLoader  {
		/**
		 * While pixels are loaded, this list stays sorted in ascending signed order of _Color and
		 * holds no duplicate colors, because process inserts only at the binary-search insertion
		 * point. Each element's Count is the number of pixels seen with that value.
		 */
		private final List<Entry> entries = new List<Entry> ();
		
		/**
		 * Re-sorts the histogram by descending Count and copies the first min(entriesCount,
		 * distinct colors) values. For example, pixels A,A,A,B,C,C give counts A=3, C=2, B=1; with
		 * entriesCount 2 this returns [A, C], and with entriesCount 4 it returns [A, C, B, 0].
		 * After this call the list is ordered by count rather than by color, which breaks the
		 * ordering that process relies on for its binary search.
		 */
		public int[] getEntries(int entriesCount) {
			entries.sort(new ColorSorterComparer ());
			int[] colors = new int[entriesCount];
			int count = msMath.min (entriesCount, entries.size());
			for (int i = 0; i < count; i++)  {
				colors[i] = entries.get_Item(i)._Color;
			} 
			return colors;
		}
		
		/**
		 * Uses only the pixels array and ignores the rectangle and the start and end points, so
		 * every element of the array is counted whatever region it represents.
		 */
		public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
			for (int p = 0; p < pixels.length; p++)  {
				int argb = pixels[p];
				// A probe Entry is allocated for each pixel. It joins the list only when its color
				// is new; otherwise it is discarded after the search.
				Entry entry = new Entry ();
				entry._Color = argb;
				entry.Count = 1;
				// The probe is passed both as the search key and as the comparator. The comparison
				// reads only the two arguments' _Color fields, so the probe's own Count has no
				// effect on the search.
				int index = entries.binarySearch(entry, entry);
				// A negative result is treated as the bitwise complement of the insertion point,
				// so ~index places a new color where it keeps the list in ascending order. A new
				// color starts at Count 1.
				if (index < 0)  {
					entries.insertItem(~index, entry);
				}
				else  {
					// The color is already present, so only its counter increases. The list order
					// is unaffected, since the sort key is the color and not the count.
					entries.get_Item(index).Count++;
				} 
			} 			
		}
		/**
		 * Serves both as a histogram record and as the comparator that orders records by color
		 * during loading.
		 */
		private static class Entry  implements Comparator<Entry>  {
			public int _Color;
			public int Count;

			/**
			 * Integer.compare is used instead of subtraction because packed ARGB values with a
			 * high alpha are negative ints. For example, opaque black 0xFF000000 is negative, and
			 * subtracting it from a positive value could overflow and give the wrong sign.
			 */
			public int compare(Entry x,Entry y) {
				return Integer.compare(x._Color, y._Color);
			}
		} 
		/**
		 * Orders records by descending Count so that the most frequent colors come first in
		 * getEntries.
		 */
		private static class ColorSorterComparer  implements Comparator<Entry>  {

			/**
			 * Subtraction cannot overflow here because every Count starts at 1 and only increases
			 * by one per pixel, which keeps both counts positive. For example, x.Count 5 and
			 * y.Count 2 give -3, so x sorts before y.
			 */
			public int compare(Entry x,Entry y) {
				return y.Count - x.Count;
			}
		} 
		
	} 

}
