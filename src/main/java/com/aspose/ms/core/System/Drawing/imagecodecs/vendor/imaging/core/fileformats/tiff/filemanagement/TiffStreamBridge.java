package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.lang.Operators;

/**
 * Opens the newer core's TIFF reader and writer (which the tag model uses) on the stream of an
 * older core {@link TiffStream}: same underlying stream, same offsets (position 0 of both is the
 * TiffStream's start) and same byte order ({@link TiffBigEndianStream} is "MM").
 */
public final class TiffStreamBridge {
    private static final int BigEndianByteOrder = 0x4d4d;

    private TiffStreamBridge() {
    }

    public static TiffStreamReader getReader(TiffStream stream) {
        return TiffStreamFactory.getTiffReader(toContainer(stream), byteOrder(stream));
    }

    /**
     * The writer starts at the TiffStream's current position.
     */
    public static TiffStreamWriter getWriter(TiffStream stream) {
        TiffStreamWriter writer = TiffStreamFactory.getTiffWriter(toContainer(stream), byteOrder(stream));
        writer.setPosition(stream.getPosition());
        return writer;
    }

    private static StreamContainer toContainer(TiffStream stream) {
        long start = stream.getStream().getPosition() - stream.getPosition();
        return new StreamContainer(stream.getStream(), start, false);
    }

    private static int byteOrder(TiffStream stream) {
        return Operators.is(stream, TiffBigEndianStream.class) ? BigEndianByteOrder : 0;
    }
}
