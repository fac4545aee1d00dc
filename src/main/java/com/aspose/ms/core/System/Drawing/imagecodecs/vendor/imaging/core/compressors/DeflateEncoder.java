package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import java.util.zip.Deflater;

/**
 * Deflates the input of a {@link ZlibEncoder} with the JDK deflater, with the zlib header and Adler-32 trailer
 * (RFC 1950) or as raw deflate data (RFC 1951). Compressed bytes wait in Pending until the encoder flushes them.
 */
final class DeflateEncoder
{
	final byte[] Pending = new byte[65536];
	int NextPending;
	int PendingCount;

	private boolean wantRfc1950HeaderBytes = true;
	private ZlibEncoder codec;
	private Deflater deflater;
	private byte[] input = new byte[0];

	boolean getWantRfc1950HeaderBytes()
	{
		return wantRfc1950HeaderBytes;
	}

	void setWantRfc1950HeaderBytes(boolean value)
	{
		wantRfc1950HeaderBytes = value;
	}

	int initialize(ZlibEncoder codec, int level)
	{
		this.codec = codec;
		deflater = new Deflater(level, !wantRfc1950HeaderBytes);
		NextPending = 0;
		PendingCount = 0;
		return 0;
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
			if (PendingCount > 0)
			{
				return 0;
			}

			if (deflater.finished())
			{
				return 1;
			}

			int produced = deflater.deflate(Pending, 0, Pending.length);
			if (produced == 0 && deflater.needsInput() && !finish)
			{
				return 0;
			}

			NextPending = 0;
			PendingCount = produced;
		}
	}

	int end()
	{
		deflater.end();
		return 0;
	}

	void reset()
	{
		deflater.reset();
		NextPending = 0;
		PendingCount = 0;
	}
}
