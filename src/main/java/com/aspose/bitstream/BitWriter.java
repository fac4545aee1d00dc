/*
 * Packs bits into bytes, with the first bit going into the high bit, and writes each byte to an
 * in-memory stream as soon as it fills. flush writes a partial byte padded with zero low bits, and
 * toByteArray returns only bytes already written, so call flush before it.
 */
package com.aspose.bitstream;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.MemoryStream;

class BitWriter implements IDisposable
{
	private MemoryStream buffer = new MemoryStream();
	private BinaryWriter bitWriter = new BinaryWriter(buffer);
	private byte currentBits;
	private int bitCount;
	private boolean closed;

	public void writeBit(int bit)
	{
		// With bitCount 0 the bit lands in 0x80, and with bitCount 7 it lands in 0x01.
		currentBits |= (byte)(bit << (7 - bitCount));
		bitCount++;
		if (bitCount == 8)
		{
			bitWriter.write(currentBits);
			currentBits = 0;
			bitCount = 0;
		}
	}

	public void writeBool(boolean bit)
	{
		writeBit(bit ? 1 : 0);
	}

	public void writeBits(int bits, int count)
	{
		for (int i = count - 1; i >= 0; i--)
		{
			int bit = (bits >> i) & 1;
			writeBit(bit);
		}
	}

	public void flush()
	{
		if (bitCount > 0)
		{
			bitWriter.write(currentBits);
			currentBits = 0;
			bitCount = 0;
		}
	}

	public byte[] toByteArray()
	{
		return buffer.toArray();
	}

	public void dispose()
	{
		releaseResources(true);
	}

	private void releaseResources(boolean disposing)
	{
		if (!closed)
		{
			if (disposing)
			{
				buffer.close();
			}

			closed = true;
		}
	}
}
