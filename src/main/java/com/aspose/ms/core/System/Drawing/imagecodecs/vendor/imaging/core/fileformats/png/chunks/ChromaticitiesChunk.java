package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.lang.Operators;

/**
 * Chromaticity data chunk.
 */
public class ChromaticitiesChunk extends PngChunk
{
	/**
	 * Blue point.
	 */
	private Point blue = new Point();
	/**
	 * Green point.
	 */
	private Point green = new Point();
	/**
	 * Red point.
	 */
	private Point red = new Point();
	/**
	 * White point.
	 */
	private Point whitePoint = new Point();

	/**
	 * Gets Blue point.
	 * @return Blue point.
	 */
	public Point getBlue()
	{
		return this.blue;
	}

	/**
	 * Sets the Blue point.
	 * @param value Blue point.
	 */
	public void setBlue(Point value)
	{
		// The setter calls CloneTo on the argument with the field's existing Point as target, so
		// the field object is never replaced and the getters hand out that same instance. A null
		// argument throws NullPointerException.
		value.CloneTo(this.blue);
	}

	/**
	 * Gets the Green point.
	 * @return Green point.
	 */
	public Point getGreen()
	{
		return this.green;
	}

	/**
	 * Sets the Green point.
	 * @param value Green point.
	 */
	public void setGreen(Point value)
	{
		value.CloneTo(this.green);
	}

	/**
	 * Gets the Red point.
	 * @return Red point.
	 */
	public Point getRed()
	{
		return this.red;
	}

	/**
	 * Sets the Red point.
	 * @param value Red point.
	 */
	public void setRed(Point value)
	{
		value.CloneTo(this.red);
	}

	/**
	 * Gets the White point.
	 * @return White point.
	 */
	public Point getWhitePoint()
	{
		return this.whitePoint;
	}

	/**
	 * Sets the White point.
	 * @param value White point.
	 */
	public void setWhitePoint(Point value)
	{
		value.CloneTo(this.whitePoint);
	}

	/**
	 * Writes 36 bytes: the type, then eight 4-byte big-endian values in the order white x, white
	 * y, red, green, blue. save reports a data length of 32.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + 32];
		// This literal has the same value as PngChunkType.cHRM.
		ByteConverter.writeBigEndianBytesUInt32(1665684045, res, 0);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.whitePoint.getX(), 9), res, 4);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.whitePoint.getY(), 9), res, 8);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.red.getX(), 9), res, 12);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.red.getY(), 9), res, 16);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.green.getX(), 9), res, 20);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.green.getY(), 9), res, 24);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.blue.getX(), 9), res, 28);
		ByteConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(this.blue.getY(), 9), res, 32);

		return res;
	}
}
