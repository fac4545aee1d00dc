/*
 * Reads a histogram chunk as a run of 2-byte entries, one entry per two bytes of data.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.HistogramChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;

class HistogrammLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x68495354;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        HistogramChunk chunk = new HistogramChunk();
        // A length of 512 gives 256 entries; an odd length drops the last byte, which load then
        // skips by repositioning to the end of the data.
        chunk.setHistogram(new int[length / 2]);
        for (int i = 0; i < length / 2; i++) {
            chunk.getHistogram()[i] = streamContainer.read2Bytes();
        }

        return chunk;
    }
}
