package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.Stream;

/**
 * BinaryWriter under the name 001's engines use.
 */
public class b extends BinaryWriter
{
	public b(Stream output)
	{
		super(output);
	}

	/** BaseStream. */
	public Stream a()
	{
		return getBaseStream();
	}

	/** Write(byte). */
	public void a(byte value)
	{
		writeByte(value);
	}

	/** Write(byte[]). */
	public void a(byte[] buffer)
	{
		writeBytes(buffer);
	}

	/** Close. */
	public void b()
	{
		close();
	}
}
