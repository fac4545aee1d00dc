/*
 * Reads a pixel dimensions chunk as two 4-byte per-unit values, x then y, followed by one unit
 * byte, 9 bytes in all. The length is not checked; load repositions to the end of the data
 * afterwards.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PixelSizeChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;

class PhysicalPixelDimensionLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x70485973;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        PixelSizeChunk chunk = new PixelSizeChunk();
        chunk.setPPUx(streamContainer.read4Bytes());
        chunk.setPPUy(streamContainer.read4Bytes());
        chunk.setUnit(streamContainer.readByte());

        return chunk;
    }
}
