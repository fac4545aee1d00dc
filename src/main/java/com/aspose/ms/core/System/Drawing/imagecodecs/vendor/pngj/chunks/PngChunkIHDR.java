package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks;

/**
 * The IHDR chunk: size, bit depth, color model and interlace method.
 */
public class PngChunkIHDR extends PngChunk
{
	public PngChunkIHDR(byte[] data)
	{
		super("IHDR", data);
		if (data == null || data.length < 13)
		{
			throw new IllegalArgumentException("The IHDR chunk must hold 13 bytes.");
		}
	}

	public int getCols()
	{
		return readInt(data, 0);
	}

	public int getRows()
	{
		return readInt(data, 4);
	}

	public int getBitspc()
	{
		return data[8] & 0xff;
	}

	/** The PNG color type: 0 gray, 2 RGB, 3 palette, 4 gray with alpha, 6 RGBA. */
	public int getColormodel()
	{
		return data[9] & 0xff;
	}

	public int getCompmeth()
	{
		return data[10] & 0xff;
	}

	public int getFilmeth()
	{
		return data[11] & 0xff;
	}

	/** 0 for none, 1 for Adam7. */
	public int getInterlaced()
	{
		return data[12] & 0xff;
	}
}
