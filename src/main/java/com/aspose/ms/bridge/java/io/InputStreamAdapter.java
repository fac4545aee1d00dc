/*
 * Lets java.io code read from a Stream. Single and bulk reads pass to the Stream, and a
 * RuntimeException it throws comes back as an IOException carrying that exception as its cause, as
 * InputStream's signatures declare. skip and available use position and length only when the
 * stream can seek.
 */
package com.aspose.ms.bridge.java.io;

import com.aspose.ms.System.IO.Stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * A java.io.InputStream that reads from a Stream. Closing it closes the Stream.
 */
public class InputStreamAdapter extends InputStream
{
	private final Stream stream;

	public InputStreamAdapter(Stream stream)
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		this.stream = stream;
	}

	@Override
	public int read() throws IOException
	{
		try
		{
			return stream.readByte();
		}
		catch (RuntimeException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Reads up to len bytes; -1 at the end of the stream, as java.io requires.
	 */
	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		// A zero-length request returns 0 without touching the stream, so it is not mistaken for
		// the end of the stream.
		if (len == 0)
		{
			return 0;
		}
		try
		{
			int n = stream.read(b, off, len);
			// A count of 0 or less is treated as the end, so -1 is returned.
			return n <= 0 ? -1 : n;
		}
		catch (RuntimeException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public long skip(long n) throws IOException
	{
		if (n <= 0)
		{
			return 0;
		}
		if (stream.canSeek())
		{
			long position = stream.getPosition();
			// The skip is clamped to what lies between the position and the length. With length
			// 100, position 90 and n 25, skipped is 10 and the position becomes 100; a position
			// already past the end gives 0.
			long skipped = Math.max(0, Math.min(n, stream.getLength() - position));
			stream.setPosition(position + skipped);
			return skipped;
		}
		// Without seeking, InputStream's own skip reads and discards the bytes.
		return super.skip(n);
	}

	@Override
	public int available() throws IOException
	{
		if (stream.canSeek())
		{
			// Remaining bytes, kept at 0 or above and capped to the int range.
			return (int) Math.max(0, Math.min(Integer.MAX_VALUE, stream.getLength() - stream.getPosition()));
		}
		return 0;
	}

	@Override
	public void close() throws IOException
	{
		stream.close();
	}
}
