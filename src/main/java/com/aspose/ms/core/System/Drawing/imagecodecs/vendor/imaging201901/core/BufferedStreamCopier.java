package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;

/**
 Class provides methods to copy part of a stream to another stream
*/

class BufferedStreamCopier
{
    /**
     Copies specified amount of stream.
     @param source The source.
     @param sourceOffset The source position to begin with.
     @param length The amount of bytes to copy.
     @param destination The destination.
     @param destOffset The destination position to begin with.
    */

    public static void copyStream(StreamContainer source, long sourceOffset, long length, StreamContainer destination, long destOffset)
    {
        // At most Integer.MAX_VALUE bytes are copied in one call, even when a longer length is
        // asked for.
        if (length > Integer.MAX_VALUE)
        {
            length = Integer.MAX_VALUE;
        }

        // The buffer is sized to the whole remaining length, so the loop normally runs once.
        byte[] buffer = MemoryManager.getStrategy(0).allocateBytes((int)length);
        // seek origin 0 = from the beginning of the stream
        source.seek(sourceOffset, 0);
        destination.seek(destOffset, 0);
        final long end = sourceOffset + length;
        while (sourceOffset < end)
        {
            // Reads the remainder or a full buffer, whichever is smaller.
            int bytesToRead = (int)msMath.min(end - sourceOffset, Array.boxing(buffer).getLongLength());
            final int readCount = source.read(buffer, 0, bytesToRead);
            // A short read is treated as an error instead of being retried.
            if (readCount != bytesToRead)
            {
                throw new IOException("Failed to read " + Int32Extensions.toString(bytesToRead) + " bytes from stream.");
            }

            // Writes the entire buffer, not just bytesToRead bytes, so a final partial chunk would
            // also write stale bytes.
            destination.write(buffer);
            sourceOffset += bytesToRead;
        }
    }

    /**
     Copies stream from current position until end.
     @param source The source.
     @param destination The destination.
    */

    public static void copyStream(StreamContainer source, StreamContainer destination)
    {
        // The length passed is the part of the stream after the current position.
        copyStream(source, source.getPosition(), source.getLength() - source.getPosition(), destination, destination.getPosition());
    }


}
