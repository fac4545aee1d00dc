package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks;

/**
 * The tRNS chunk: the transparent gray level or RGB color, or the alpha values of palette entries.
 */
public class PngChunkTRNS extends PngChunk
{
	public PngChunkTRNS(byte[] data)
	{
		super("tRNS", data);
	}

	/** The transparent gray level of a gray image. */
	public int getGray()
	{
		return data.length >= 2 ? readShort(data, 0) : 0;
	}

	/** The transparent red, green and blue levels of an RGB image. */
	public int[] getRGB()
	{
		if (data.length < 6)
		{
			return new int[3];
		}
		return new int[]{readShort(data, 0), readShort(data, 2), readShort(data, 4)};
	}

	/** The alpha values of the first palette entries. */
	public int[] getPalletteAlpha()
	{
		int[] alpha = new int[data.length];
		for (int i = 0; i < data.length; i++)
		{
			alpha[i] = data[i] & 0xff;
		}
		return alpha;
	}
}
