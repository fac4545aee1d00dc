/*
 * Converts between palette entry counts and bits per sample through two fixed tables that invert
 * each other, where the entry count is 2 to the power of the bits, for 1 to 8 bits.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.palettehelper;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;

class Helper
{
	// Returns the bits per sample for the palette's entry count, or 0 without a palette.
	public static int getBitsPerSample(IColorPalette palette)
	{
		if (palette != null)
		{
			// Only the counts 2, 4, 8, … 256 are keys; for example 16 entries gives 4.
			return bitsByEntries.get_Item(palette.getEntriesCount());
		}
		else
		{
			return 0;
		}
	}

	public static int getEntriesByBits(int bits)
	{
		// Keys run from 1 to 8; 8 bits gives 256 entries.
		return entriesByBits.get_Item(bits);
	}

	private static final com.aspose.ms.System.Collections.Generic.Dictionary<Integer, Integer> bitsByEntries = new com.aspose.ms.System.Collections.Generic.Dictionary
			<Integer, Integer>();

	private static final com.aspose.ms.System.Collections.Generic.Dictionary<Integer, Integer> entriesByBits;

	static
	{
		bitsByEntries.addItem(2, 1);
		bitsByEntries.addItem(4, 2);
		bitsByEntries.addItem(8, 3);
		bitsByEntries.addItem(16, 4);
		bitsByEntries.addItem(32, 5);
		bitsByEntries.addItem(64, 6);
		bitsByEntries.addItem(128, 7);
		bitsByEntries.addItem(256, 8);

		// Lookup table from bpp to number of palette entries.
		entriesByBits = new com.aspose.ms.System.Collections.Generic.Dictionary<Integer, Integer>();
		entriesByBits.addItem(1, 2);
		entriesByBits.addItem(2, 4);
		entriesByBits.addItem(3, 8);
		entriesByBits.addItem(4, 16);
		entriesByBits.addItem(5, 32);
		entriesByBits.addItem(6, 64);
		entriesByBits.addItem(7, 128);
		entriesByBits.addItem(8, 256);

	}

}
