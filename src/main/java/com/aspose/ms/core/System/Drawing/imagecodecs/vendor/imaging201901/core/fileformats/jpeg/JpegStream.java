package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 Stream container based on System.Io.Stream

*/
public class JpegStream extends StreamContainer {
    public JpegStream(Stream stream) {
        super(stream);

    }

    /**
     Initializes a new instance of the {@link JpegStream} class.

     @param stream        The source stream.
     @param disposeSource if set to <c>true</c> [dispose source].
    */
    public JpegStream(Stream stream, boolean disposeSource) {
        super(stream, disposeSource);
    }

    /**
     Writes the short to underlying stream.

     @param data The data.
    */
    public final void writeShort(int data) {
        verifyNotDisposed();
        // Writes the high byte first, as JPEG markers and lengths are big-endian; bits above 16
        // are dropped, so 0x12345 is written as 0x23 0x45.
        getStream().writeByte((byte) ((data & 0xFFFF) >> 8));
        getStream().writeByte((byte) (0xFF & (data & 0xFFFF)));
    }
}
