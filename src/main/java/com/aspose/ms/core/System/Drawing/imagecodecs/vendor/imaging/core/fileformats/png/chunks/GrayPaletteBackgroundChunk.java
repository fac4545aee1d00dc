package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;

/**
 * Background data chunk.
 */
public class GrayPaletteBackgroundChunk extends BackgroundChunk
{
	/**
	 * The gray level.
	 **/
	private int grayLevel;

	/**
	 * Gets the gray level.
	 * @return The gray level.
	 */
	public int getGrayLevel()
	{
		return this.grayLevel;
	}

	/**
	 * Sets the gray level.
	 * @param value The gray level.
	 */
	public void setGrayLevel(int value)
	{
		this.grayLevel = value;
	}

	/**
	 * The gray level is a two-byte big-endian sample at bytes 4 and 5, so save reports length 2.
	 * This distinguishes it from the 1-byte and 6-byte bKGD forms.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + 2];
		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.bKGD, res, 0);
		ByteConverter.writeBigEndianBytesUInt16(this.grayLevel, res, 4);
		return res;
	}
}
