package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts;

/**
 * The second half of the black fax lookup table.
 */
class TiffConstsPart3FaxBlackLUTPart2
{
	static int[] getFaxBlackLUTPart2()
	{
		int[] table = TiffConsts.buildFaxBlackLut();
		int[] part = new int[table.length - table.length / 2];
		System.arraycopy(table, table.length / 2, part, 0, part.length);
		return part;
	}
}
