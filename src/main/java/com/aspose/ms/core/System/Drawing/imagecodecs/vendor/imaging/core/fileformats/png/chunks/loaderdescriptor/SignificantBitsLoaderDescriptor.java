/*
 * Matches chunks with this type code; its reader consumes nothing and returns null, while the base
 * load method still skips the data and reads the CRC.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;

class SignificantBitsLoaderDescriptor extends PngChunkLoaderDescriptor {

    @Override
    public int getType() {
        return 0x73424954;
    }

    @Override
    protected PngChunk readChunkData(PngStream streamContainer) {
        return null;
    }
}
