package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;

/**
 * Reads EMF+ ARGB colours: four bytes blue, green, red, alpha, read as one little-endian 32-bit
 * value 0xAARRGGBB.
 */
public class EmfPlusArgbReader
{
	public static int read(BinaryReader reader)
	{
		return reader.readInt32();
	}

	public static int[] readArray(int count, BinaryReader reader)
	{
		if (count < 0 || (long) count * 4 > reader.getBaseStream().getLength() - reader.getBaseStream().getPosition())
		{
			throw new IndexOutOfBoundsException("count");
		}

		int[] colors = new int[count];
		for (int i = 0; i < count; i++)
		{
			colors[i] = reader.readInt32();
		}
		return colors;
	}
}
