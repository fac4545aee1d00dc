package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement;

import com.aspose.ms.System.Drawing.Rectangle;

/**
 Memory management strategy. Handles logick how memory structures and arrays should be allocated
*/
public interface IMemoryManagementStrategy
{
	/** Adjusts allocation size.*/
	/** @param T The type of image pixel representation*/
	/** @param requestedCount Requested size*/
	/** @return Adjusted size*/
	<T> long adjustSize(java.lang.Class<T> t, long requestedCount);

	/** Allocates byte array.*/
	/** @param requestedCount Requested size*/
	/** @return Allocated array*/
	byte[] allocateBytes(int requestedCount);

	/** Allocates Buffer2D structure.*/
	/** @param T The type of image pixel representation*/
	/** @param requestedWidth Requested buffer width*/
	/** @param requestedHeight Requested buffer height*/
	/** @return Allocated buffer*/
	<T> Buffer2D<T> allocate2D(java.lang.Class<T> t, int requestedWidth, int requestedHeight);

	/** Checks if the necessary amount of memory is available before allocation*/
	/** @param bytesToAllocate Amount of memory should be checked if is available*/
	/** @return true if the memory allocation can be performed, otherwise false*/
	boolean checkAvailableMemory(long bytesToAllocate);

	/** Splits source rectangle to small areas*/
	/** @param T The type of image pixel representation*/
	/** @param area Source rectangle*/
	/** @return Iterator to avaluate source rectangle by small areas*/
	<T> SmallRectangleIterator splitBySmallAreas(java.lang.Class<T> t, Rectangle area);
}
