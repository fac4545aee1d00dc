/*
 * Writes PNG image data. Each process call takes a block of raw bytes and routes it by the
 * interlace value in fileSettings. With interlace 0, the block goes to a PngFilter built from the
 * settings. If the bit depth is under 8, a PngImageSerializer sits in front of that filter. With
 * interlace 1, the block goes to an InterlaceSaver. Every path writes into the single compressor
 * created in the constructor, and flushData is the only place this class flushes it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.filters.PngFilter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.png.AsposeMsPngDataCompressor;
import com.aspose.ms.lang.Operators;

public class PngSaver implements IPartialRawDataLoader {
    /**
     * Built once per saver and handed to every filter or interlacer that process creates, so
     * successive blocks all land in the same compressed output.
     */
    private final AsposeMsPngDataCompressor compressor;
    private final PngFileSettings fileSettings;

    public PngSaver(PngStream pngStream, PngFileSettings fileSettings) {
        this.fileSettings = fileSettings;
        // The compressor wraps pngStream with the compression level read from the settings at
        // construction time.
        this.compressor = new AsposeMsPngDataCompressor(pngStream, fileSettings.getCompressionLevel());
    }

    public PngFileSettings getFileSettings() {
        return fileSettings;
    }

    public boolean isRawDataAvailable() {
        throw new NotImplementedException();
    }

    public RawDataSettings getRawDataSettings() {
        throw new NotImplementedException();
    }

    @Override
    public void process(Rectangle rectangle, byte[] data, Point start, Point end) {
        switch (fileSettings.getInterlace()) {
            // no interlacing
            case 0: {

                // A fresh filter is created on every call. Its row length in bytes comes from
                // lineByteLen applied to the image width, and it also takes the height, sample
                // length and filter type.
                PngFilter filter = new PngFilter(
                        compressor, fileSettings.lineByteLen(Operators.castToInt32(fileSettings.getWidth(), 10)),
                        Operators.castToInt32(fileSettings.getHeight(), 10),
                        fileSettings.getSampleLen(), fileSettings.getFilterType());

                // Depths below 8 go through PngImageSerializer, which is given the filter. Depths
                // of 8 and above go straight to the filter.
                if (Operators.castToInt32(fileSettings.getBitDepth(), 6) < 8) {
                    PngImageSerializer serializer = new PngImageSerializer(fileSettings, filter);
                    // The rectangle and points are cloned before being passed on, so the callee
                    // gets its own copies.
                    serializer.process(rectangle.Clone(), data, start.Clone(), end.Clone());
                } else {
                    filter.process(rectangle.Clone(), data, start.Clone(), end.Clone());
                }
            }
            break;
            // Adam7 interlacing
            case 1: {
                InterlaceSaver interlacer = new InterlaceSaver(compressor, fileSettings);
                interlacer.process(rectangle.Clone(), data, start.Clone(), end.Clone());
            }
            break;

            default:
                // Any interlace value other than 0 or 1 throws FrameworkException wrapping
                // NotSupportedException.
                throw new FrameworkException("Unsupported png interlace mode.", new NotSupportedException());
        }
    }

    @Override
    public void process(Rectangle rectangle, byte[] data, Point start, Point end,
                        LoadOptions loadOptions) {
        throw new NotImplementedException();
    }

    /**
     * Forwards to the shared compressor's flush.
     */
    public void flushData() {
        compressor.flush();
    }
}
