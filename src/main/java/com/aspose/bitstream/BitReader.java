/*
 * Reads bits from a byte array, most significant bit first by default or least significant first
 * when lsbFirst is set. position counts the bytes loaded so far, and bitIndex marks the bit last
 * read from currentByte, so a new byte is fetched only once all eight bits are used.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Diagnostics.Debug;

class BitReader
{
	private byte[] data;

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int value)
	{
		if (value < 0)
			throw new ArgumentException("Position cannot be less than zero");

		if (value > Array.asArray(data).getLength())
			throw new ArgumentException("Position is out of data bounds");

		position = value;
		// Resets bitIndex so the next read loads the byte at the new position; a position equal to
		// the array length is accepted.
		bitIndex = lsbFirst ? 7 : 0;
	}

	private int position;

	private boolean lsbFirst;

	private int currentByte;

	private int bitIndex;

	public BitReader(byte[] data) {
		this(data, false);
	}

	public BitReader(byte[] data, boolean lsbFirst) {
		Debug.assertTrue(data != null);
		this.data = data;
		this.lsbFirst = lsbFirst;
		bitIndex = lsbFirst ? 7 : 0;
	}

	public boolean readBit()
	{
		return lsbFirst ? readBitAscending() : readBitDescending();
	}

	public int readBits(int count)
	{
		int result = 0;
		// The first bit read becomes the most significant: bits 1, 0, 1 with count 3 give 5.
		for (int i = count - 1; i >= 0; i--)
		{
			result <<= 1;
			if (readBit())
				result |= 1;
		}

		return result;
	}

	// Read bits from MSB to LSB
	private boolean readBitDescending()
	{
		if (--bitIndex < 0)
		{
			currentByte = (int)data[position] & 0xff;
			position++;
			bitIndex = 7;
		}

		byte mask = (byte)(1 << bitIndex);
		return (currentByte & (mask & 0xff)) == (mask & 0xff);
	}

	// Read bits from LSB to MSB
	private boolean readBitAscending()
	{
		if (++bitIndex > 7)
		{
			currentByte = (int)data[position] & 0xff;
			position++;
			bitIndex = 0;
		}

		byte mask = (byte)(1 << bitIndex);
		return (currentByte & (mask & 0xff)) == (mask & 0xff);
	}
}
