package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates raw deflate data (RFC 1951) read from a stream, using the JDK inflater. When the deflate data ends, the
 * stream is put back right after it, so that a trailer (e.g. the zlib Adler-32) can be read next.
 */
public class DeflateDecoder
{
	private final Stream stream;
	private final byte[] input = new byte[8192];
	private Inflater inflater;
	private boolean success;
	private boolean inputEnded;
	private boolean positionRestored;

	public DeflateDecoder(StreamContainer streamContainer)
	{
		this(streamContainer.getStream());
	}

	public DeflateDecoder(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer streamContainer)
	{
		this(streamContainer.getStream());
	}

	public DeflateDecoder(Stream stream)
	{
		this.stream = stream;
	}

	/**
	 * Starts a new deflate stream at the current position.
	 */
	public void startInflate()
	{
		if (inflater != null)
		{
			inflater.end();
		}

		inflater = new Inflater(true);
		success = true;
		inputEnded = false;
		positionRestored = false;
	}

	/**
	 * False once the data was found corrupt.
	 */
	public boolean getSuccess()
	{
		return success;
	}

	/**
	 * True when the end of the deflate data was reached.
	 */
	public boolean isFinished()
	{
		return inflater != null && inflater.finished();
	}

	/**
	 * Inflates up to count bytes into buffer at offset and returns the index after the last byte written.
	 */
	public int inflate(byte[] buffer, int offset, int count)
	{
		int position = offset;
		int end = offset + count;
		try
		{
			while (position < end && !inflater.finished())
			{
				int n = inflater.inflate(buffer, position, end - position);
				position += n;
				if (n == 0 && !feed())
				{
					break;
				}
			}
		}
		catch (DataFormatException e)
		{
			success = false;
		}

		restorePosition();
		return position;
	}

	/**
	 * Inflates the next part of the data into buffer at bufferIndex[0], advancing it. Bit 0 of the result is set when
	 * the last block was decoded (or the data ended).
	 */
	public int inflateNext(byte[] buffer, int[] bufferIndex)
	{
		int space = buffer.length - bufferIndex[0];
		if (space > 0)
		{
			bufferIndex[0] = inflate(buffer, bufferIndex[0], space);
		}

		return inflater.finished() || !success || (inputEnded && inflater.needsInput()) ? 1 : 0;
	}

	/**
	 * Gives the inflater more input; false when there is none (or the data needs a preset dictionary).
	 */
	private boolean feed()
	{
		if (inflater.needsDictionary())
		{
			success = false;
			return false;
		}

		if (!inflater.needsInput())
		{
			return true;
		}

		if (inputEnded)
		{
			return false;
		}

		int read = stream.read(input, 0, input.length);
		if (read <= 0)
		{
			// a raw inflater may need one byte past the data to see its end
			inputEnded = true;
			inflater.setInput(new byte[1], 0, 1);
			return true;
		}

		inflater.setInput(input, 0, read);
		return true;
	}

	/**
	 * Moves the stream back over the input read past the end of the deflate data.
	 */
	private void restorePosition()
	{
		if (positionRestored || !inflater.finished())
		{
			return;
		}

		positionRestored = true;
		int remaining = inflater.getRemaining();
		if (inputEnded)
		{
			remaining--;
		}

		if (remaining > 0)
		{
			stream.setPosition(stream.getPosition() - remaining);
		}
	}
}
