/*
 * Stores a fixed number of bits packed 32 to an int word, with every access checked against the
 * length given at construction.
 */
package com.aspose.ms.System.Collections;

import com.aspose.ms.System.ArgumentOutOfRangeException;

/**
 * A fixed number of bits, all false at the start, accessed by index.
 */
public final class BitArray
{
	private final int length;
	private final int[] bits;

	public BitArray(int length)
	{
		if (length < 0)
		{
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		}
		this.length = length;
		// Rounds up to whole words: length 33 needs (33 + 31) >>> 5 = 2 words, and length 0 needs
		// none.
		this.bits = new int[(length + 31) >>> 5];
	}

	public int getLength()
	{
		return length;
	}

	private void checkIndex(int index)
	{
		if (index < 0 || index >= length)
		{
			throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
		}
	}

	public boolean get_Item(int index)
	{
		checkIndex(index);
		// The bit index splits into a word (index >>> 5) and a bit within it (index & 31); for
		// example, index 37 is bit 5 of word 1.
		return (bits[index >>> 5] & (1 << (index & 31))) != 0;
	}

	public void set_Item(int index, boolean value)
	{
		checkIndex(index);
		if (value)
		{
			bits[index >>> 5] |= 1 << (index & 31);
		}
		else
		{
			// Clears just that bit and leaves the other 31 bits of the word alone.
			bits[index >>> 5] &= ~(1 << (index & 31));
		}
	}
}
