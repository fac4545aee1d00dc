/*
 * Decodes the header chunk into a HeaderChunk after checking that its data has exactly the
 * expected size.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.HeaderChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;
import com.aspose.ms.lang.Operators;

class HeaderLoaderDescriptor extends PngChunkLoaderDescriptor {
    /**
     * Width (4 bytes) plus height (4 bytes) plus five single-byte fields gives 13, matching the
     * reads below.
     */
    private static final int HeaderChunkLength = 13;

    public int getType() {
        return 0x49484452;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        HeaderChunk chunk = new HeaderChunk();
        // The check runs before any read, so a header of another size throws without consuming its
        // data.
        if (length != HeaderChunkLength) {
            throw new ImageLoadException("Corrupted image header.");
        }

        // Fields are read in stream order; reordering these calls would assign bytes to the wrong
        // fields.
        chunk.setWidth(Operators.castToUInt32(streamContainer.read4Bytes(), 9));
        chunk.setHeight(Operators.castToUInt32(streamContainer.read4Bytes(), 9));
        chunk.setBitDepth(Operators.castToByte(streamContainer.readByte(), 9));
        chunk.setColorType(streamContainer.readByte());
        chunk.setCompressionMethod(Operators.castToByte(streamContainer.readByte(), 9));
        chunk.setFilterMethod(Operators.castToByte(streamContainer.readByte(), 9));
        chunk.setInterlaceMethod(Operators.castToByte(streamContainer.readByte(), 9));

        return chunk;
    }
}
