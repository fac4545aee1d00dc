/*
 * Decodes a plain byte stream with no block length bytes: lengthMarker 0 puts data at offset 0,
 * and each load fills as much of the 255-byte buffer as the stream supplies.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;

public class LzwVariableWidthLinearDecoder extends LzwVariableWidthBlockDecoder
{
	public LzwVariableWidthLinearDecoder(StreamContainer streamContainer, int tableBitsSize)
	{
		super(streamContainer, tableBitsSize, 1, 0);
	}
	
	@Override
	protected ValueResult loadNewData() 
	{
		// A count of 0 or less makes decode() stop and return the end-of-information code.
		int length = getStreamContainer().read(getCurrentBytes(), 0, getCurrentBytes().length);
		ValueResult result = new ValueResult();
		result.Success = true;
		result.Value = length;
		return result;
	}
}
