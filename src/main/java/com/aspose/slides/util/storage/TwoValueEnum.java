package com.aspose.slides.util.storage;

import com.aspose.ms.System.IO.BinaryWriter;

/**
 * Sector arithmetic of a compound file: sector n starts one header sector after n sectors; a
 * version 3 file (small) has 512-byte sectors, a version 4 file 4096-byte ones.
 */
final class TwoValueEnum
{
	private TwoValueEnum()
	{
	}

	private static int sectorSize(boolean small)
	{
		return small ? 512 : 4096;
	}

	static long getSectorOffset(long sector, boolean small)
	{
		return ((sector & 0xffffffffL) + 1) * sectorSize(small);
	}

	static long getSectorIndex(long position, boolean small)
	{
		return position / sectorSize(small) - 1;
	}

	/** Fills the rest of the current 512-byte sector with free-sector marks (0xFF bytes). */
	static void padSector(BinaryWriter writer)
	{
		long position = writer.getBaseStream().getPosition();
		int rest = (int) ((512 - position % 512) % 512);
		for (int i = 0; i < rest; i++)
			writer.write((byte) 0xFF);
	}
}
