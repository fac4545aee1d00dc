package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageInfo;

/**
 * The PLTE chunk: the palette of an indexed image.
 */
public class PngChunkPLTE extends PngChunk
{
	private int[] entries = new int[0];

	public PngChunkPLTE(ImageInfo imageInfo)
	{
		super("PLTE", null);
	}

	PngChunkPLTE(byte[] data)
	{
		super("PLTE", data);
		entries = new int[data.length / 3];
		for (int i = 0; i < entries.length; i++)
		{
			entries[i] = ((data[i * 3] & 0xff) << 16) | ((data[i * 3 + 1] & 0xff) << 8) | (data[i * 3 + 2] & 0xff);
		}
	}

	public int getNentries()
	{
		return entries.length;
	}

	public void setNentries(int count)
	{
		int[] resized = new int[count];
		System.arraycopy(entries, 0, resized, 0, Math.min(count, entries.length));
		entries = resized;
		updateData();
	}

	/**
	 * Sets the entries from RGB (or ARGB, alpha ignored) ints.
	 */
	public void setEntryRgb(int[] rgbs)
	{
		for (int i = 0; i < rgbs.length && i < entries.length; i++)
		{
			entries[i] = rgbs[i] & 0xffffff;
		}
		updateData();
	}

	public void setEntry(int index, int r, int g, int b)
	{
		entries[index] = ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);
		updateData();
	}

	/**
	 * Puts the red, green and blue values of the entry into rgb[0..2].
	 */
	public void getEntryRgb(int index, int[] rgb)
	{
		int entry = entries[index];
		rgb[0] = (entry >> 16) & 0xff;
		rgb[1] = (entry >> 8) & 0xff;
		rgb[2] = entry & 0xff;
	}

	/**
	 * The red, green and blue values of all entries, as three arrays.
	 */
	public byte[][] getColors()
	{
		byte[][] colors = new byte[3][entries.length];
		for (int i = 0; i < entries.length; i++)
		{
			colors[0][i] = (byte) (entries[i] >> 16);
			colors[1][i] = (byte) (entries[i] >> 8);
			colors[2][i] = (byte) entries[i];
		}
		return colors;
	}

	private void updateData()
	{
		data = new byte[entries.length * 3];
		for (int i = 0; i < entries.length; i++)
		{
			data[i * 3] = (byte) (entries[i] >> 16);
			data[i * 3 + 1] = (byte) (entries[i] >> 8);
			data[i * 3 + 2] = (byte) entries[i];
		}
	}
}
