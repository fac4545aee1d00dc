package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;

/**
 * Header chunk.
 */
public class HeaderChunk extends PngChunk
{
	/**
	 * The bit depth.
	 **/
	private byte bitDepth;

	/**
	 * Gets the bit depth.
	 * @return The bit depth.
	 */
	public byte getBitDepth()
	{
		return this.bitDepth;
	}

	/**
	 * Sets the bit depth.
	 * @param value The bit depth.
	 */
	public void setBitDepth(byte value)
	{
		this.bitDepth = value;
	}

	/**
	 * The color type.
	 **/
	private int colorType;

	/**
	 * Gets the color type.
	 * @return The color type.
	 */
	public int getColorType()
	{
		return this.colorType;
	}

	/**
	 * Sets the color type.
	 * @param value The color type.
	 */
	public void setColorType(int value)
	{
		this.colorType = value;
	}

	/**
	 * The compression method.
	 **/
	private byte compressionMethod;

	/**
	 * Gets the compression method.
	 * @return The compression method.
	 */
	public byte getCompressionMethod()
	{
		return this.compressionMethod;
	}

	/**
	 * Sets the compression method.
	 * @param value The compression method.
	 */
	public void setCompressionMethod(byte value)
	{
		this.compressionMethod = value;
	}

	/**
	 * The filter method.
	 **/
	private byte filterMethod;

	/**
	 * Gets the filter method.
	 * @return The filter method.
	 */
	public byte getFilterMethod()
	{
		return this.filterMethod;
	}

	/**
	 * Sets the filter method.
	 * @param value The filter method.
	 */
	public void setFilterMethod(byte value)
	{
		this.filterMethod = value;
	}

	/**
	 * The height.
	 **/
	private long height;

	/**
	 * Gets the height.
	 * @return The height.
	 */
	public long getHeight()
	{
		return this.height;
	}

	/**
	 * Sets the height.
	 * @param value The height.
	 */
	public void setHeight(long value)
	{
		this.height = value;
	}

	/**
	 * The interlace method.
	 **/
	private byte interlaceMethod;

	/**
	 * Gets the interlace method.
	 * @return The interlace method.
	 */
	public byte getInterlaceMethod()
	{
		return this.interlaceMethod;
	}

	/**
	 * Sets the interlace method.
	 * @param value The interlace method.
	 */
	public void setInterlaceMethod(byte value)
	{
		this.interlaceMethod = value;
	}

	/**
	 * The width.
	 **/
	private long width;

	/**
	 * Gets the width.
	 * @return The width.
	 */
	public long getWidth()
	{
		return this.width;
	}

	/**
	 * Sets the width.
	 * @param value The width.
	 */
	public void setWidth(long value)
	{
		this.width = value;
	}

	/**
	 * Initializes a new instance of the {@link HeaderChunk} class.
	 * @param fileSettings The file settings.
	 */
	public HeaderChunk(PngFileSettings fileSettings)
	{
		{
			// Compression and filter methods are always set to 0, whatever the settings hold.
			// Every other field is copied from the settings. A null argument throws
			// NullPointerException. The no-argument constructor leaves every field at zero.
			this.bitDepth = fileSettings.getBitDepth();
			this.colorType = fileSettings.getColorType();
			this.compressionMethod = 0;
			this.filterMethod = 0;
			this.height = fileSettings.getHeight();
			this.width = fileSettings.getWidth();
			this.interlaceMethod = fileSettings.getInterlace();
		}
	}

	/**
	 * Initializes a new instance of the {@link HeaderChunk} class.
	 */
	public HeaderChunk()
	{
	}

	/**
	 * Writes the type plus 13 bytes: width and height as 4-byte big-endian values, then one byte
	 * each for bit depth, color type, compression, filter and interlace, in that order. Width and
	 * height are longs so that values up to the unsigned 32-bit range fit. save reports length 13.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + 13];
		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.IHDR, res, 0);
		ByteConverter.writeBigEndianBytesUInt32(this.width, res, 4);
		ByteConverter.writeBigEndianBytesUInt32(this.height, res, 8);
		res[12] = this.bitDepth;
		// The cast keeps only the low 8 bits of the color type.
		res[13] = (byte)this.colorType;
		res[14] = this.compressionMethod;
		res[15] = this.filterMethod;
		res[16] = this.interlaceMethod;
		return res;
	}
}
