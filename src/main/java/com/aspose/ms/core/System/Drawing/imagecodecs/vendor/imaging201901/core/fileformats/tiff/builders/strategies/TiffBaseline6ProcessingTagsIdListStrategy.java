/*
 * Supplies a fixed table of fourteen TIFF tag ids, kept in the listed order and boxed into a
 * generic list whenever it is requested.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.IGenericList;

public class TiffBaseline6ProcessingTagsIdListStrategy implements ITiffProcessingTagsIdListStrategy
{
	// TIFF tag ids processed for baseline images
	private int[] processingTagsIdList = new int[]{ 256,
		257,
		259,
		262,
		258,
		277,
		338,
		278,
		320,
		273,
		279,
		296,
		282,
		283 };

	@Override
	public final IGenericList<Integer> getProcessingTagsIdList()
	{
		// The ids are boxed to Integer on each call so the primitive array can be returned as
		// IGenericList<Integer>.
		return Array.toGenericList(Array.boxing(processingTagsIdList));
	}
}
