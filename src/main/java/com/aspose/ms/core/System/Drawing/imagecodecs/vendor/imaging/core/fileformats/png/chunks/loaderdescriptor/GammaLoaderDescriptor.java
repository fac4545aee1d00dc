/*
 * Reads the single 4-byte value of a gamma chunk and stores it unchanged in a GammaChunk. The
 * length is not checked here; the base load method repositions to the end of the data afterwards,
 * whatever it holds.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.GammaChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;

class GammaLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x67414D41;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        GammaChunk chunk = new GammaChunk();
        chunk.setGammaValue(streamContainer.read4Bytes());

        return chunk;
    }
}
