/*
 * Feeds the inherited LZW block decoder with raw bytes read straight from the stream container,
 * with no framing between blocks.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;

class LzwVariableWidthLinearDecoder extends LzwVariableWidthBlockDecoder {
    public LzwVariableWidthLinearDecoder(StreamContainer streamContainer, int tableBitsSize) {
        super(streamContainer, tableBitsSize, 1, 0);
    }

    @Override
    protected ValueResult loadNewData() {
        // Fills as much of the shared byte buffer as the stream gives. Success is set whatever the
        // count, and the count read becomes Value.
        int length = getStreamContainer().read(getCurrentBytes(), 0, getCurrentBytes().length);
        ValueResult result = new ValueResult();
        result.Success = true;
        result.Value = length;
        return result;
    }
}
