/*
 * Holds one shared instance of each chunk loader and finds the first whose type code matches the
 * chunk at the start of a stream. The lookup reads through a separate PngStream over the same
 * underlying stream. It rewinds before each test so every loader sees the chunk head from its
 * start, and rewinds once more before disposing of the wrapper. Because the instances are static,
 * the length, type and CRC that load stores belong to the latest call on that instance.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.loaderdescriptor;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;

public class PngChunkRegistry {
    private static final List<PngChunkLoaderDescriptor> chunkLoaderDescriptors = new List<PngChunkLoaderDescriptor>();

    static {
        chunkLoaderDescriptors.addItem(new BackgroundColorLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new CompressedTextLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new DataLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new EndMarkerLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new GammaLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new HeaderLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new HromaticlesLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new HistogrammLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new PaletteLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new PhysicalPixelDimensionLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new SignificantBitsLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new TextLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new TimestampLoaderDescriptor());
        chunkLoaderDescriptors.addItem(new TransparentColorLoaderDescriptor());
    }

    /**
     * Returns the first matching loader in the order they were added, or null when no type code
     * matches.
     */
    public static PngChunkLoaderDescriptor getFirstSupportedDescriptor(PngStream streamContainer) {
        PngChunkLoaderDescriptor descriptor = null;
        PngStream stream = new PngStream(streamContainer.getStream());
        try {
            for (int i = 0; i < chunkLoaderDescriptors.size(); i++) {
                stream.seekBegin();
                PngChunkLoaderDescriptor loaderDescriptor = chunkLoaderDescriptors.get_Item(i);
                if (loaderDescriptor.canLoad(stream)) {
                    descriptor = loaderDescriptor;
                    break;
                }
            }

            stream.seekBegin();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }

        return descriptor;
    }
}
