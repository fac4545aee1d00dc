package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.dct;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;

/**
 * Picks the inverse DCT procedure for a component; the integer (slow, accurate) one serves all.
 */
public class AsposeMsJpegIdct {
    public static IdctProc createIdct(JpegDecoderState decoderState, JpegComponentInfo componentInfo) {
        return new IdctProcSlow(decoderState);
    }
}
