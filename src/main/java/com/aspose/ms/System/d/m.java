package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

/**
 * MemoryStream under the name 001's engines use: a p whose bytes are held by a MemoryStream.
 */
public class m extends StreamOver
{
	public m()
	{
		super(new MemoryStream());
	}

	public m(byte[] buffer)
	{
		super(new MemoryStream(buffer));
	}

	/** ToArray. */
	public byte[] b()
	{
		return ((MemoryStream) inner).toArray();
	}

	/** WriteTo. */
	public void a(Stream stream)
	{
		((MemoryStream) inner).writeTo(stream);
	}
}
