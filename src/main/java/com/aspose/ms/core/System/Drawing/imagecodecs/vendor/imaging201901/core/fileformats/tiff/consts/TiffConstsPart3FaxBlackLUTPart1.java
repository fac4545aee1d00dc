package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts;

/**
 * The first half of the black fax lookup table.
 */
class TiffConstsPart3FaxBlackLUTPart1
{
	static int[] getFaxBlackLUTPart1()
	{
		int[] table = TiffConsts.buildFaxBlackLut();
		int[] part = new int[table.length / 2];
		System.arraycopy(table, 0, part, 0, part.length);
		return part;
	}
}
