package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;

/**
 * BinaryReader under the name 001's engines use.
 */
public class a extends BinaryReader
{
	public a(Stream stream)
	{
		super(stream);
	}

	/** ReadBytes. */
	public byte[] f(int count)
	{
		return readBytes(count);
	}

	/** BaseStream. */
	public Stream k()
	{
		return getBaseStream();
	}

	/** Close. */
	public void l()
	{
		close();
	}
}
