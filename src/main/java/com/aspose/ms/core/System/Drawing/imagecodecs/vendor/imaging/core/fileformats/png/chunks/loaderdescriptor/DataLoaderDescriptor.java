/*
 * Records where a data chunk's bytes start, which stream holds them and how many there are,
 * without reading them, so the bytes can be read later from that stream. The base load method then
 * jumps past the data and reads the CRC.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.DataChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;

class DataLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x49444154;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        DataChunk chunk = new DataChunk();
        chunk.setStartPosition(streamContainer.getStream().getPosition());
        chunk.setStreamContainer(streamContainer.getStream());
        chunk.setLength(length);

        return chunk;
    }
}
