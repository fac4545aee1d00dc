/*
 * Matches chunks with this type code; nothing is read and null is returned, and the base load
 * method still moves past the data by its length and reads the CRC.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;

class TimestampLoaderDescriptor extends PngChunkLoaderDescriptor {

    @Override
    public int getType() {
        return 0x74494D45;
    }

    @Override
    protected PngChunk readChunkData(PngStream streamContainer) {
        return null;
    }
}
