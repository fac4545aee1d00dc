/*
 * Builds range-limit tables that clamp a sample with one lookup at table[offset + value]. Each
 * table holds zeros below the offset, maps 0..max to itself, then holds max, then zeros again.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.Array;

public class JpegRangeLimitTableUtil
{
	public static JpegRangeLimitTable initJpegRangeLimitTable()
	{
		JpegRangeLimitTable result = new JpegRangeLimitTable();

		// 1408 entries at offset 256: sample -5 reads index 251 (zero), 300 reads index 556
		// (0xFF), and 700 reads index 956 in the cleared range (zero).
		byte[] table = new byte[(5) * (256) + (128)];

		int tableOffset = 256;
		result.setSampleRangeLimitOffset(tableOffset);
		for (int i = 0; i <= 255; i++)
			table[tableOffset + i] = (byte)i;
		tableOffset += 128;
		for (int i = 128; i < 512; i++)
			table[tableOffset + i] = (byte)0xFF;
		Array.clear(table, tableOffset + 512, 384);

		result.setTable(table);
		result.setTable12Bit(null);

		return result;
	}

	public static JpegRangeLimitTable initJpegRangeLimitTable12Bit()
	{
		JpegRangeLimitTable result = new JpegRangeLimitTable();

		result.setSampleRangeLimitOffset(4096);

		// Same layout scaled by 16: identity at 4096..8191, 0x0FFF at 8192..14335, zeros
		// everywhere else.
		short[] table = new short[(5) * (4096) + (2048)];

		int tableOffset = 0x1000;
		for (int i = 0; i <= 4095; i++)
		{
			table[tableOffset + i] = (short)i;
		}
		tableOffset += 2048;
		for (int i = 2048; i < 8192; i++)
		{
			table[tableOffset + i] = (short)0x0FFF;
		}
		Array.clear(table, tableOffset + 8192, 6144);

		result.setTable(null);
		result.setTable12Bit(table);

		return result;
	}
}
