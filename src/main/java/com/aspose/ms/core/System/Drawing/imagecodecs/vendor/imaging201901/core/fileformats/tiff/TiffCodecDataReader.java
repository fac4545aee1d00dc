/*
 * Defines the common base for TIFF decoders that read strip or tile data. The constructor refuses
 * to build a decoder unless the inherited Offsets and ByteCounts arrays both exist and have the
 * same length. Subclasses implement decode to turn stream bytes for a rectangle into pixels for a
 * loader. checkRequiredMemory lets a decoder reject work whose memory need exceeds the options'
 * allocation limit.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.CommonHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.LimitMemoryException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;

public abstract class TiffCodecDataReader extends TiffCodec {
    protected TiffCodecDataReader(TiffOptions options, int width, int height) {
        super(options, width, height);

        // Each strip or tile needs both an offset and a byte count, so a missing array stops
        // construction before any decoder can index into it.
        if (Offsets == null || ByteCounts == null) {
            throw new TiffImageException("Cannot read image data. The strip/tile offset counts or strip/tile byte counts were undefined.");
        }

        // With unequal lengths, a shared strip index would run past the end of the shorter array.
        if (Offsets.length != ByteCounts.length) {
            throw new TiffImageException("Cannot read image data. The strip/tile offset counts and strip/tile byte counts array lengths are not equal.");
        }
    }

    public abstract void decode(TiffStreamReader reader, Rectangle bounds, IPartialArgb32PixelLoader pixelLoader);

    /**
     * Total is the memory a decode would need, and it is checked against the options' default
     * allocation limit.
     */
    public void checkRequiredMemory(long total) {
        long reduceMemoryFactor = CommonHelper.calculateReduceMemoryFactor(total,
                this.getOptions().getDefaultMemoryAllocationLimit());
        // A reduce factor of 1 or less means total fits within the limit. Anything larger is
        // reported in the exception along with the factor itself.
        if (reduceMemoryFactor > 1) {
            throw new LimitMemoryException(StringExtensions.format(
                    "The required amount of memory {0} exceeds memory allocation limit {1} for TIFF reader"
                    , total, this.getOptions().getDefaultMemoryAllocationLimit()), reduceMemoryFactor);
        }
    }
}
