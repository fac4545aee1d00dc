/*
 * Loads the end marker chunk, which must carry no data.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.PngImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.FileEndChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;

class EndMarkerLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x49454E44;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        // A marker with any payload is rejected; with length 0 the base load method moves by zero
        // bytes and reads the CRC directly after the chunk head.
        if (length != 0) {
            throw new PngImageException("Invalid end of image marker.");
        }

        return new FileEndChunk();
    }
}
