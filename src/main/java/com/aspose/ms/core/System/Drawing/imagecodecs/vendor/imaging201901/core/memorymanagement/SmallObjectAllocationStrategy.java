package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferHelper;
import com.aspose.ms.lang.Operators;

/**
 Small objects allocation: 'less CPU using and more memory' approach.
*/
class SmallObjectAllocationStrategy implements IMemoryManagementStrategy
{
	/** Max size of small object in bytes.*/
	private static final int MaxSmallObjectSize = 84000;

	/** Adjusts allocation size.*/
	/** @param T The type of image pixel representation*/
	/** @param requestedCount Requested size*/
	/** @return Adjusted size*/
	@Override
	public final <T> long adjustSize(java.lang.Class<T> t, long requestedCount)
	{
		int maxAllowed = getMaxAllowedAllocation();
		int itemSize = Utils.sizeOf(Operators.typeOf(t));
		// Caps the element count so one allocation fits the byte limit. With the 84000-byte limit
		// and 4-byte items, a request for 50000 becomes 21000.
		return msMath.min(maxAllowed / itemSize, requestedCount);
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
		// Widened to long before multiplying so large dimensions cannot overflow int.
		long requestedCount = (long) requestedWidth * (long) requestedHeight;
		long requestedBytes = requestedCount * (long) Utils.sizeOf(Operators.typeOf(t));
		int maxAllowed = getMaxAllowedAllocation();
		// Fits within the limit, so the full buffer is allocated; the casts to int are safe here
		// because the count is at most the byte limit.
		if (requestedBytes <= maxAllowed)
		{
            T[] items = (T[]) Operators.createInstance(t, (int)requestedCount);
			return new Buffer2D<T>(requestedWidth, requestedHeight, items);
		}

		// Too big: keep the full width and as many whole rows as fit. For example, 84000 / 4 =
		// 21000 items, and at width 1000 that gives 21 rows.
		int actualCount = maxAllowed / Utils.sizeOf(Operators.typeOf(t));
		int actualHeight = actualCount / requestedWidth;
		if (actualHeight > 0)
		{
            T[] items = (T[]) Operators.createInstance(t, actualCount);
			return new Buffer2D<T>(requestedWidth, actualHeight, items);
		}

        // Not even one full row fits, so a single partial row is used. Its width is the remainder
        // of a count smaller than requestedWidth, which equals actualCount.
        T[] items = (T[]) Operators.createInstance(t, actualCount);
		int actualWidth = actualCount % requestedWidth;
		return new Buffer2D<T>(actualWidth, 1, items);
	}

	/** Checks if the necessary amount of memory is available before allocation*/
	/** @param bytesToAllocate Amount of memory should be checked if is available*/
	/** @return true if the memory allocation can be performed, otherwise false*/
	@Override
	public final boolean checkAvailableMemory(long bytesToAllocate)
	{
		// Answers from the size limit alone; no trial allocation is made, unlike the standard
		// strategy.
		return bytesToAllocate <= getMaxAllowedAllocation();
	}

	/** Splits source rectangle to small areas*/
	/** @param T The type of image pixel representation*/
	/** @param area Source rectangle*/
	/** @return Iterator to avaluate source rectangle by small areas*/
	@Override
	public final <T> SmallRectangleIterator splitBySmallAreas(java.lang.Class<T> t, Rectangle area)
	{
		// Same sizing rule as allocate2D, so each tile returned matches a buffer allocate2D would
		// give for the same type and area.
		long requestedCount = (long) area.getWidth() * (long) area.getHeight();
		long requestedBytes = requestedCount * (long) Utils.sizeOf(Operators.typeOf(t));
		int maxAllowed = getMaxAllowedAllocation();
		if (requestedBytes <= maxAllowed)
		{
			return new SmallRectangleIterator(area.Clone(), area.getWidth(), area.getHeight());
		}

		int actualCount = maxAllowed / Utils.sizeOf(Operators.typeOf(t));
		int actualHeight = actualCount / area.getWidth();
		if (actualHeight > 0)
		{
			return new SmallRectangleIterator(area.Clone(), area.getWidth(), actualHeight);
		}

		int actualWidth = actualCount % area.getWidth();
		return new SmallRectangleIterator(area.Clone(), actualWidth, 1);
	}

	/** Gets max allowed size for single allocation*/
	/** @return Max allowed size for single allocation*/
	private int getMaxAllowedAllocation()
	{
		// Uses the global limit only when it is positive and smaller than 84000; otherwise the
		// small-object ceiling of 84000 bytes applies.
		return (BufferHelper.getMaxAllowedAllocation() > 0 && BufferHelper.getMaxAllowedAllocation() < MaxSmallObjectSize) ? BufferHelper.getMaxAllowedAllocation() : MaxSmallObjectSize;
	}
}
