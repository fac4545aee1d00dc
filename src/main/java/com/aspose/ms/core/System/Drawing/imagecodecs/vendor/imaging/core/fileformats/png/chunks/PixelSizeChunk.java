package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.lang.Operators;

/**
 * Physical pixel dimension chunk.
 */
public class PixelSizeChunk extends PngChunk
{
	/**
	 * The pixels x per unit.
	 **/
	private int ppUx;

	/**
	 * Gets the pixels x per unit.
	 * @return The pixels x per unit.
	 */
	public int getPPUx()
	{
		return this.ppUx;
	}

	/**
	 * Sets the pixels x per unit.
	 * @param value The pixels x per unit.
	 */
	public void setPPUx(int value)
	{
		this.ppUx = value;
	}

	/**
	 * The pixels y per unit.
	 **/
	private int ppUy;

	/**
	 * Gets the pixels y per unit.
	 * @return The pixels y per unit.
	 */
	public int getPPUy()
	{
		return this.ppUy;
	}

	/**
	 * Sets the pixels y per unit.
	 * @param value The pixels y per unit.
	 */
	public void setPPUy(int value)
	{
		this.ppUy = value;
	}

	/**
	 * The unit.
	 **/
	private int unit;

	/**
	 * Gets the unit.
	 * @return The unit.
	 */
	public int getUnit()
	{
		return this.unit;
	}

	/**
	 * Sets the unit.
	 * @param value The unit.
	 */
	public void setUnit(int value)
	{
		this.unit = value;
	}

	/**
	 * Layout is x per unit and y per unit as 4-byte big-endian values, then one unit byte, 13
	 * bytes in all with a saved length of 9. For example, 3780 on both axes with unit 1 writes
	 * 3780, 3780, 1. The unit is cast to a byte, so only its low 8 bits are kept.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + 9];
		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.pHYs, res, 0);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.ppUx, 9), res, 4);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.ppUy, 9), res, 8);
		res[12] = Operators.castToByte(this.unit, 9);

		return res;
	}
}
