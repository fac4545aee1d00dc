package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.Text.Encoding;

/**
 * Writes characters to a stream in an encoding (UTF-8 without a byte order mark by default).
 * Characters are kept in a buffer until flush, close, or the buffer fills.
 */
public class StreamWriter extends TextWriter
{
	private static final int BUFFER_SIZE = 4096;

	private Stream stream;
	private final Encoding encoding;
	private final StringBuilder buffer = new StringBuilder();
	private boolean autoFlush;
	private boolean preambleWritten;

	public StreamWriter(Stream stream)
	{
		this(stream, Encoding.getUTF8Unmarked());
	}

	public StreamWriter(Stream stream, Encoding encoding)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		if (encoding == null)
		{
			throw new ArgumentNullException("encoding");
		}
		if (!stream.canWrite())
		{
			throw new ArgumentException("Stream was not writable.");
		}
		this.stream = stream;
		this.encoding = encoding;
		// Nothing is written before the stream's current end, so a preamble goes only at the start.
		this.preambleWritten = stream.canSeek() && stream.getPosition() > 0;
	}

	@Override
	public Encoding getEncoding()
	{
		return encoding;
	}

	public void setAutoFlush(boolean value)
	{
		autoFlush = value;
		if (value)
		{
			flush();
		}
	}

	private void ensureOpen()
	{
		if (stream == null)
		{
			throw new ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
		}
	}

	/**
	 * Encodes the buffered characters, keeping a trailing high surrogate for the next write.
	 */
	private void flushBuffer()
	{
		int n = buffer.length();
		if (n > 0 && Character.isHighSurrogate(buffer.charAt(n - 1)))
		{
			n--;
		}
		if (!preambleWritten)
		{
			preambleWritten = true;
			byte[] preamble = encoding.getPreamble();
			if (preamble != null && preamble.length > 0)
			{
				stream.write(preamble, 0, preamble.length);
			}
		}
		if (n > 0)
		{
			char[] chars = new char[n];
			buffer.getChars(0, n, chars, 0);
			buffer.delete(0, n);
			byte[] bytes = encoding.getBytes(chars, 0, n);
			stream.write(bytes, 0, bytes.length);
		}
	}

	@Override
	public void write(char value)
	{
		ensureOpen();
		buffer.append(value);
		if (autoFlush || buffer.length() >= BUFFER_SIZE)
		{
			flushBuffer();
			if (autoFlush)
			{
				stream.flush();
			}
		}
	}

	@Override
	public void write(char[] chars, int index, int count)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("buffer");
		}
		ensureOpen();
		buffer.append(chars, index, count);
		if (autoFlush || buffer.length() >= BUFFER_SIZE)
		{
			flushBuffer();
			if (autoFlush)
			{
				stream.flush();
			}
		}
	}

	@Override
	public void write(String value)
	{
		if (value != null)
		{
			write(value.toCharArray(), 0, value.length());
		}
	}

	@Override
	public void flush()
	{
		ensureOpen();
		flushBuffer();
		stream.flush();
	}

	/**
	 * Flushes the text and closes the stream.
	 */
	@Override
	protected void dispose(boolean disposing)
	{
		if (stream != null)
		{
			try
			{
				flushBuffer();
				stream.flush();
			}
			finally
			{
				Stream s = stream;
				stream = null;
				s.close();
			}
		}
	}
}
