package com.aspose.graphics;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

/**
 * Stream helpers of the scene code.
 */
public final class Streams
{
	private Streams() {}

	/**
	 * Reads the stream from its start (when it can seek) to its end into a memory stream.
	 */
	public static MemoryStream readAll(Stream stream)
	{
		if (stream.canSeek())
			stream.setPosition(0);
		MemoryStream result = new MemoryStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = stream.read(buffer, 0, buffer.length)) > 0)
			result.write(buffer, 0, n);
		return result;
	}
}
