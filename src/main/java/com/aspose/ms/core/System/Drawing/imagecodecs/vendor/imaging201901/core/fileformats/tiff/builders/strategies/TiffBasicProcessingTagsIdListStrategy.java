/*
 * Supplies every value declared by the TiffTags enumeration as the tag id list, so the list
 * follows that enumeration rather than a fixed table.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffTags;
import com.aspose.ms.lang.Operators;

public class TiffBasicProcessingTagsIdListStrategy implements ITiffProcessingTagsIdListStrategy
{
	@Override
	public final IGenericList<Integer> getProcessingTagsIdList()
	{
		// Enum.getValues takes the TiffTags type object and yields its declared values.
		return Array.toGenericList(com.aspose.ms.System.Enum.getValues(Operators.typeOf(TiffTags.class)));
	}
}
