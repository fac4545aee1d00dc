/*
 * Configures the inherited LZW block encoder for lossy GIF output by forwarding maxDiff, the
 * palette and the transparent index together with the table size.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;

class LzwVariableWidthLossyGifBlockEncoder extends LzwVariableWidthBlockEncoder {
    public LzwVariableWidthLossyGifBlockEncoder(IAdvancedBufferProcessor bufferProcessor, int tableBitsSize,
                                                int maxDiff, IColorPalette palette, int transparentIndex) {
        // The two fixed arguments, 1 and 3, are set here, so callers cannot choose them.
        super(bufferProcessor, tableBitsSize, 1, 3, maxDiff, palette, transparentIndex);
    }
}
