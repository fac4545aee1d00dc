/*
 * Allocates byte and int arrays under an optional element cap held in a static field. When a
 * request is larger than the cap, each method retries with ever smaller lengths until one fits.
 * The array returned can therefore be shorter than asked, and callers must read its length.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.arrays.ArrayAllocationException;

public class ArrayAllocator {
    /**
     * Zero or negative, the default, turns the cap off; being static, one setting applies to every
     * caller.
     */
    private static int maxArraySize;

    public static int getMaxArraySize() {
        return maxArraySize;
    }

    public static void setMaxArraySize(int value) {
        maxArraySize = value;
    }

    public static byte[] allocateBytes(long bytesCount) {
        if (bytesCount <= 0) {
            throw new ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }
        long biggestArraySize = bytesCount;
        byte[] allocatedArray = null;
        // The divisor doubles after each failed try, so the length shrinks by 2, then 4, then 8
        // times. With a cap of 100 and a request of 1000 the tries are 1000, 500, 125 and 15, and
        // 15 is allocated.
        int divisor = 2;

        // Shrink the requested size until it fits within maxArraySize
        while (allocatedArray == null) {
            try {
                if (maxArraySize <= 0 || biggestArraySize <= maxArraySize) {
                    allocatedArray = new byte[(int) biggestArraySize];
                } else {
                    throw new ArrayAllocationException();
                }
            } catch (ArrayAllocationException ex) {
                long oldBiggestArraySize = biggestArraySize;
                // Integer division can drop a length above 1 to 0, so the clamp keeps 1 as the
                // last try.
                biggestArraySize = biggestArraySize / divisor; if (oldBiggestArraySize > 1 && biggestArraySize == 0) { biggestArraySize = 1; } ;
                divisor *= 2;

                if (biggestArraySize == 0) {
                    throw ex;
                }
            }
        }
        return allocatedArray;
    }

    /**
     * Unlike allocateBytes there is no positivity check. A count of 0 yields an empty array, and a
     * negative count reaches new int[] and fails there with NegativeArraySizeException.
     */
    public static int[] allocateInts(long itemsCount) {
        long biggestArraySize = itemsCount;
        int[] allocatedArray = null;
        int divisor = 2;

        // Shrink the requested size until it fits within maxArraySize
        while (allocatedArray == null) {
            try {
                if (maxArraySize > 0 && biggestArraySize > maxArraySize) {
                    throw new ArrayAllocationException();
                }

                allocatedArray = new int[(int) biggestArraySize];
            } catch (ArrayAllocationException ex) {
                long oldBiggestArraySize = biggestArraySize;
                biggestArraySize = biggestArraySize / divisor; if (oldBiggestArraySize > 1 && biggestArraySize == 0) { biggestArraySize = 1; } ;
                divisor = divisor * 2;
                if (biggestArraySize == 0) {
                    throw ex;
                }
            }
        }
        return allocatedArray;
    }

}
