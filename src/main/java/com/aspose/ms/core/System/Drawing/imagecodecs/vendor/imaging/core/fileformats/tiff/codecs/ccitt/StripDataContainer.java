package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt;

/**
 Shared data types and fields 
*/
abstract class StripDataContainer
{
	/**
	 Current value  
	*/
	protected long currentValue;

	/**
	 Bit shift index  
	*/
	protected int bitShift;

	/**
	 Current index in the word array   
	*/
	protected int currentIndex;

	public int getBitShift()
	{
		return bitShift;
	}

	public void clearCurrentData(int bitsCount)
	{
		// Consumes bits from the low end of the buffer.
		currentValue = ((long)currentValue) >> bitsCount;
		bitShift -= bitsCount;
	}

	/**
	 Shift current bit index to byte boundary 8, 16, 24 ...
	*/
	public void shiftToByteBoundary()
	{
		// Drops the bits above the nearest multiple of 8 below bitShift; with bitShift 13, 5 bits
		// are dropped.
		int n = this.bitShift - (bitShift & ~7);
		clearCurrentData(n);
	}

	public int getBits(int bitsCount)
	{
		// Reads the low bitsCount bits without consuming them; the count must be below 32.
		return (int)(this.currentValue & ((1 << bitsCount) - 1));
	}

	protected void clearData()
	{
		bitShift = 0;
		currentIndex = 0;
		currentValue = 0;
	}
}
