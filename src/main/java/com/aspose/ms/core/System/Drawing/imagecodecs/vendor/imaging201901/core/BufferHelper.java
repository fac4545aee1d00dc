package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

/**
 * Helper class which allows to perform bit buffer manipulations.
 */
public class BufferHelper {

    /**
     * The class unique identifier.
     */
    public static final String ClassGuid = "fd9cb5ba-5b74-4c6f-93f3-1cce469f26f0";
    /**
     * Zero or a negative value disables the limit; only a positive value is enforced by the
     * allocate methods.
     */
    private static int maxAllowedAllocation = 0;

    /**
     * Gets a maximum size of the data that could be allocate.
     */
    public static int getMaxAllowedAllocation() {
        return maxAllowedAllocation;
    }

    /**
     * Sets a  maximum size of the data that could be allocate.
     */
    public static void setMaxAllowedAllocation(int value) {
        maxAllowedAllocation = value;
    }

    /**
     * Gets a value indicating whether garbage collection is forced for big arrays.
     * This option is disabled by default.
     */
    public static boolean getForceGarbageCollectionForBigArrays() {
        return forceGarbageCollectionForBigArrays;
    }

    /**
     * Sets a value indicating whether garbage collection is forced for big arrays.
     * This option is disabled by default.
     */
    public static void setForceGarbageCollectionForBigArrays(boolean value) {
        forceGarbageCollectionForBigArrays = value;
    }

    private static boolean forceGarbageCollectionForBigArrays = false;

    /**
     * Allocates array with a specified size and returns the array.
     * If allocation fails with OutOfMemoryError, the requested size is reduced and allocation is retried.
     *
     * @param bytesCount   The bytes count to allocate.
     */
    @Deprecated
    public static byte[] allocate(long bytesCount) {

        // Zero is rejected here, unlike the generic overload below, which accepts zero.
        if (bytesCount <= 0) {
            throw new ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }

        long total = bytesCount;
        byte[] buffer = null;
        // Each failed attempt divides the current size by a ratio that doubles, so the size
        // shrinks fast: 1000 becomes 500, then 125, then 15.
        int divideRatio = 0x2;
        while ((buffer == null)) {
            try {
                // Exceeding the limit throws OutOfMemoryException rather than OutOfMemoryError, so
                // it is not caught below and no smaller size is tried.
                if (getMaxAllowedAllocation() > 0 && total > getMaxAllowedAllocation()) {
                    throw new OutOfMemoryException();
                }

                // The cast to int truncates sizes above Integer.MAX_VALUE, so the caller may get
                // an array of another length than requested.
                buffer = new byte[(int) total];
            } catch (OutOfMemoryError oome) {
                long diff = total / divideRatio;
                // The size never drops below 1 while it is above 1, so the retries reach a
                // one-byte attempt before giving up.
                if (total > 1 && diff == 0) {
                    diff = 1;
                }

                total = diff;
                divideRatio <<= 1;
                // The original error is rethrown only when even a one-byte array could not be
                // allocated.
                if (total == 0) {
                    throw oome;
                }
            }
        }

        // The returned array may be shorter than bytesCount, so callers must use its length.
        return buffer;
    }

/**
 Allocates array with a specified size and returns the array.
 @param typeOfT The type of array item to create.
 @param bytesCount The bytes count to allocate.
 @return Returns newly created array of a specified size.
 @throws OutOfMemoryException The size is too big and there is no enough memory for allocating the array.
*/
    @Deprecated
    public static <T> T[] allocate(Class<T> typeOfT, long bytesCount)
    {
        // Zero is allowed here and yields an empty array.
        if (bytesCount < 0)
        {
            throw new ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }


        long total = bytesCount;
        T[] buffer = null;
        try
        {
            buffer = (T[]) Operators.createInstance(typeOfT, (int)total);
        }
        catch (OutOfMemoryError ex)
        {
            // The memory error is turned into an OutOfMemoryException that carries the requested
            // count; no retry with a smaller size is made.
            throw new OutOfMemoryException(StringExtensions.concat(new String[]{"Can not allocate so much bytes - ", Int64Extensions.toString(bytesCount)}));
        }

        return buffer;
    }


/**
 Allocates array with a specified size and returns the array.
 If allocation fails with OutOfMemoryError, the requested size is reduced and allocation is retried.
 @param bytesCount The bytes count to allocate.
 @return Returns allocated integer array.
*/

@Deprecated
public static int[] allocateInt(long bytesCount)
{


    // No check on bytesCount is made, so a negative value reaches the array creation and fails
    // there.
    long total = bytesCount;
    int[] buffer = null;
    // Same halving retry as the byte version; the result may be shorter than requested.
    int divideRatio = 0x2;
    while ((buffer == null))
    {
        try
        {
            if (getMaxAllowedAllocation() > 0 && total > getMaxAllowedAllocation())
            {
                throw new OutOfMemoryException();
            }

            buffer = new int[ (int)total ];
        }
        catch (OutOfMemoryError oome)
        {
            long dif = total / divideRatio;
            if (total > 1 && dif == 0)
            {
                dif = 1;
            }

            total = dif;
            divideRatio <<= 1;
            if (total == 0)
            {
                throw oome;
            }
        }
    }

    return buffer;
}


/**
 Allocates array of integer data with a specified length and returns the array.
 @param bufferLength The buffer length.
 @return Returns newly created integer array with a specified size.
 @throws OutOfMemoryException The size is bigger than the maximum allowed allocation.
*/

@Deprecated
public static int[] allocateIntExact(long bufferLength)
{
    // Unlike allocateInt, this never retries with a smaller size; it fails or returns the exact
    // length.
    if (getMaxAllowedAllocation() > 0 && getMaxAllowedAllocation() < bufferLength)
    {
        throw new OutOfMemoryException();
    }

    return new int[ (int)bufferLength ];
}


/**
 Copies image data - reading it byte per pixel.
 @param data The source (entire) image data array.
 @param width The image width.
 @param height The image height.
 @param subset The destination area of the target image buffer.
 @param desiredSubset The area to get image data of.
 @param alwaysCopy if set to true array will be always copied.
 @return Returns desired image data.
*/

public static byte[] fillDataSubset(byte[] data, int width, int height, byte[] subset, Rectangle desiredSubset, boolean alwaysCopy)
{
    int desiredRight = desiredSubset.getRight();
    int desiredLeft = desiredSubset.getLeft();
    int desiredTop = desiredSubset.getTop();
    int desiredBottom = desiredSubset.getBottom();
    int desiredWidth = desiredSubset.getWidth();
    int desiredHeight = desiredSubset.getHeight();

    // A full-image request either copies width*height bytes or hands back the source array itself,
    // depending on alwaysCopy.
    if (desiredLeft == 0 && desiredRight == width && desiredTop == 0 && desiredBottom == height)
    {
        // just return the entire current page data if specified rect to read is an entire page
        int count = width * height;
        if (alwaysCopy)
        {
            Buffer.blockCopy(data, 0, subset, 0, count);
        }
        else
        {
            // The caller then shares the source array, so writes to the result change the image
            // data.
            subset = data;
        }
    }
    else
    {
        // Copy line by line of bytes
        boolean copySeveralLines = desiredLeft == 0 && desiredRight == width;
        // Full-width rows are contiguous in the source, so one block copy is enough; for example 3
        // rows of width 100 starting at row 5 copy 300 bytes from offset 500.
        if (copySeveralLines)
        {
            // optimization for the special case when user reads several rows together
            int sourceBytesOffset = desiredTop * width;
            int bytesCount = desiredWidth * desiredHeight;
            Buffer.blockCopy(data, sourceBytesOffset, subset, 0, bytesCount);
        }
        else
        {
            // most generic case of copiing line by line

            // count of bytes to copy = desired width
            int bytesCount = desiredWidth;
            // The source is addressed as rows of width bytes, one byte per pixel; the destination
            // is packed with no padding between rows.
            int initialSourceOffset = desiredTop * width + desiredLeft;
            for (int row = 0; row < desiredHeight; row++)
            {
                // calculate offset of the source bytes array
                int currentSourceOffset = initialSourceOffset + row * width;

                // calculate offset of the dest bytes array
                int currentDestOffset = row * bytesCount;

                // subset must hold at least desiredWidth*desiredHeight bytes.
                Buffer.blockCopy(data, currentSourceOffset, subset, currentDestOffset, bytesCount);
            }
        }
    }

    return subset;
}


/**
 Checks the available memory.
 @param bytesToAllocate The bytes count to check.
 @return True if there is enough memory.
*/

@Deprecated
public static boolean checkAvailableMemory(long bytesToAllocate)
{
    // The check works by really allocating the memory in chunks and then releasing it, so it
    // briefly consumes that much heap.
    boolean result = false;
    IGenericList<byte[]> memory = new List<byte[]>();
    try
    {
        while (bytesToAllocate > 0)
        {
            long bytesToAllocateDuringThisStep = bytesToAllocate;
            // Chunks are capped at 0x7ffffffe bytes so each fits in a single Java array.
            if (bytesToAllocateDuringThisStep > Integer.MAX_VALUE - 1)
            {
                bytesToAllocateDuringThisStep = 0x7ffffffe;
            }

            bytesToAllocate -= bytesToAllocateDuringThisStep;
            byte[] data = new byte[ (int)bytesToAllocateDuringThisStep ];
            memory.addItem(data);
        }

        result = true;
    }
    catch (OutOfMemoryError ex)
    {
        // not enough memory; result stays false
    }
    finally
    {
        if (!ObjectExtensions.referenceEquals(memory, null))
        {
            for (int index = memory.size() - 1; index >= 0; index--)
            {
                // The references are cleared so the probe arrays can be collected as soon as the
                // method returns.
                memory.set_Item(index, null);
            }

            memory = null;
        }
    }

    return result;
}

}
