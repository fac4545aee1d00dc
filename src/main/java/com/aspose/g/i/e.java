package com.aspose.g.i;

import com.aspose.ms.System.d.p;

/**
 * Where a font's bytes come from: a stream over them, and where the font starts in it.
 */
public abstract class e
{
	/** The position where the font starts (0 for a font file of its own). */
	public long a;

	/** A new stream over the bytes. */
	public abstract p a();

	/** All the bytes of the stream. */
	public byte[] b()
	{
		p stream = a();
		try
		{
			byte[] bytes = new byte[(int) stream.getLength()];
			int done = 0;
			while (done < bytes.length)
			{
				int n = stream.read(bytes, done, bytes.length - done);
				if (n <= 0)
					break;
				done += n;
			}
			return bytes;
		}
		finally
		{
			stream.dispose();
		}
	}
}
