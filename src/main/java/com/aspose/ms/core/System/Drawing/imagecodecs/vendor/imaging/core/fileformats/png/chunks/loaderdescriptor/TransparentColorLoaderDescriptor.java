/*
 * Copies the raw data of a transparency chunk, exactly length bytes, into a new array on a
 * TransparencyChunk without interpreting it; a length of 0 gives an empty array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.TransparencyChunk;

class TransparentColorLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x74524E53;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        TransparencyChunk chunk = new TransparencyChunk();
        chunk.setBytes(new byte[length]);
        streamContainer.read(chunk.getBytes(), 0, chunk.getBytes().length);

        return chunk;
    }
}
