package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;

/**
 Exact allocation: max allowed memory using
*/
class ExactMaxAllowedAllocationStrategy implements IMemoryManagementStrategy
{
	/** Adjusts allocation size.*/
	/** @param T The type of image pixel representation*/
	/** @param requestedCount Requested size*/
	/** @return Adjusted size*/
	@Override
	public final <T> long adjustSize(java.lang.Class<T> t, long requestedCount)
	{
		// Identical to the exact strategy: no cap, the requested count is returned as is.
		return requestedCount;
	}

	/** Allocates byte array.*/
	/** @param requestedCount Requested size*/
	/** @return Allocated array*/
	@Override
	public byte[] allocateBytes(int requestedCount)
	{
		// A negative count throws NegativeArraySizeException; zero yields an empty array.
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
		// Only adjustSize and allocateBytes work in this strategy; the other members throw.
		throw new NotImplementedException();
	}

	/** Checks if the necessary amount of memory is available before allocation*/
	/** @param bytesToAllocate Amount of memory should be checked if is available*/
	/** @return true if the memory allocation can be performed, otherwise false*/
	@Override
	public final boolean checkAvailableMemory(long bytesToAllocate)
	{
		throw new NotImplementedException();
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
