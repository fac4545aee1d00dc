/*
 * Reads and writes a palette record: a WORD version, a WORD entry count, then one four-byte colour
 * per entry, so 16 entries take 4 + 64 = 68 bytes.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;

public final class PaletteData
{
	int version;
	Color[] paletteEntries;

	public int read(byte[] data, int index)
	{
		int base = index;
		version = LittleEndian.getWORD(data, index);
		index += 2;
		int num = LittleEndian.getWORD(data, index);
		index += 2;
		paletteEntries = new Color[num];
		for (int i = 0; i < paletteEntries.length; i++, index += 4)
		{
			paletteEntries[i] = LittleEndian.getCOLOREF(data, index);
		}
		return index - base;
	}

	/**
	 * Before any entries are set this gives 4, the header alone.
	 */
	public int getSize()
	{
		int n = (paletteEntries != null ? paletteEntries.length : 0);
		return 2 + 2 + n * 4;
	}

	/**
	 * Needs paletteEntries to be set; returns the absolute index past the last entry, whereas read
	 * returns a length.
	 */
	public int write(byte[] data, int index)
	{
		LittleEndian.putWORD(data, index, (short)version);
		index += 2;
		LittleEndian.putWORD(data, index, (short)paletteEntries.length);
		index += 2;
		for (int i = 0; i < paletteEntries.length; i++, index += 4)
		{
			LittleEndian.putCOLOREF(data, index, paletteEntries[i]);
		}
		return index;
	}
}
