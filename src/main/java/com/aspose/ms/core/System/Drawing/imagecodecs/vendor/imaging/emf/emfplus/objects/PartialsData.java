/*
 * Gathers byte chunks into one fixed-size buffer until it is full, with add reporting true on the
 * chunk that fills it exactly.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.System.Buffer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;

public final class PartialsData
{
	private final byte[] buffer;

	public final byte[] getBuffer()
	{
		return buffer;
	}

	private int index;

	public PartialsData(int size)
	{
		buffer = new byte[size];
		index = 0;
	}

	public final boolean add(byte[] data)
	{
		if (index >= buffer.length)
		{
			throw new EmfException("Buffer is filled yet.");
		}

		if ((index + data.length) > buffer.length)
		{
			throw new EmfException("Too much data.");
		}

		Buffer.blockCopy(data, 0, buffer, index, data.length);
		index += data.length;

		// Example: with size 10, adding 4 bytes returns false (index 4), adding 6 more returns
		// true (index 10), and any further add throws; a size of 0 makes the first add throw.
		return index == buffer.length;
	}
}
