/*
 * Lets java.io code write to a Stream. Writes pass to it, and a RuntimeException the Stream throws
 * becomes an IOException that carries it as its cause; flush and close pass through without that
 * wrapping.
 */
package com.aspose.ms.bridge.java.io;

import com.aspose.ms.System.IO.Stream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A java.io.OutputStream that writes to a Stream. Closing it closes the Stream.
 */
public class OutputStreamAdapter extends OutputStream
{
	private final Stream stream;

	public OutputStreamAdapter(Stream stream)
	{
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		this.stream = stream;
	}

	@Override
	public void write(int b) throws IOException
	{
		try
		{
			// Only the low 8 bits of b are written, as OutputStream.write(int) defines, so 0x1FF
			// writes 0xFF.
			stream.writeByte((byte) b);
		}
		catch (RuntimeException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
		try
		{
			stream.write(b, off, len);
		}
		catch (RuntimeException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public void flush() throws IOException
	{
		stream.flush();
	}

	@Override
	public void close() throws IOException
	{
		stream.close();
	}
}
