/*
 * Turns a palette chunk into a ColorPalette of opaque colors, one color for each three data bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.PngImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PaletteChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;
import com.aspose.ms.lang.Operators;

class PaletteLoaderDescriptor extends PngChunkLoaderDescriptor {

    @Override
    public int getType() {
        return 0x504c5445;
    }

    @Override
    protected PngChunk readChunkData(PngStream streamContainer) {
        // Each entry takes three bytes, so a length that is not a multiple of 3 is rejected; a
        // length of 0 passes and yields an empty palette.
        if (length % 3 != 0) {
            throw new ImageLoadException("Corrupted palette segment.");
        }

        int[] colors = new int[length / 3];
        byte[] bytes = new byte[length];
        // All bytes are read in one call; getting fewer than the length means the stream ended
        // early, which throws.
        int readSize = streamContainer.read(bytes, 0, bytes.length);
        if (readSize < length) {
            throw new PngImageException("Corrupted stream");
        }

        int palIdx = 0;
        for (int i = 0; i < length; i += 3) {
            // Alpha is fixed at 255 and the bytes at i, i+1 and i+2 fill bits 16-23, 8-15 and 0-7.
            // With length 9 the loop runs for i = 0, 3 and 6 and fills three entries.
            int argb = (255 << 24) | Operators.castToInt32(bytes[i], 6) << 16 | Operators.castToInt32(bytes[i + 1], 6) << 8 | Operators.castToInt32(bytes[i + 2], 6);
            colors[palIdx] = argb;
            palIdx++;
        }

        PaletteChunk chunk = new PaletteChunk(new ColorPalette(colors));

        return chunk;
    }
}
