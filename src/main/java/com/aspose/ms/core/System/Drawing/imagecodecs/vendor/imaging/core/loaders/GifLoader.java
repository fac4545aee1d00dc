/*
 * Reads a GIF stream into a GifImage, starting with the header and then the palette if the header
 * has one. It then reads blocks until the position reaches the stream length. Registered
 * descriptors load known blocks, two bytes starting with 0x21 become unknown extension blocks, and
 * anything else ends the loop early.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.loaders;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifBlocksRegistry;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHeader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlockLoaderDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifFrameBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifUnknownExtensionBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IImageLoader;
import com.aspose.ms.lang.Operators;

public class GifLoader implements IImageLoader {
    @Override
    public Image load(StreamContainer streamContainer, LoadOptions options) {
        GifHeader header = GifHeader.readHeader(streamContainer, false);
        IColorPalette palette = null;
        if (header.hasPalette()) {
            palette = GifHelper.loadPalette(streamContainer, header.getPaletteSize());
        }

        List<IGifBlock> blocks = new List<IGifBlock>();
        boolean hasTrailer = false;

        // the first frame block found becomes the active frame
        GifFrameBlock firstFrame = null;

        while (streamContainer.getPosition() < streamContainer.getLength()) {
            // we reached end of file. File ends with 0x3B byte. This is not mandatory. 
            if (streamContainer.getPosition() == streamContainer.getLength() - 1) {
                // Reading this byte moves the position to the length, so continue ends the loop;
                // hasTrailer stays false if the last byte is anything else.
                hasTrailer = streamContainer.readByte() == 0x3B;
                continue;
            }

            // A null result sends control to the unknown-extension path below.
            IGifBlockLoaderDescriptor blockDescr = GifBlocksRegistry.getFirstSupportedDescriptor(streamContainer.getStream());

            if (blockDescr != null) {
                // Every loaded block receives the global palette, which is null when the header
                // reports none.
                IGifBlock block = blockDescr.load(streamContainer, palette);
                // Only the first frame is remembered; later frames still go into the list, so
                // firstFrame is also an element of blocks.
                if (Operators.is(block, GifFrameBlock.class) && firstFrame == null) {
                    firstFrame = Operators.as(block, GifFrameBlock.class);
                }

                blocks.addItem(block);
            } else {
                byte[] bits = new byte[2];
                // A short read or a first byte other than 0x21 stops parsing, and the image is
                // built from the blocks collected so far. Both sides go through the same
                // castToInt32, so only the byte values are compared.
                if (streamContainer.read(bits) != 2 || (Operators.castToInt32(bits[0], 6) != Operators.castToInt32(
                        (byte) 0x21, 6))) {
                    break;
                }

                // The second byte and the packaged data after it are kept as they are in a
                // GifUnknownExtensionBlock.
                byte[] data = GifHelper.readPackagedData(streamContainer);
                GifUnknownExtensionBlock gifUnknownExtensionBlock = new GifUnknownExtensionBlock(bits[1], data);
                blocks.addItem(gifUnknownExtensionBlock);
            }
        }

        // Blocks stay in stream order; firstFrame is null when no frame block was loaded.
        return new GifImage(header, blocks.toArray(new IGifBlock[0]), palette, hasTrailer, firstFrame);
    }
}
