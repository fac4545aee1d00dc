package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.lang.Operators;

/**
 * Color data chunk.
 */
public class ColorBackgroundChunk extends BackgroundChunk
{
	/**
	 * The background color.
	 **/
	private int backgroundColor;

	/**
	 * Gets the background color.
	 * @return The background color.
	 */
	public int getBackgroundColor()
	{
		return this.backgroundColor;
	}

	/**
	 * Sets the Background color.
	 * @param value The background color.
	 */
	public void setBackgroundColor(int value)
	{
		this.backgroundColor = value;
	}

	/**
	 * The literal below has the same value as PngChunkType.bKGD. Alpha is dropped. Each channel
	 * fills the low byte of a two-byte big-endian sample. For example, 0xFF336699 gives 00 33 00
	 * 66 00 99.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + 6];
		ByteConverter.writeBigEndianBytesUInt32(1649100612, res, 0);
		int argb = this.getBackgroundColor();

		int r = Operators.castToUInt16((argb >> 16) & 0xFF, 9);
		int g = Operators.castToUInt16((argb >> 8) & 0xFF, 9);
		int b = Operators.castToUInt16((argb) & 0xFF, 9);

		res[5] = Operators.castToByte(r, 8);
		res[7] = Operators.castToByte(g, 8);
		res[9] = Operators.castToByte(b, 8);

		return res;
	}
}
