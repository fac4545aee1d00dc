/*
 * Reads the variable tail of a string format, sized by the tab stop and range counts the parent
 * format already holds. The parent must therefore be read up to those counts before this reader
 * runs.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCharacterRange;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusStringFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusStringFormatData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers.CommonReadersHelper;

import java.util.ArrayList;
import java.util.List;

class EmfPlusStringFormatDataReader
{
	private final EmfPlusStringFormat parentStringFormat;

	public EmfPlusStringFormatDataReader(EmfPlusStringFormat parentStringFormat)
	{
		this.parentStringFormat = parentStringFormat;
	}

	public final EmfPlusStringFormatData read(BinaryReader reader)
	{
		EmfPlusStringFormatData obj = new EmfPlusStringFormatData();
		// With a count of zero or less, nothing is read, no bytes are consumed and the tab stops
		// stay unset.
		if (this.parentStringFormat.getTabstopCount() > 0)
		{
			obj.setTabStops(CommonReadersHelper.readFloats(this.parentStringFormat.getTabstopCount(), reader));
		}

		if (this.parentStringFormat.getRangeCount() > 0)
		{
			int rangeCount = this.parentStringFormat.getRangeCount();
			// Character ranges follow the tab stops in the stream; for example, two tab stops and
			// one range read two floats and then one range.
			List<EmfPlusCharacterRange> ranges = new ArrayList<EmfPlusCharacterRange>();
			for (int i = 0; i < rangeCount; i++)
			{
				ranges.add(EmfPlusCharacterRangeReader.read(reader));
			}

			obj.setCharRange(ranges.toArray(new EmfPlusCharacterRange[ranges.size()]));
		}

		return obj;
	}
}
