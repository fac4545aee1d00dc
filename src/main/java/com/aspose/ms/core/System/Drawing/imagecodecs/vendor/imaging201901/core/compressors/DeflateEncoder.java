package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import java.util.zip.Deflater;

/**
 * Deflates the input of a {@link ZLibEncoder} with the JDK deflater, with the zlib header and Adler-32 trailer
 * (RFC 1950) or as raw deflate data (RFC 1951). Compressed bytes wait in the pending buffer until the encoder flushes
 * them to its output.
 */
final class DeflateEncoder
{
	private static final int Z_OK = 0;
	private static final int Z_STREAM_END = 1;

	private final byte[] pending = new byte[65536];
	private int nextPending;
	private int pendingCount;
	private boolean wantRfc1950HeaderBytes = true;
	private ZLibEncoder codec;
	private Deflater deflater;
	private byte[] input = new byte[0];

	byte[] getPending()
	{
		return pending;
	}

	int getNextPending()
	{
		return nextPending;
	}

	void setNextPending(int value)
	{
		nextPending = value;
	}

	int getPendingCount()
	{
		return pendingCount;
	}

	void setPendingCount(int value)
	{
		pendingCount = value;
	}

	boolean getWantRfc1950HeaderBytes()
	{
		return wantRfc1950HeaderBytes;
	}

	void setWantRfc1950HeaderBytes(boolean value)
	{
		wantRfc1950HeaderBytes = value;
	}

	int initialize(ZLibEncoder codec, int level)
	{
		this.codec = codec;
		deflater = new Deflater(level, !wantRfc1950HeaderBytes);
		nextPending = 0;
		pendingCount = 0;
		return Z_OK;
	}

	/**
	 * Compresses the available input; with finish set, also ends the stream. Returns 1 once the whole stream was
	 * written to the output, else 0.
	 */
	int deflate(boolean finish)
	{
		if (codec.AvailableBytesIn > 0)
		{
			if (input.length < codec.AvailableBytesIn)
			{
				input = new byte[codec.AvailableBytesIn];
			}
			int read = codec.read_buf(input, 0, codec.AvailableBytesIn);
			deflater.setInput(input, 0, read);
		}

		if (finish)
		{
			deflater.finish();
		}

		while (true)
		{
			codec.flushPending();
			if (pendingCount > 0)
			{
				return Z_OK;
			}

			if (deflater.finished())
			{
				return Z_STREAM_END;
			}

			int produced = deflater.deflate(pending, 0, pending.length);
			if (produced == 0 && deflater.needsInput() && !finish)
			{
				return Z_OK;
			}

			nextPending = 0;
			pendingCount = produced;
		}
	}

	int end()
	{
		deflater.end();
		return Z_OK;
	}

	void reset()
	{
		deflater.reset();
		nextPending = 0;
		pendingCount = 0;
	}
}
