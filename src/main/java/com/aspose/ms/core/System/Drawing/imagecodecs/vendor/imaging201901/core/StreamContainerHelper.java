/*
 * Copies an entire source stream into a StreamContainer in 1 MiB blocks. Each block is read from
 * an absolute source position starting at zero and written at the container's current position. A
 * short read throws ImageSaveException, and any blocks written before it stay in the container.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageSaveException;

/**
 * The helper class for writing streams to StreamContainer.
 *
 */
public class StreamContainerHelper {
    private static final int DefaultBufferSize = 1024 * 1024; // 1MiB

    /// <summary>
    /// Writes stream to StreamContainer in blocks.
    /// </summary>
    /// <param name="srcStream">Source system stream.</param>
    /// <param name="streamContainer">Target StreamContainer.</param>
    /// <exception cref="ImageSaveException"></exception>
    public static void writeStreamByBlocks(Stream srcStream, StreamContainer streamContainer) {
        if (srcStream == null) {
            throw new ArgumentNullException("srcStream");
        }

        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }

        int bufSize = DefaultBufferSize;
        long totalLen = srcStream.getLength();
        byte[] buf = new byte[bufSize];
        // Holds the bytes still to copy, so the loop ends when it reaches zero and an empty source
        // writes nothing.
        long wrote = totalLen;
        int readFromPos = 0;
        srcStream.setPosition(0);
        while (wrote > 0) {
            // The last block may be smaller: a 2,621,440-byte source is read as 1,048,576, then
            // 1,048,576, then 524,288 bytes.
            int thisLen = (int) msMath.min(wrote, (long) bufSize);
            // Seeking before every read ties each read to readFromPos rather than to wherever the
            // source stream was left.
            srcStream.setPosition(readFromPos);
            int actualLen = srcStream.read(buf, 0, thisLen);
            if (actualLen != thisLen) {
                throw new ImageSaveException(StringExtensions.format(
                        "Failed to read {0} bytes from stream. Only {1} were read",
                        new Object[]{Integer.valueOf(thisLen), Integer.valueOf(actualLen)}));
            }

            streamContainer.write(buf, 0, actualLen);
            wrote -= actualLen;
            readFromPos += actualLen;
        }
    }
}
