package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.OutOfMemoryException;

/**
 * The class provides helper methods to buffer operations.
 */
public class BufferHelper {
    /// <summary>The class guid.</summary>

    public static final String ClassGuid = "fd9cb5ba-5b74-4c6f-93f3-1cce469f26f0";
    /**
     * The allocation limit in bytes. A value of zero or less turns the limit check off.
     */
    private static int maxAllowedAllocation;

    public static int getMaxAllowedAllocation() {
        return maxAllowedAllocation;
    }

    public static void setMaxAllowedAllocation(int value) {
        maxAllowedAllocation = value;
    }

    /// <summary>
    /// Fast allocation of buffer with size validation according to the max allowed allocation.
    /// </summary>
    /// <param name="bytesCount">The bytes count needed to be allocated.</param>
    /// <returns>The allocated buffer.</returns>
    /// <exception cref="ArgumentOutOfRangeException">The bytes count is not positive.</exception>
    public static byte[] allocate(long bytesCount) {
        if (bytesCount <= 0) {
            throw new ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }

        byte[] buffer = null;

        // When the allocation fails, the request shrinks, so the caller can receive a buffer
        // shorter than bytesCount. Callers must use buffer.length and not bytesCount.
        long total = bytesCount;
        int divideRatio = 2;
        while (buffer == null) {
            try {
                if (BufferHelper.getMaxAllowedAllocation() > 0 && total > BufferHelper.getMaxAllowedAllocation()) {
                    throw new OutOfMemoryException();
                }

                // A bytesCount above Integer.MAX_VALUE is truncated by this cast.
                buffer = new byte[(int) total];

            } catch (OutOfMemoryError e) {
                // The divisor doubles on each failure. For example, 1000 shrinks to 500, then 125,
                // then 15, then 1. After that it reaches 0 and the error is rethrown.
                long diff = total / divideRatio;
                // Bumping a zero result up to 1 makes sure a one-element allocation is tried
                // before giving up.
                if (total > 1 && diff == 0) {
                    diff = 1;
                }

                total = diff;
                divideRatio <<= 1;

                if (total == 0) {
                    throw e;
                }
            }
        }

        return buffer;
    }

    /**
     * This works like allocate, but there is no check for positive input, and the count is in
     * elements, not bytes.
     */
    public static int[] allocateInt(long bytesCount) {
        int[] buffer = null;

        long total = bytesCount;
        int divideRatio = 2;
        while (buffer == null) {
            try {
                if (BufferHelper.getMaxAllowedAllocation() > 0 && total > BufferHelper.getMaxAllowedAllocation()) {
                    throw new OutOfMemoryException();
                }

                buffer = new int[(int) total];

            } catch (OutOfMemoryError e) {
                long diff = total / divideRatio;
                if (total > 1 && diff == 0) {
                    diff = 1;
                }

                total = diff;
                divideRatio <<= 1;

                if (total == 0) {
                    throw e;
                }
            }
        }

        return buffer;
    }


    /// <summary>
    /// Fills the buffer from the loaded data or copies data to provided buffer.
    /// </summary>
    /// <param name="data">The loaded data.</param>
    /// <param name="imageWidth">Actual image width.</param>
    /// <param name="imageHeight">Actual image height.</param>
    /// <param name="subset">The subset.</param>
    /// <param name="desiredSubset">The desired subset.</param>
    /// <param name="alwaysCopy">if set to <c>true</c> always copy data to separate buffer.</param>
    /// <returns>Buffer reference with data.</returns>
    public static byte[] fillDataSubset(byte[] data, int imageWidth, int imageHeight, byte[] subset, Rectangle desiredSubset, boolean alwaysCopy) {
        int desiredRight = desiredSubset.getRight();
        int desiredLeft = desiredSubset.getLeft();
        int desiredTop = desiredSubset.getTop();
        int desiredBottom = desiredSubset.getBottom();

        int desiredWidth = desiredSubset.getWidth();
        int desiredHeight = desiredSubset.getHeight();

        // copy needed part of the image
        // check the special case when we can just use buffer as is, without copying its data
        if (desiredLeft == 0 && desiredRight == imageWidth && desiredTop == 0 && desiredBottom == imageHeight) {
            if (alwaysCopy) {
                // The copy counts one byte per pixel. subset must hold at least imageWidth *
                // imageHeight bytes.
                int count = imageWidth * imageHeight;
                Buffer.blockCopy(data, 0, subset, 0, count);
            } else {
                subset = data;
            }
        } else {
            // When the region spans full rows, they are contiguous in the source, so one block
            // copy is enough.
            boolean copySeveralLines = desiredLeft == 0 && desiredRight == imageWidth;
            if (copySeveralLines) {
                int source = desiredTop * imageWidth;
                int count = desiredWidth * desiredHeight;
                Buffer.blockCopy(data, source, subset, 0, count);
            } else {
                int count = desiredWidth;
                // Otherwise the region is copied row by row. Each source row starts imageWidth
                // bytes after the previous one, and the rows are packed tightly in subset.
                int sourceStart = desiredTop * imageWidth + desiredLeft;
                for (int i = 0; i < desiredHeight; i++) {
                    int source = sourceStart + i * imageWidth;
                    Buffer.blockCopy(data, source, subset, i * count, count);
                }
            }
        }

        return subset;
    }

    /// <summary>
    /// Checks whether system available memory matches to requested memory amount.
    /// </summary>
    /// <param name="bytesToAllocate">Requested memory amount.</param>
    public static boolean checkAvailableMemory(long bytesToAllocate) {
        boolean result = false;

        IGenericList<byte[]> memory = new List<byte[]>();
        try {
            while (bytesToAllocate > 0) {
                long bytesToAllocateDuringThisStep = bytesToAllocate;
                // Each chunk is capped just under 2^31 so it fits a Java array length. Larger
                // requests are split across several arrays.
                if (bytesToAllocateDuringThisStep > ((1L << 31) - 2))
                    bytesToAllocateDuringThisStep = ((1L << 31) - 2);

                bytesToAllocate -= bytesToAllocateDuringThisStep;

                byte[] data = new byte[(int) bytesToAllocateDuringThisStep];
                memory.addItem(data);
            }

            // This line is reached only when every chunk was allocated. An OutOfMemoryError leaves
            // the result false.
            result = true;
        } catch (OutOfMemoryError e) {
            // not enough memory, result stays false
        } finally {
            if (!ObjectExtensions.referenceEquals(memory, null)) {
                // The chunks are released so they can be reclaimed once the method returns.
                for (int i = memory.size() - 1; i >= 0; i--)
                    memory.set_Item(i, null);

                memory = null;
            }
        }

        return result;
    }


}
