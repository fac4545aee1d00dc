/*
 * Compacts 64-entry blocks and trailing-zero runs, and restores them. packData keeps the eight
 * entries at indices 0, 8, ..., 56 only when every other entry is zero; unpackData writes them
 * back at the same stride. packTail drops trailing zeros, and unpackTail copies the kept prefix
 * back. The unpack methods write only the kept positions, so the other buffer entries must already
 * be zero; the two allocating overloads meet this with fresh arrays.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;

public class PackHelper
{
	public static boolean packData(short[] data, short[][] packedData)
	{
		final int compressedLength = 8;
		final int uncompressedLength = compressedLength * compressedLength;

		// Cleared before any check, so a null data throw or a wrong-length false leaves the holder
		// null.
		packedData[0] = null;

		if (data == null)
		{
			throw new ArgumentNullException("data");
		}

		if (data.length != uncompressedLength)
		{
			return false;
		}

		packedData[0] = new short[compressedLength];

		for (int i = 0; i < uncompressedLength; i++)
		{
			// True at indices that are multiples of 8, whose values go to packed slot i/8; for
			// example, index 24 goes to slot 3.
			if ((i & (compressedLength - 1)) == 0)
			{
				packedData[0][i >> 3] = data[i];
			}
			else
			{
				// Any nonzero entry off the stride means the block cannot be packed.
				if (data[i] != 0)
				{
					return false;
				}
			}
		}

		return true;
	}

	public static boolean unpackData(short[] packedData, short[] dataBuffer)
	{
		final int compressedLength = 8;

		if (packedData == null)
		{
			throw new ArgumentNullException("packedData");
		}

		if (packedData.length != compressedLength)
		{
			return false;
		}

		final int uncompressedLength = compressedLength * compressedLength;

		Debug.assert_(dataBuffer.length == uncompressedLength);

		for (int i = 0; i < packedData.length; i++)
		{
			// Slot i returns to index i*8; the 56 entries in between are not written.
			dataBuffer[(i << 3)] = packedData[i];
		}

		return true;
	}

	public static short[] packTail(short[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}

		short[] packedData = new short[0];

		// Arrays of length 0 or 1 are copied whole.
		if (data.length < 2)
		{
			if (data.length == 1)
			{
				packedData = new short[1];
				packedData[0] = data[0];
			}
			return packedData;
		}

		int count = 0;
		int pos = data.length - 1;
		// Stops at index 0, so element 0 is always kept: {5,0,3,0,0} gives {5,0,3}, and {0,0,0}
		// gives {0}.
		while (pos != 0 && data[pos] == 0)
		{
			count++;
			pos--;
		}

		int size = data.length - count;

		packedData = new short[size];

		for (int i = 0; i < packedData.length; i++)
		{
			packedData[i] = data[i];
		}

		return packedData;
	}

	public static void unpackTail(short[] data, int unpackedLen, short[] unpackedDataBuffer)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}

		// A packed tail can never be longer than the block it was cut from.
		if (data.length > unpackedLen)
		{
			throw new FrameworkException("Data length is greater than unpacked length");
		}

		Debug.assert_(unpackedDataBuffer.length == unpackedLen);

		// Only the first data.length entries are written; the rest of the buffer keeps its values.
		for (int i = 0; i < data.length; i++)
		{
			unpackedDataBuffer[i] = data[i];
		}
	}

	/**
	 * Unpacks into a new zeroed 64-entry block returned through dataHolder[0] (older core's form).
	 */
	public static boolean unpackData(short[] packedData, short[][] dataHolder)
	{
		// A new array is all zeros, so the entries that unpackData skips read as zero.
		dataHolder[0] = new short[64];
		return unpackData(packedData, dataHolder[0]);
	}

	/**
	 * Unpacks into a new zeroed block of unpackedLen entries (older core's form).
	 */
	public static short[] unpackTail(short[] data, int unpackedLen)
	{
		// Fresh zeroed array, so the entries after the copied prefix are the dropped trailing
		// zeros.
		short[] unpacked = new short[unpackedLen];
		unpackTail(data, unpackedLen, unpacked);
		return unpacked;
	}
}
