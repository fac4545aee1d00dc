package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.lang.Operators;

/**
 * Gamma value chunk.
 */
public class GammaChunk extends PngChunk
{
	/**
	 * The gamma value.
	 **/
	private int gammaValue;

	/**
	 * Gets the gamma value.
	 * @return The gamma value.
	 */
	public int getGammaValue()
	{
		return this.gammaValue;
	}

	/**
	 * Sets the gamma value.
	 * @param value The gamma value.
	 */
	public void setGammaValue(int value)
	{
		this.gammaValue = value;
	}

	/**
	 * The value is written as given, with no scaling, as a 4-byte big-endian unsigned integer. It
	 * must already be in the form the file expects. The total is 8 bytes and the saved length is
	 * 4.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + 4];
		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.gAMA, res, 0);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.gammaValue, 9), res, 4);
		return res;
	}
}
