/*
 * Builds a background chunk from a chunk's data, choosing the chunk class by the data length that
 * the base loader has already read from the chunk head. The base load method calls readChunkData
 * after the head, then moves to the end of the data and reads the CRC, so this reader only has to
 * consume the bytes it decodes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.PngImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.BackgroundChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.ColorBackgroundChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.GrayPaletteBackgroundChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PaletteBackgroundChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;
import com.aspose.ms.lang.Operators;

class BackgroundColorLoaderDescriptor extends PngChunkLoaderDescriptor {
    public int getType() {
        return 0x624B4744;
    }

    protected PngChunk readChunkData(PngStream streamContainer) {
        BackgroundChunk chunk = null;
        // The length alone decides the layout: 1 byte holds an index, 2 bytes hold one level, and
        // 6 bytes hold three 2-byte samples.
        switch (length) {
            case 1: // Palette based image
                chunk = new PaletteBackgroundChunk();
                ((PaletteBackgroundChunk) chunk).setBackgroundIndex(streamContainer.readByte());
                break;
            case 2: // Gray image
                chunk = new GrayPaletteBackgroundChunk();
                ((GrayPaletteBackgroundChunk) chunk).setGrayLevel(streamContainer.read2Bytes());
                break;
            case 6: // Color
                chunk = new ColorBackgroundChunk();
                // The three samples are read in stream order and packed into one int at bit
                // offsets 16, 8 and 0, so the first sample read ends up in the highest bits.
                int color = (Operators.castToUInt16(streamContainer.read2Bytes(), 8) << 16) + (Operators.castToInt32(streamContainer.read2Bytes(), 8) << 8) + Operators.castToInt32(streamContainer.read2Bytes(), 8);
                ((ColorBackgroundChunk) chunk).setBackgroundColor(color);
                break;
            // Any other length, including 0, is rejected before a chunk is returned.
            default:
                throw new PngImageException("Corrupt chunk.");
        }

        return chunk;
    }
}
