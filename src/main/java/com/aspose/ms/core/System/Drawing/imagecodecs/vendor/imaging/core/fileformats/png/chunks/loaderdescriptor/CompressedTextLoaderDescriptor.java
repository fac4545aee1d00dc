/*
 * Matches chunks with this type code and returns an empty TextChunk without reading any data; the
 * base load method still skips the data by its length and reads the CRC, so the stream stays
 * aligned on the next chunk.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.TextChunk;

class CompressedTextLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x7A545874;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        TextChunk textChunk = new TextChunk();

        return textChunk;
    }
}
