/*
 * Decodes characters from a Stream. The decoder is built lazily on the first read or peek.
 * reader() wraps the stream's input in a PushbackInputStream and reads up to three bytes to look
 * for a UTF-8 or UTF-16 byte order mark, which replaces the given encoding. It pushes back every
 * byte that is not part of the mark and decodes with replacement of bad input. peek keeps one
 * character that read and read(char[]) hand out first, and disposing closes the underlying stream.
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.Text.Encoding;

import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Reads characters from a stream in an encoding (UTF-8 by default). A byte order mark at the start
 * of the stream selects UTF-8 or UTF-16 and is skipped.
 */
public class StreamReader extends TextReader
{
	/**
	 * Null after dispose, which reader() treats as closed.
	 */
	private Stream stream;
	/**
	 * Replaced by the encoding a byte order mark selects.
	 */
	private Encoding encoding;
	private Reader reader;
	/**
	 * The character read ahead by peek, or -2 when there is none.
	 */
	private int peeked = -2;

	public StreamReader(Stream stream)
	{
		this(stream, Encoding.getUTF8());
	}

	public StreamReader(Stream stream, Encoding encoding)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		if (encoding == null)
		{
			throw new ArgumentNullException("encoding");
		}
		if (!stream.canRead())
		{
			throw new ArgumentException("Stream was not readable.");
		}
		this.stream = stream;
		this.encoding = encoding;
	}

	private Reader reader()
	{
		if (stream == null)
		{
			throw new ObjectDisposedException(null, "Cannot read from a closed TextReader.");
		}
		if (reader == null)
		{
			try
			{
				PushbackInputStream in = new PushbackInputStream(stream.toInputStream(), 3);
				byte[] head = new byte[3];
				int n = 0;
				int r;
				// A read may return fewer bytes than asked, so it loops until three bytes or end
				// of stream.
				while (n < 3 && (r = in.read(head, n, 3 - n)) > 0)
				{
					n += r;
				}
				Charset charset;
				int skip = 0;
				if (n >= 3 && (head[0] & 0xff) == 0xEF && (head[1] & 0xff) == 0xBB && (head[2] & 0xff) == 0xBF)
				{
					charset = StandardCharsets.UTF_8;
					encoding = Encoding.getUTF8();
					skip = 3;
				}
				else if (n >= 2 && (head[0] & 0xff) == 0xFE && (head[1] & 0xff) == 0xFF)
				{
					charset = StandardCharsets.UTF_16BE;
					encoding = Encoding.getBigEndianUnicode();
					skip = 2;
				}
				else if (n >= 2 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xFE)
				{
					charset = StandardCharsets.UTF_16LE;
					encoding = Encoding.getUnicode();
					skip = 2;
				}
				else
				{
					charset = encoding.toJava();
				}
				// For example, FF FE 41 skips two bytes and pushes back only 41, while EF BB 41
				// pushes back all three.
				if (n > skip)
				{
					in.unread(head, skip, n - skip);
				}
				// Malformed or unmappable bytes become replacement characters instead of throwing.
				reader = new InputStreamReader(in, charset.newDecoder()
					.onMalformedInput(CodingErrorAction.REPLACE)
					.onUnmappableCharacter(CodingErrorAction.REPLACE));
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e.getMessage(), e);
			}
		}
		return reader;
	}

	@Override
	public int peek()
	{
		if (peeked == -2)
		{
			// End of stream (-1) is cached as well, so repeated peeks do not read again.
			peeked = readChar();
		}
		return peeked;
	}

	private int readChar()
	{
		try
		{
			return reader().read();
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public int read()
	{
		if (peeked != -2)
		{
			int c = peeked;
			peeked = -2;
			return c;
		}
		return readChar();
	}

	@Override
	public int read(char[] buffer, int index, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		if (index < 0 || count < 0 || buffer.length - index < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array.");
		}
		if (count == 0)
		{
			return 0;
		}
		int n = 0;
		if (peeked != -2)
		{
			// A peek that already saw end of stream makes this call return 0 and clears the cache.
			if (peeked == -1)
			{
				peeked = -2;
				return 0;
			}
			buffer[index] = (char) peeked;
			peeked = -2;
			n = 1;
			if (n == count)
			{
				return n;
			}
		}
		try
		{
			int r = reader().read(buffer, index + n, count - n);
			return r < 0 ? n : n + r;
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Closes the reader and the stream.
	 */
	@Override
	protected void disposeInternal(boolean disposing)
	{
		if (stream != null)
		{
			// The fields are cleared before close, so later calls fail as disposed even if close
			// throws.
			Stream s = stream;
			stream = null;
			reader = null;
			s.close();
		}
		super.disposeInternal(disposing);
	}
}
