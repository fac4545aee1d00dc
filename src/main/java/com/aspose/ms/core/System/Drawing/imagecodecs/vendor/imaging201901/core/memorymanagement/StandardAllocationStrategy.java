package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement;

import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorHelper;
import com.aspose.ms.lang.Operators;

/**
 Standard allocation: 'less memory using and more carefully' approach.
*/
class StandardAllocationStrategy implements IMemoryManagementStrategy
{
	/** Adjusts allocation size.*/
	/** @param T The type of image pixel representation*/
	/** @param requestedCount Requested size*/
	/** @return Adjusted size*/
	@Override
	public final <T> long adjustSize(java.lang.Class<T> t, long requestedCount)
	{
		// Only allocateBytes, allocate2D and checkAvailableMemory work in this strategy.
		throw new NotImplementedException();
	}

	/** Allocates byte array.*/
	/** @param requestedCount Requested size*/
	/** @return Allocated array*/
	@Override
	public byte[] allocateBytes(int requestedCount)
	{
		return new byte[requestedCount];
	}

	/** Allocates Buffer2D structure.*/
	/** @param T The type of image pixel representation*/
	/** @param requestedWidth Requested buffer width*/
	/** @param requestedHeight Requested buffer height*/
	/** @return Allocated buffer*/
	@Override
	public final <T> Buffer2D<T> allocate2D(java.lang.Class<T> t, int requestedWidth, int requestedHeight)
	{
        // Keeps retrying with a smaller buffer until an allocation succeeds; the buffer returned
        // may be smaller than requested.
        T[] items = null;
        int divideRatio = 2;
        int width = requestedWidth;
        int height = requestedHeight;

        while (items == null)
        {
            try
            {
                // Computed as long, so very large dimensions go to the shrinking below instead of
                // overflowing.
                long totalItems = (long) width * height;
                if (totalItems > Integer.MAX_VALUE)
                {
                    throw new OutOfMemoryError();
                }
                if (ColorHelper.getMaxAllowedAllocation() > 0 && totalItems > ColorHelper.getMaxAllowedAllocation())
                {
                    // Going over the configured cap is treated as running out of memory, so the
                    // OutOfMemoryError handler below shrinks the size the same way.
                    throw new OutOfMemoryException();
                }
                items = (T[]) Operators.createInstance(t, (int) totalItems);
            }
            catch (OutOfMemoryError ex)
            {
                // Height shrinks first, with the divisor doubling each time: for example, 1000
                // becomes 500, then 125, then 15. Once height reaches 1, the ratio restarts from
                // 1.
                if (height > 1)
                {
                    height /= divideRatio;
                    if (height <= 1)
                    {
                        height = 1;
                        divideRatio = 1;
                    }
                }
                else if (width > 1)
                {
                    // After height has been reduced to 1, width shrinks by the doubling divisor,
                    // clamped to at least 1.
                    width /= divideRatio;
                    if (width < 1)
                        width = 1;
                }
                else
                {
                    // A 1x1 buffer still failed, so the error propagates.
                    throw ex;
                }

                divideRatio <<= 1;
            }
        }

        return new Buffer2D<T>(width, height, items);
    }

	/** Checks if the necessary amount of memory is available before allocation*/
	/** @param bytesToAllocate Amount of memory should be checked if is available*/
	/** @return true if the memory allocation can be performed, otherwise false*/
	@Override
	public final boolean checkAvailableMemory(long bytesToAllocate)
	{
		// specify result
		boolean result = false;

		// try to reserve memory
		IGenericList<byte[]> memory = new List<byte[]>();
		// Probes the memory by actually allocating it, in chunks each smaller than the largest
		// int, so that requests over 2 GB can also be checked.
		try
		{
			while (bytesToAllocate > 0)
			{
				long bytesToAllocateDuringThisStep = bytesToAllocate;
				if (bytesToAllocateDuringThisStep > Integer.MAX_VALUE - 1)
				{
					bytesToAllocateDuringThisStep = Integer.MAX_VALUE - 1;
				}

				bytesToAllocate -= bytesToAllocateDuringThisStep;
				byte[] data = new byte[(int)bytesToAllocateDuringThisStep];
				memory.addItem(data);
			}

			// set result
			result = true;
		}
		catch (OutOfMemoryError e)
		{
			// set result
			result = false;
		}
		finally
		{
			// clear memory
			for (int i = memory.size() - 1; i >= 0; i--)
			{
				// Drops each reference so the test memory can be reclaimed. This runs on both
				// success and failure.
				memory.set_Item(i, null);
			}
		}

		// Returns true for zero or negative input, because no allocation is attempted.
		return result;
	}

	/** Splits source rectangle to small areas*/
	/** @param T The type of image pixel representation*/
	/** @param area Source rectangle*/
	/** @return Iterator to avaluate source rectangle by small areas*/
	@Override
	public final <T> SmallRectangleIterator splitBySmallAreas(java.lang.Class<T> t, Rectangle area)
	{
		throw new NotImplementedException();
	}
}
