package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt;

/**
 * Bit accumulator that takes bytes in at the low end. bitShift counts the valid bits held in
 * currentValue, and the value is kept to 32 bits.
 */
abstract class StripDataContainer
{
	/**
	 Current stored bits count within the current value
	*/
	protected int bitShift;

	/**
	 Current index within the input buffer
	*/
	protected int currentIndex;

	/**
	 Current 32 bits of data
	*/
	protected long currentValue;

	/**
	 Gets the bits shift.
	*/
	public final int getBitShift()
	{
		return bitShift;
	}

	/**
	 Deletes the bits and shifts internal value.

	 @param bitsCount Bits count to be deleted.
	*/
	public final void clearCurrentData(int bitsCount)
	{
		currentValue = (currentValue & 0xffffffffL) >> bitsCount & 0xffffffffL;
		bitShift -= bitsCount;
	}

	/**
	 Shifts current data to byte boundary.
	*/
	public final void shiftToByteBoundary()
	{
		// Drops the bits above a multiple of 8. For example, 13 buffered bits lose 5 and keep 8.
		int excessBits = bitShift - (bitShift & 0xfffffff8);
		clearCurrentData(excessBits);
	}

	/**
	 Retrieves the given count of low bits of the current value

	 @param bitsCount Bits count to be retrieved.
	 @return returns Requested bits.
	*/
	public final int getBits(int bitsCount)
	{
		// Only correct for bitsCount up to 31, because 1 << 32 wraps around to 1 in Java.
		return (int)((currentValue & 0xffffffffL) & ((1 << bitsCount) - 1) & 0xffffffffL);
	}

	/**
	 Clears current bit shift and sets current value to zero
	*/
	protected final void clearData()
	{
		bitShift = 0;
		currentIndex = 0;
		currentValue = 0;
	}
}
