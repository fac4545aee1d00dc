/*
 * Reads a chromaticities chunk as four points of two 4-byte values each, 32 bytes in all, stored
 * in the order white point, red, green, blue.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.ChromaticitiesChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;

class HromaticlesLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x6348524D;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        ChromaticitiesChunk chunk = new ChromaticitiesChunk();
        // Java evaluates constructor arguments left to right, so the first read of each pair
        // becomes the point's first coordinate and the second read its second.
        chunk.setWhitePoint(new Point(streamContainer.read4Bytes(), streamContainer.read4Bytes()));
        chunk.setRed(new Point(streamContainer.read4Bytes(), streamContainer.read4Bytes()));
        chunk.setGreen(new Point(streamContainer.read4Bytes(), streamContainer.read4Bytes()));
        chunk.setBlue(new Point(streamContainer.read4Bytes(), streamContainer.read4Bytes()));

        return chunk;
    }
}
