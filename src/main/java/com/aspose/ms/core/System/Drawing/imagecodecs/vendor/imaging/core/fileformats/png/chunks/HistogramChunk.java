package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;

/**
 * Histogram data chunk.
 */
public class HistogramChunk extends PngChunk
{
	/**
	 * The histogram.
	 **/
	private int[] histogram;

	/**
	 * Gets the histogram.
	 * @return The histogram.
	 */
	public int[] getHistogram()
	{
		return this.histogram;
	}

	/**
	 * Sets the histogram.
	 * @param value The histogram.
	 */
	public void setHistogram(int[] value)
	{
		this.histogram = value;
	}

	/**
	 * Each entry takes two big-endian bytes. For example, three entries give 10 bytes and a saved
	 * length of 6. An empty array yields only the type, and a null array throws
	 * NullPointerException.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + this.histogram.length * 2];
		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.hIST, res, 0);

		int index = 4;
		for (int i = 0; i < this.histogram.length; i++)
		{
			ByteConverter.writeBigEndianBytesUInt16(this.histogram[i], res, index);
			index += 2;
		}
		return res;
	}
}
