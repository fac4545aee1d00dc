package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.consts;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts.TiffConsts;

/**
 * Part 2 of the black fax lookup table, taken from the table TiffConsts builds.
 */
class TiffConstsPart3FaxBlackLUTPart2
{
	static int[] getFaxBlackLUTPart2()
	{
		int[] table = TiffConsts.getFaxBlackLut();
		int[] part = new int[table.length - table.length / 2];
		System.arraycopy(table, table.length / 2, part, 0, part.length);
		return part;
	}
}
