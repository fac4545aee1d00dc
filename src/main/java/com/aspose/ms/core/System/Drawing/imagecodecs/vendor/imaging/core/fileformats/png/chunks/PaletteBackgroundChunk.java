package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.lang.Operators;

/**
 * Palette data chunk.
 */
public class PaletteBackgroundChunk extends BackgroundChunk
{
	/**
	 * The background index.
	 **/
	private int backgroundIndex;

	/**
	 * Gets the background index.
	 * @return The background index.
	 */
	public int getBackgroundIndex()
	{
		return this.backgroundIndex;
	}

	/**
	 * Sets the background index.
	 * @param value The background index.
	 */
	public void setBackgroundIndex(int value)
	{
		this.backgroundIndex = value;
	}

	/**
	 * A single index byte follows the bKGD type. An index of 5 gives bytes 4 and 5 total, and save
	 * reports length 1.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + 1];
		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.bKGD, res, 0);
		res[4] = Operators.castToByte(this.backgroundIndex, 9);

		return res;
	}
}
